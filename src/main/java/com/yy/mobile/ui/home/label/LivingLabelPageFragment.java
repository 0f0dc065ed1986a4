/*
 * Shows one label's live list by handing almost all work to an IMultiLineView obtained through the
 * store's MultiLineAction. onCreate reads back the arguments that newInstance built from the
 * shared LabelNavInfo, posts a tab-change event and sends a statistic event. Lifecycle calls reach
 * the delegate only when it exists, so a failed fetch leaves the fragment with no view and no
 * work. requestFirstPage and requestMorePage ask the live core for pages of mLabel. Page data
 * comes in as onRequestLabelPage bus events, bound between onViewCreated and onDestroyView, and is
 * copied into the delegate.
 */
package com.yy.mobile.ui.home.label;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.plugin.homeapi.MultiLineAction;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.homepage.ui.widget.pager.PagerFragment;
import com.yy.mobile.plugin.main.events.HomeTabChangedEventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestLabelPage_EventArgs;
import com.yy.mobile.ui.home.IMultiLineCallback;
import com.yy.mobile.ui.home.IMultiLineView;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.util.RxUtils;
import com.yy.mobile.util.log.MLog;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livedata.LineData;
import com.yymobile.core.live.livenav.LabelNavInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;
import com.yymobile.core.statistic.IBaseHiidoStatisticCore;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingLabelPageFragment extends PagerFragment  implements IMultiLineCallback, IRefreshToHead {

    private static final String TAG = "LivingLabelPageFragment";

    private String mLabel;
    private String mFrom;
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubNavInfo;
    public static final String KEY_LABEL = "key_label";
    public static final String KEY_FROM = "key_from_label";
    @Nullable
    private IMultiLineView mMultiLineView;
    private String mPageId = "";
    /**
     * Read from the arguments and sent with first-page requests; requestMorePage uses its own
     * moduleId parameter instead.
     */
    private int moduleId;

    public LivingLabelPageFragment() {
    }

    /**
     * Packs the nav info into arguments. A null label gives a bundle holding only key_from, so
     * onCreate then reads null strings, null nav objects and a moduleId of 0.
     */
    public static LivingLabelPageFragment newInstance(LabelNavInfo label) {
        MLog.info(TAG, "[mLabelLife Cycle]newInstance " + (label == null ? "" : label.label) + ", mFrom = " + (label == null ? "" : label.from));
        LivingLabelPageFragment livingLabelFragment = new LivingLabelPageFragment();
        Bundle args = new Bundle();
        if (null!=label){
            args.putParcelable("key_nav_info", label.liveNavInfo);
            args.putParcelable("key_sub_nav_info", label.subLiveNavItem);
            args.putInt("key_module_id", label.moduleId);
            args.putString("key_page_id", "fragment_tag_label");
            args.putString(KEY_LABEL, label.label);
            args.putString(KEY_FROM, label.from);
        }
        // Written even for a null label, so the arguments bundle is never empty.
        args.putString("key_from", TAG);
        livingLabelFragment.setArguments(args);
        return livingLabelFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        MLog.info(TAG, "[Life Cycle]onCreate savedInstanceState"+ savedInstanceState);
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mLabel = args.getString(KEY_LABEL);
            mFrom = args.getString(KEY_FROM);
            mNavInfo = args.getParcelable("key_nav_info");
            mSubNavInfo = args.getParcelable("key_sub_nav_info");
            moduleId = args.getInt("key_module_id");
            // Posted on each creation that has arguments, carrying this TAG and both nav objects
            // as read from the bundle.
            RxBus.getDefault().post(new HomeTabChangedEventArgs(TAG, mNavInfo, mSubNavInfo));
        }
        // init the multi view
        YYStore.INSTANCE.dispatchWithError(new MultiLineAction(getContext(), this))
                .subscribe(
                        new Consumer<IMultiLineView>() {
                            @Override
                            public void accept(IMultiLineView view) throws Exception {
                                mMultiLineView = view;
                            }
                        },
                        RxUtils.errorConsumer(TAG, "fetch MultiLineView error.")
                );
        // If no view has arrived by the time subscribe returns, creation stops here, skipping both
        // the delegate's onCreate and the statistic event.
        if (mMultiLineView == null) {
            MLog.error(TAG, "fetch MultiLineView error.");
            return;
        }
        // The delegate receives the same arguments bundle, which is null when none were set.
        mMultiLineView.onCreate(args);
        initStatics(mLabel, mFrom);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass result is not used; the delegate's view, or null for no view, is what the
        // fragment shows.
        super.onCreateView(inflater, container, savedInstanceState);
        if (mMultiLineView != null) {
            return mMultiLineView.onCreateView(inflater, container, savedInstanceState);
        } else {
            return null;
        }
    }

    private EventBinder mLivingLabelPageFragmentSniperEventBinder;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The binder is created once and reused when the view is recreated. Binding here and
        // unbinding in onDestroyView limits page events to the time a view exists.
        if (mLivingLabelPageFragmentSniperEventBinder == null) {
            mLivingLabelPageFragmentSniperEventBinder = new LivingLabelPageFragment$$EventBinder();
        }
        mLivingLabelPageFragmentSniperEventBinder.bindEvent(this);

        super.onViewCreated(view, savedInstanceState);
        if (mMultiLineView != null) {
            mMultiLineView.onViewCreated();
        }
    }

    @Override
    public void onResume() {
        MLog.info(TAG, "[Life Cycle]onResume" + " by mLabel="+mLabel+", mFrom = "+mFrom);
        if (mMultiLineView != null) {
            // The delegate is marked visible before its own onResume, and onPause marks it hidden
            // again.
            mMultiLineView.notifyHiddenChanged(false);
            mMultiLineView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        MLog.info(TAG, "[Life Cycle]onPause" + " by mLabel="+mLabel+", mFrom = "+mFrom);
        if (mMultiLineView != null) {
            mMultiLineView.notifyHiddenChanged(true);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mMultiLineView != null) {
            mMultiLineView.onStop();
        }
    }

    @Override
    public void onDestroyView() {
        MLog.info(TAG, "[Life Cycle]onDestroyView" + " by mLabel="+mLabel+", mFrom = "+mFrom);
        if (mMultiLineView != null) {
            // The delegate is destroyed together with the view, before the event binder is
            // released.
            mMultiLineView.onDestroy();
        }
        super.onDestroyView();

        if(mLivingLabelPageFragmentSniperEventBinder!=null) {
            mLivingLabelPageFragmentSniperEventBinder.unBindEvent();
        }
    }

    private void initStatics(String label ,String from) {
        Property property = new Property();
        // The label is URI-encoded before being sent as key1, with the raw source as key2.
        property.putString("key1", Uri.encode(label));
        property.putString("key2", from);
        CoreFactory.getCore(IBaseHiidoStatisticCore.class).sendEventStatistic("52201", "0001", property);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the two nav objects are saved here; onCreate reads its values from the arguments,
        // not from this bundle.
        outState.putParcelable("key_nav_info", mNavInfo);
        outState.putParcelable("key_sub_nav_info", mSubNavInfo);
    }

    @BusEvent
    public void onRequestLabelPage(ILiveCoreClient_onRequestLabelPage_EventArgs busEventArgs) {
        // The tag of the event is passed along as the label, whatever it is, together with the
        // isLast flag.
        List<LineData> reqList = busEventArgs.getData();
        int isLast = busEventArgs.getIsLast();
        String label = busEventArgs.getTag();
        if (null != mMultiLineView) {
            // The list is copied into a new ArrayList, so the delegate gets a list separate from
            // the event's.
            mMultiLineView.onRequestMorePage(new ArrayList<>(reqList), label, isLast);
        }
    }

    @Override
    public void refreshData() {
        if (null != mMultiLineView) {
            mMultiLineView.refreshData();
        }
    }

    public void requestFirstPage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo,
                                 String firstPageKey, int size, int reqPage) {
        // Requests page 1 of mLabel with the stored moduleId and the given first-page key.
        CoreFactory.getCore(IHomepageLiveCore.class).requestLabelPage(mLabel, 1, moduleId, firstPageKey);
    }

    public void requestMorePage(LiveNavInfo navInfo, SubLiveNavItem subNavInfo,
                                int moduleId, int reqPage, final int lastId, String firstPageKey) {
        // Passes the caller's reqPage and moduleId to the core, with mLabel as the label and the
        // same first-page key.
        CoreFactory.getCore(IHomepageLiveCore.class).requestLabelPage(mLabel, reqPage, moduleId, firstPageKey);
    }
}
