/*
 * Shows a single banner carousel as one block of a multi-adapter list. onCreateViewHolder builds a
 * TopBanner sized to the configured banner height. onBindViewHolder hands it the banner list and
 * attaches two listeners. Clicking an item that has a non-empty url routes to that url through
 * ARouter and records a click statistic. Each selection records an exposure statistic for the
 * selected item.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.home.module.TopBanner
import com.yy.mobile.ui.home.module.TopBannerGallery
import com.yy.mobile.ui.home.utils.CoverHeightConfigUtils
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yymobile.core.social.data.BannerInfo

class BannerAdapter : MultiAdapter<ItemTypeData<BannerInfo>, RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The adapter holds one ItemTypeData, so position is ignored and every bind reads the same
        // banner list.
        val bannerInfo = data.data
        (holder.itemView as TopBanner).setData(bannerInfo.data, 1006)

        //点击
        (holder.itemView as TopBanner).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The cast requires the click to come from a TopBannerGallery; any other parent
                // would throw ClassCastException.
                val bannerGallery = parent as TopBannerGallery
                val itemInfo = bannerGallery.getItemInfo(position)
                // A missing item or an empty url skips both the navigation and the click
                // statistic.
                if (itemInfo != null && !FP.empty(itemInfo.url)) {
                    ARouter.getInstance().build(itemInfo.url).navigation(context)
                    NearStatisticUtil.bannerClickEvent(itemInfo)
                }
            }

        })
        //banner曝光
        (holder.itemView as TopBanner).setOnItemSelectedListener(object : TopBanner.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int) {
                MLog.info(TAG, "onItemSelected")
                // The same cast as in the click path, applied to the gallery that reports the
                // selection.
                val bannerGallery = parent as TopBannerGallery
                val itemInfo = bannerGallery.getItemInfo(position)
                // An exposure event is recorded on every selection, with whatever getItemInfo
                // returned for that position.
                NearStatisticUtil.bannerLoadEvent(itemInfo)
            }
        })
    }

    override fun getItemCount(): Int {
        // Always one row, because the whole banner list is shown inside a single TopBanner.
        return 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // SingleLayoutHelper lays out the single item as its own block.
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val topBanner = TopBanner(context)
        // The width fills the parent and the height comes from CoverHeightConfigUtils, so every
        // banner takes the shared configured height.
        topBanner.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                CoverHeightConfigUtils.getInstance().bannerHeight))
        return BannerVH(topBanner)
    }

    override fun setItemViewType(position: Int): Int {
        // Returns the module type from the data, so the view type follows the module rather than
        // the position.
        return data.moduleType
    }

    class BannerVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        const val TAG = "BannerAdapter"
    }
}
