/*
 * Shows a paged list through a MultiTypeAdapter fed by IFollowCore. onCreate sets up the title
 * bar, list and refresh callbacks, binds bus events, and then asks for the first page. Replies
 * come back as success or error events: success replaces the adapter items and ends the running
 * refresh or load, while error ends both. Binding is done in onCreate and undone in onDestroy.
 */
package com.yy.mobile.ui.home

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener
import com.yy.android.sniper.annotation.inject.BusEvent
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.widget.SimpleTitleBar
import com.yymobile.core.CoreManager
import me.drakeet.multitype.MultiTypeAdapter

/**
 * The followed anchors who are not live, a page at a time: pull to reload, scroll to the end for
 * the next page.
 */
@Route(path = "/Follow/NotLivingDetail")
class FollowLiveNotLivingDetailActivity : BaseActivity<MvpPresenter<MvpView>, MvpView>() {
    private val adapter = MultiTypeAdapter()

    /**
     * Created on the first onCreate and unbound in onDestroy.
     */
    private var mFollowLiveNotLivingDetailActivitySniperEventBinder: `FollowLiveNotLivingDetailActivity$$EventBinder`? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_follow_live_not_living_detail)
        findViewById<SimpleTitleBar>(R.id.title_bar).run {
            setTitlte(getString(R.string.follow_not_living_title))
            setLeftBtn(R.drawable.icon_nav_back) { finish() }
        }

        // Only this one type is registered, so every item in a success event must be a
        // FollowLiveNotLivingDetailEntity, or the adapter cannot bind it.
        adapter.register(FollowLiveNotLivingDetailEntity::class.java, FollowLiveNotLivingDetailViewBinder())
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshLoadmoreListener(object : OnRefreshLoadmoreListener {
            override fun onRefresh(refreshlayout: RefreshLayout) {
                // A pull reloads from the start, so load-more is turned back on in case an earlier
                // last page turned it off.
                refreshlayout.setEnableLoadmore(true)
                // The flag is false for a reload here and true for the next page in onLoadmore.
                CoreManager.getCore(IFollowCore::class.java).requestFollowNotLiving(false)
            }

            override fun onLoadmore(refreshlayout: RefreshLayout) {
                CoreManager.getCore(IFollowCore::class.java).requestFollowNotLiving(true)
            }
        })

        if (mFollowLiveNotLivingDetailActivitySniperEventBinder == null) {
            mFollowLiveNotLivingDetailActivitySniperEventBinder = `FollowLiveNotLivingDetailActivity$$EventBinder`()
        }
        // Bound before the first request, so a reply that comes back at once is not missed.
        mFollowLiveNotLivingDetailActivitySniperEventBinder!!.bindEvent(this)

        // The first load takes the same reload path as a pull.
        CoreManager.getCore(IFollowCore::class.java).requestFollowNotLiving(false)
    }

    /**
     * The event carries the whole list loaded so far, so it replaces the items.
     */
    @BusEvent(sync = true)
    fun onRequestNotLivingSuccess(busEvent: RequestFollowLiveNotLivingDetailSuccessEvent) {
        val refreshLayout = findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
        // Only the side that was running is finished.
        if (busEvent.isLoadMore) {
            refreshLayout.finishLoadmore()
        } else {
            refreshLayout.finishRefresh()
        }
        // isEnd turns load-more off once the last page is in, so scrolling stops asking; a later
        // pull turns it back on.
        refreshLayout.setEnableLoadmore(!busEvent.isEnd)
        adapter.items = busEvent.notLivings
        // The whole list is redrawn because the items were replaced outright rather than appended.
        adapter.notifyDataSetChanged()
    }

    @BusEvent(sync = true)
    fun onRequestNotLivingError(busEvent: RequestFollowLiveNotLivingDetailErrorEvent) {
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).run {
            // The handler reads nothing from the event, so it ends both the refresh and the
            // load-more.
            finishRefresh()
            finishLoadmore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Safe call, since the binder is null if onCreate never got as far as binding.
        mFollowLiveNotLivingDetailActivitySniperEventBinder?.unBindEvent()
    }
}
