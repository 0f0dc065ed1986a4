package com.yy.mobile.ui.home

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.trello.rxlifecycle2.components.support.RxFragment
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.android.sniper.api.event.EventBinder
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.plugin.main.events.OnFollowPageVisibleChangedEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.IDataStatus
import com.yy.mobile.ui.refreshutil.IRefreshToHead
import com.yy.mobile.util.OnVisibleChangeFragment
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreManager
import com.yymobile.core.moment.MomentInfo
import com.yymobile.core.moment.request.MomentFrom
import com.yymobile.core.moment.request.MomentPageRegisterAction
import com.yymobile.core.moment.request.MomentUiHelper
import com.yymobile.core.moment.request.MultiTypeMomentPageUi
import com.yymobile.core.moment.request.RefreshLoadMoreMomentPageUi
import com.yymobile.core.moment.request.StatisticMomentPageUi
import com.yymobile.core.moment.request.StatusMomentPageUi
import com.yymobile.core.statistic.IHiidoStatisticCore

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Feed of moments from followed accounts. It registers its page UI with YYStore, refreshes when
 * logged in, and otherwise shows a login prompt inside the status layout.
 */
class FollowMomentFragment : OnVisibleChangeFragment(), IRefreshToHead {

    private val mAdapter = MultiTypeAdapter()
    private val helper = MomentUiHelper()
    private var items = mutableListOf<Any>()
    /**
     * Must be set through setBadgeControl before the first refresh, visibility change, auto
     * refresh or red-dot query. Each of these calls it, and an unset lateinit throws.
     */
    private lateinit var badgeControlListener: BadgeControl
    /**
     * Makes sure the badge is cleared only the first time this page becomes visible to the user.
     */
    private var firstLoad = true
    private var mMomentDisposable: Disposable? = null
    private var mFollowMomentFragmentSniperEventBinder: EventBinder<FollowMomentFragment>? = null

    interface BadgeControl {
        fun bagControl(isShow: Boolean)
    }

