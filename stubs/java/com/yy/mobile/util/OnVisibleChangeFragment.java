// Stand-in for the host's fragment that tells when it becomes visible to the user: its page is the
// pager's current one, its parent is shown and it is resumed.
package com.yy.mobile.util;

import com.yy.mobile.ui.BaseLinkFragment;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public class OnVisibleChangeFragment extends BaseLinkFragment<Object, Object> {
    private final BehaviorSubject<Boolean> visibleChange = BehaviorSubject.create();
    private boolean parentVisible = true;

    public Observable<Boolean> onFragmentVisibleChange() {
        return visibleChange.distinctUntilChanged();
    }

    public boolean isThisFragmentVisible() {
        return getUserVisibleHint() && parentVisible && isResumed();
    }

    public void setParentFragmentVisible(boolean visible) {
        parentVisible = visible;
        visibleChange.onNext(isThisFragmentVisible());
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleChange.onNext(isThisFragmentVisible());
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleChange.onNext(isThisFragmentVisible());
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleChange.onNext(false);
    }
}
