/*
 * Hosts a multi-line live list for the followed-anchors page by handing almost all work to an
 * IMultiLineView obtained from the store in onCreate. Lifecycle calls are forwarded to that view.
 * When the view asks for data through the callback methods, the fragment passes the request to
 * IHomepageLiveCore. Results come back as bus events, which the binder bound in onViewCreated
 * routes to handlers that copy the lists into the view. Becoming visible, login, logout and a
 * click on tab position 0 all lead to refreshData.
 */
package com.yy.mobile.ui.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.homeapi.MultiLineAction
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestHomePage_EventArgs
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onRequestMorePage_EventArgs
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.refreshutil.IRefreshToHead
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.live.livenav.LiveNavInfo
import com.yymobile.core.live.livenav.SubLiveNavItem
import io.reactivex.functions.Consumer

/**
 * 匹配新版本的关注直播文件
 */
class FollowLiveFragmentV2 : BaseFragment<MvpPresenter<MvpView>, MvpView>(), IRefreshToHead, IMultiLineCallback {

    /**
     * Stays null if the store emits an error or does not deliver during onCreate; every later
     * forward is then skipped by the safe calls.
     */
    private var mMultiLineView: IMultiLineView? = null

    /**
     * These navigation, sub-navigation, page and module values are packed by onCreate into the
     * arguments bundle given to the view, and this class never changes them.
     */
    private var mNavInfo = LiveNavInfo(2, "subscribe")
    private var mSubNavInfo = SubLiveNavItem(2, "idx")
    private var mPageId = "subscribeidxidx"
    private var mModuleId = 0;

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = Bundle()
        arguments.putParcelable("key_nav_info", mNavInfo)
        arguments.putParcelable("key_sub_nav_info", mSubNavInfo)
        arguments.putInt("key_module_id", mModuleId)
        arguments.putString("key_page_id", mPageId)
        arguments.putString("key_from", TAG)
        // The null check below only passes if the consumer ran during this subscribe call; if the
        // view arrives later or the store emits an error, onCreate returns and the view never
        // receives onCreate(arguments).
        YYStore.dispatchWithError(MultiLineAction(context!!, this)).subscribe(Consumer {
            mMultiLineView = it // 初始化MultiLineView对象
        }, RxUtils.errorConsumer(TAG))
        if (mMultiLineView == null) {
            MLog.error(TAG, "fetch MultiLineView error.")
            return
        }
        mMultiLineView?.onCreate(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return mMultiLineView?.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binding happens before super.onViewCreated; the binder is created once per fragment
        // instance and reused if the view is recreated.
        if (mFollowLiveFragmentV2SniperEventBinder == null) {
            mFollowLiveFragmentV2SniperEventBinder = `FollowLiveFragmentV2$$EventBinder`()
        }
        mFollowLiveFragmentV2SniperEventBinder!!.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)
        mMultiLineView?.onViewCreated()
    }

    override fun onResume() {
        super.onResume()
        // Resume and pause reach the view as shown (false) and hidden (true).
        mMultiLineView?.notifyHiddenChanged(false)
    }

    override fun onPause() {
        super.onPause()
        mMultiLineView?.notifyHiddenChanged(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        mMultiLineView?.onDestroy()
    }


    /**
     * Only a switch to visible triggers a refresh; becoming invisible does nothing here.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            refreshData()
        }
    }

    override fun requestFirstPage(navInfo: LiveNavInfo?, subLiveNavItem: SubLiveNavItem?, pageId: String?, loadType: Int, pageIndex: Int) {
        // The !! throws if no IHomepageLiveCore is registered. The response does not come back
        // here but arrives later as an onRequestHomePage bus event, and pageIndex is not passed
        // on.
        val navCore = CoreFactory.getCore(IHomepageLiveCore::class.java)
        navCore!!.requestHomePage(navInfo, subLiveNavItem, pageId, loadType)
    }

    override fun requestMorePage(navInfo: LiveNavInfo?, subNavInfo: SubLiveNavItem?, moduleId: Int, page: Int, index: Int, pageId: String?) {
        val navCore = CoreFactory.getCore(IHomepageLiveCore::class.java)
        navCore!!.requestMorePage(navInfo, subNavInfo, moduleId, page, index, pageId)
    }

    @BusEvent
    fun onRequestHomePage(eventArgs: ILiveCoreClient_onRequestHomePage_EventArgs) {
        val topModes = eventArgs.getData()
        // The list is copied into a new ArrayList before it is handed over, so the view gets its
        // own list rather than the event's.
        val data = java.util.ArrayList(topModes)
        mMultiLineView?.onRequestFirstPage(data, eventArgs.getPageId(), eventArgs.getHasPageable())
    }

    @BusEvent
    fun onRequestMorePage(busEventArgs: ILiveCoreClient_onRequestMorePage_EventArgs) {
        val data = busEventArgs.getData()
        val isLast = busEventArgs.isLast
        val pageId = busEventArgs.getPageId()
        // Note that the view's argument order differs from the event's, with pageId before isLast.
        mMultiLineView?.onRequestMorePage(java.util.ArrayList(data), pageId, isLast)
    }

    @BusEvent(sync = true)
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        refreshData()
    }

    @BusEvent(sync = true)
    fun onLogout(busEventArgs: IAuthClient_onLogout_EventArgs) {
        refreshData()
    }

    override fun refreshData() {
        // Every refresh, whatever triggered it, also sends one statistic event with key1 set to
        // FollowLive.
        mMultiLineView?.refreshData()
        val property = Property()
        property.putString("key1", "FollowLive")
        CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0013", property)
    }

    @BusEvent
    fun tabClick(event: FollowTabClickEvent){
        // Only the tab at position 0 refreshes; clicks on other positions are ignored.
        if(event.position == 0){
            refreshData()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the bindEvent call in onViewCreated.
        mFollowLiveFragmentV2SniperEventBinder?.unBindEvent()
    }


    private var mFollowLiveFragmentV2SniperEventBinder: `FollowLiveFragmentV2$$EventBinder`? = null

    companion object {
        private const val TAG = "FollowLiveFragment"
    }

}
