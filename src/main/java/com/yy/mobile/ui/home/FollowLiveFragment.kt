/*
 * Shows the followed-live screen. It asks the follow core for data, receives the result over the
 * event bus, rebuilds a list of titles, spacers and item entities, and lays it out on a ten-column
 * grid. Pull-to-refresh and load-more both call requestFollowLive, with the flag marking a
 * load-more. When scrolling stops, it reports exposure statistics for visible live items, and
 * alreadyReportPosition keeps a position from being reported twice until the next fresh load. The
 * event binder is bound before the first request and unbound when the view is destroyed.
 */
package com.yy.mobile.ui.home

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.launcher.ARouter
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.refreshutil.IRefreshToHead
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore

import kotlinx.android.synthetic.main.fragment_follow_live.*

import me.drakeet.multitype.MultiTypeAdapter

class FollowLiveFragment : BaseFragment<MvpPresenter<MvpView>, MvpView>(),
    IRefreshToHead {
    private val adapter = MultiTypeAdapter()
    /**
     * The same list goes to the adapter and is indexed by reportData, so its indices match adapter
     * positions.
     */
    val items = mutableListOf<Any>()
    /**
     * Holds list positions that have been reported, not the items themselves, so an item that
     * later moves into a reported position is skipped until the set is cleared.
     */
    private val alreadyReportPosition = hashSetOf<Any>()

    /**
     * Created once per fragment instance and reused if the view is created again.
     */
    private var mFollowLiveFragmentSniperEventBinder: `FollowLiveFragment$$EventBinder`? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follow_live, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (mFollowLiveFragmentSniperEventBinder == null) {
            mFollowLiveFragmentSniperEventBinder = `FollowLiveFragment$$EventBinder`()
        }

        // Binding happens before super and before the first request, so the success event for that
        // request reaches this fragment.
        mFollowLiveFragmentSniperEventBinder!!.bindEvent(this)

        super.onViewCreated(view, savedInstanceState)

        // false asks for a fresh load rather than a load-more.
        CoreManager.getCore(IFollowCore::class.java).requestFollowLive(false)

        showLoading()

        adapter.register(FollowLiveTitleItem::class.java, FollowLiveTitleViewBinder())
        adapter.register(FollowLiveNotFollowerItem::class.java, FollowLiveNotFollowerViewBinder())
        // Two binders are registered for FollowLiveItemEntity, and the linker picks one by type:
        // NOT_LIVING uses the not-living binder, while every other type uses the living binder.
        adapter.register(FollowLiveItemEntity::class.java).to(FollowLiveNotLivingViewBinder(), FollowLiveLivingViewBinder())
            .withClassLinker { position, item ->
                return@withClassLinker when (item.type) {
                    FollowLiveItemEntity.NOT_LIVING -> FollowLiveNotLivingViewBinder::class.java
                    else -> FollowLiveLivingViewBinder::class.java
                }
            }
        adapter.register(ItemSpaceItem::class.java, ItemSpaceViewBinder())

        // Each row has ten spans: not-living items take 2, so five fit in a row; other entities
        // take 5, so two fit; titles, spacers and the empty-state item take all 10.
        GridLayoutManager(context, 10).let { gridLayoutManager ->
            gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    adapter.items[position].let {
                        return if (it is FollowLiveItemEntity) {
                            if (it.type == FollowLiveItemEntity.NOT_LIVING) {
                                2
                            } else {
                                5
                            }
                        } else {
                            10
                        }
                    }
                }
            }

            recycler_view.layoutManager = gridLayoutManager
            recycler_view.adapter = adapter
        }

        smart_refresh_layout.setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // Refresh turns load-more back on, because the success handler turns it off once a
                // result marks the end of the list.
                refreshlayout.setEnableLoadmore(true)
                CoreManager.getCore(IFollowCore::class.java).requestFollowLive(false)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                CoreManager.getCore(IFollowCore::class.java).requestFollowLive(true)
            }
        })

        recycler_view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    // Exposure is reported only when scrolling comes to rest, not on every scroll
                    // frame.
                    RecyclerView.SCROLL_STATE_IDLE -> reportData()
                }
            }
        })
    }

    /**
     * 上报当前可见直播条目的统计
     */
    private fun reportData() {
        // The 500 ms delay lets the layout settle before visible positions are read; if nothing is
        // laid out, the positions are negative and nothing is reported.
        handler.postDelayed({
            val firstPosition = (recycler_view.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val lastPosition = (recycler_view.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
            if (firstPosition < 0 || lastPosition < 0) {
                return@postDelayed
            }

            (firstPosition..lastPosition).forEach {
                if (!alreadyReportPosition.contains(it)) {
                    if (items[it] is FollowLiveItemEntity) {
                        val  data = (items[it] as FollowLiveItemEntity)
                        // Only followed-live and recommended entries are reported, and only those
                        // enter the set, so titles, spacers and not-living entries are checked
                        // again on later passes.
                        if (data.type == FollowLiveItemEntity.LIVING || data.type == FollowLiveItemEntity.RECOMMEND_LIVING) {
                            //上报
                            val property = Property()
                            // The value joins topcid, uid, positionId and token with underscores
                            // and ends with 1 for a followed live item or 2 for a recommended one,
                            // so the third recommended item ends in _3_<token>_2.
                            property.putString(
                                "key1",
                                "${data.topcid}_${data.uid}_${data.positionId}_${data.token}_${if (data.type == FollowLiveItemEntity.LIVING) {
                                    1
                                } else {
                                    2
                                }}"
                            )
                            CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
                                LoginUtil.getUid(),
                                "55018",
                                "0025",
                                property
                            )
                            alreadyReportPosition.add(it)
                        }
                    }
                }
            }
        },500)
    }

    @BusEvent(sync = true)
    fun onRequestFollowLiveSuccessEvent(busEvent: RequestFollowLiveSuccessEvent) {
        val data = busEvent.followLiveEntity
        val isEnd = busEvent.isEnd
        val isLoadMore = busEvent.isLoadMore

        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
            "55018",
            "0023"
        )

        // Removes the loading state shown in onViewCreated.
        hideStatus()

        if (busEvent.isLoadMore) {
            smart_refresh_layout.finishLoadmore()
        } else {
            smart_refresh_layout.finishRefresh()
        }

        // When the result marks the end of the list, load-more is switched off until the next
        // refresh.
        smart_refresh_layout.setEnableLoadmore(!isEnd)

        // The list is rebuilt from scratch on every result, including a load-more, so the screen
        // shows only what this event's entity holds.
        items.clear()

        // The empty state appears only for a logged-in user with no follows at all; a logged-out
        // user gets neither this nor the followed sections.
        if (data.livingCount == 0 && data.notLivingCount == 0 && LoginUtil.isLogined()) {
            items.add(FollowLiveNotFollowerItem())
        }

        if (data.livingCount != 0 && LoginUtil.isLogined()) {
            items.add(ItemSpaceItem())
            items.add(FollowLiveTitleItem("正在直播(${data.livingCount})", false))
            items.addAll(data.livings)
        }

        // The not-living and recommended sections appear only on the last page (isEnd), so while
        // more pages remain, only the living section is shown.
        if (data.notLivingCount != 0 && isEnd && LoginUtil.isLogined()) {
            items.add(ItemSpaceItem())
            items.add(FollowLiveTitleItem("暂未开播(${data.notLivingCount})", true,
                View.OnClickListener {
                    CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
                        "55018",
                        "0027"
                    )

                    ARouter.getInstance()
                        .build("/Follow/NotLivingDetail")
                        .navigation(context)
                }))
            items.addAll(data.notLivings)
        }

        if (data.recommendLiving.isNotEmpty() && isEnd) {
            items.add(ItemSpaceItem())
            items.add(FollowLiveTitleItem("推荐直播(${data.recommendLiving.size})", false))
            items.addAll(data.recommendLiving)
        }

        adapter.setItems(items)
        adapter.notifyDataSetChanged()

        // After a fresh load, positions may hold different items, so the set is cleared and the
        // visible items are reported again; a load-more keeps the set so earlier positions are not
        // reported twice.
        if (!isLoadMore) {
            alreadyReportPosition.clear()
            reportData()
        }
    }

    @BusEvent(sync = true)
    fun onRequestFollowLiveErrorEvent(busEvent: RequestFollowLiveErrorEvent) {
        // The event does not say which request failed, so both the refresh and a pending
        // load-more are finished.
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadmore()
    }

    @BusEvent(sync = true)
    fun onLoginSucceed(busEventArgs: IAuthClient_onLoginSucceed_EventArgs) {
        // Login and logout both trigger a fresh load, because which sections are built depends on
        // login state.
        CoreManager.getCore(IFollowCore::class.java).requestFollowLive(false)
    }

    @BusEvent(sync = true)
    fun onLogout(busEventArgs: IAuthClient_onLogout_EventArgs) {
        CoreManager.getCore(IFollowCore::class.java).requestFollowLive(false)
    }

    override fun refreshData() {
        autoRefresh()
    }

    private fun autoRefresh() {
        // The synthetic view is null once the view is gone, so the call then does nothing; a
        // refresh already in progress is also left alone.
        if (smart_refresh_layout == null)
            return
        if (smart_refresh_layout?.isRefreshing == false) {
            recycler_view.scrollToPosition(0)
            smart_refresh_layout.autoRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unbinding stops bus events from reaching the fragment after its views are destroyed.
        mFollowLiveFragmentSniperEventBinder.let {
            it?.unBindEvent()
        }
    }
}