    companion object {
        const val TAG = "FollowMomentFragment"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        return inflater.inflate(R.layout.fragment_follow_moment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binder is created once per fragment instance and reused when the view is recreated.
        // onDestroyView only unbinds it.
        if (null == mFollowMomentFragmentSniperEventBinder) {
            mFollowMomentFragmentSniperEventBinder = `FollowMomentFragment$$EventBinder`()
        }
        mFollowMomentFragmentSniperEventBinder!!.bindEvent(this)
        super.onViewCreated(view, savedInstanceState)
        mAdapter.register(FollowMomentPublishMomentItem::class.java, FollowMomentPublishMomentViewBinder())
        mAdapter.register(ItemSpaceItem::class.java, ItemSpaceViewBinder())
        this.view!!.findViewById<RecyclerView>(R.id.recycler_view).adapter = mAdapter
        //展示发布动态
        initPublicMomentView()

        this.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Load more is re-enabled on every refresh because finishRefresh and
                // finishLoadMore turn it off once the last page is reached.
                refreshlayout.setEnableLoadmore(true)
                helper.performRefresh()
                badgeControlListener.bagControl(false)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                helper.performLoadMore()
            }
        })

        // The page UI registration is dispatched before the first refresh is requested.
        initMoment()
        if (LoginUtil.isLogined()) {
            helper.performRefresh()
        } else {
            showNeedLogin()
        }
    }

    private fun initPublicMomentView() {
        MLog.info(TAG,"[initPublicMomentView]")
        view!!.findViewById<View>(R.id.layout_publish_moment).setOnClickListener {
            ARouter.getInstance().build("/Moment/Publish")
                    .withInt("from", 2)
                    .navigation(context)
            CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("55018", "0031")
        }
        view!!.findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
            PublicMomentScrollListener(this)
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Later visibility changes leave the badge alone. Only refreshes and red-dot queries
        // update it after this.
        if (isVisibleToUser && firstLoad) {
            badgeControlListener.bagControl(false)
            firstLoad = false
        }
    }

    @BusEvent
    fun tabClick(event: FollowTabClickEvent) {
        // Only a click with position 1 refreshes this page.
        if (event.position == 1) {
            refreshData()
        }
    }

    /**
     * The caller's background, text and listener are ignored. The empty state always shows this
     * icon and text, and tapping it runs a new refresh.
     */
    override fun showNoData(view: View?, bgResId: Int, text: CharSequence?, listener: View.OnClickListener?) {
        super.showNoData(view, R.drawable.icon_none_content_data,
                "当前动态内容为空，快邀请\n你的主播分享动态吧~", View.OnClickListener {
            helper.performRefresh()
        })
    }

    private fun initMoment() {
        // Delegates IDataStatus to the fragment. The view-backed getters look up the view on every
        // call, so calling them after the view is destroyed throws on view!!.
        class MomentPageUiImpl(private val delegate: FollowMomentFragment) : MultiTypeMomentPageUi,
                RefreshLoadMoreMomentPageUi, StatisticMomentPageUi, StatusMomentPageUi, IDataStatus by delegate {

            override fun onFragmentVisibleChange(): Observable<Boolean> {
                return this@FollowMomentFragment.onFragmentVisibleChange()
            }

            override fun isThisFragmentVisible(): Boolean {
                return this@FollowMomentFragment.isThisFragmentVisible()
            }

            override val recyclerView: RecyclerView
                get() = this@FollowMomentFragment.view!!.findViewById(R.id.recycler_view) as RecyclerView
            override val fragment: RxFragment
                get() = this@FollowMomentFragment

            override fun initMoment(): Single<Boolean> = helper.initSingle()

            /**
             * The whole list is rebuilt each time. The publish entry and the spacer always occupy
             * positions 0 and 1, so moments start at position 2. An empty list still shows those
             * two rows.
             */
            override fun showMoment(list: List<MomentInfo>) {
                hideStatus()
                items.clear()
                items.add(FollowMomentPublishMomentItem())
                items.add(ItemSpaceItem())
                items.addAll(list)
                mAdapter.items = items
                mAdapter.notifyDataSetChanged()
            }

            override fun performRefresh(): Observable<Boolean> {
                return helper.refreshObservable()
            }

            override fun performLoadMore(): Observable<Boolean> {
                return helper.loadMoreObservable()
            }

            /**
             * When isLastPage is true, further load-more pulls are blocked until the next refresh
             * re-enables them.
             */
            override fun finishRefresh(isLastPage: Boolean) {
                this@FollowMomentFragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
                this@FollowMomentFragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(!isLastPage)
            }

            override fun finishLoadMore(isLastPage: Boolean) {
                this@FollowMomentFragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadmore()
                this@FollowMomentFragment.view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadmore(!isLastPage)
            }

            override fun getMultiTypeAdapter(): Single<MultiTypeAdapter> {
                return helper.adapterSingle(mAdapter)
            }

            override fun whereAmI(): MomentFrom {
                return MomentFrom.FollowMoment
            }

        }

        YYStore.dispatchWithError(MomentPageRegisterAction(MomentPageUiImpl(this)))
    }

    /**
     * Clears to the no-data state first, then swaps the login fragment into status_layout. Nothing
     * is swapped if the activity is invalid, the view is gone, or the layout has no positive id.
     */
    private fun showNeedLogin() {
        super.showNoData()
        if (!checkActivityValid())
            return
        if (null == view)
            return
        val frameLayout = view!!.findViewById<View>(com.yymobile.baseapi.R.id.status_layout)
        if (frameLayout != null && frameLayout.id > 0) {
            val fragment = FollowMomentNeedLoginFragment.newInstance()
            fragment.setLoginButtonOnClickListener(View.OnClickListener {
                ARouter.getInstance().build("/Login/Main").navigation(context)
                CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0020")
            })
            // Allows the commit after state is saved, in which case this swap can be lost on
            // restore.
            childFragmentManager.beginTransaction().replace(frameLayout.id, fragment, "STATUS_TAG").commitAllowingStateLoss()
        }
    }

    @BusEvent(sync = true)
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        // A login triggers a fresh load. A logout in onLogout goes back to the login prompt.
        helper.performRefresh()
    }

    @BusEvent(sync = true)
    fun onLogout(busEventArgs: IAuthClient_onLogout_EventArgs) {
        showNeedLogin()
    }

    @BusEvent(sync = true)
    fun onFollowFragmentVisibleChange(event: OnFollowPageVisibleChangedEvent) {
        setParentFragmentVisible(event.visible)
    }

    override fun refreshData() {
        autoRefresh()
        val property = Property()
        property.putString("key1", "FollowMoment")
        CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0013", property)
    }

    /**
     * 自动刷新
     */
    private fun autoRefresh() {
        if (null == view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout))
            return
        if (LoginUtil.isLogined()) {
            // Skipped while a refresh is in progress, so repeated tab clicks don't stack
            // refreshes. The list scrolls to the top before the refresh starts.
            if (!view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).isRefreshing) {
                view!!.findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(0)
                view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
                badgeControlListener.bagControl(false)
            }
        } else {
            showNeedLogin()
        }

    }

    fun setBadgeControl(control: BadgeControl) {
        this.badgeControlListener = control
    }

    /**
     * Any earlier query is disposed so only the latest result updates the badge. The result is
     * delivered on the main thread, and errors are only logged.
     */
    fun showRedDotForMomentTab() {
        val currentObservable = Observable.just(true)
        if (null != mMomentDisposable) {
            mMomentDisposable?.dispose()
        }
        mMomentDisposable = currentObservable.flatMapSingle(MomentUnreadQueryMapper)
                .flatMapSingle(MomentUnreadPassthrough).observeOn(AndroidSchedulers.mainThread()).subscribe({ hasUnread: Boolean ->
                    badgeControlListener.bagControl(hasUnread)
                }, RxUtils.errorConsumer(TAG))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops bus delivery while the view is gone. onViewCreated binds again for the next view.
        mFollowMomentFragmentSniperEventBinder?.unBindEvent()
    }
}
