// Stand-in for the host moment module's helper of a page of moments: the page's refresh and
// load-more requests as streams that the module follows.
package com.yymobile.core.moment.request;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import me.drakeet.multitype.MultiTypeAdapter;

public class MomentUiHelper {
    private final PublishSubject<Boolean> refresh = PublishSubject.create();
    private final PublishSubject<Boolean> loadMore = PublishSubject.create();

    public void performRefresh() {
        refresh.onNext(true);
    }

    public void performLoadMore() {
        loadMore.onNext(true);
    }

    public Single<Boolean> initSingle() {
        return Single.just(true);
    }

    public Observable<Boolean> refreshObservable() {
        return refresh;
    }

    public Observable<Boolean> loadMoreObservable() {
        return loadMore;
    }

    public Single<MultiTypeAdapter> adapterSingle(MultiTypeAdapter adapter) {
        return Single.just(adapter);
    }
}
