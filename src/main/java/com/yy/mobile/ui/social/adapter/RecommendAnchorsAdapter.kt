/*
 * Renders one vlayout module holding a horizontal strip of recommended anchors. The outer adapter
 * reports a single item, and each bind attaches a fresh inner Adapter, fed the
 * RecommendAnchorsInfo from data.data, with a horizontal LinearLayoutManager. The inner Adapter
 * shows each LiveItemInfo in recommendList as a name and portrait. A tap builds a
 * JoinChannelIntent from that item's fields, joins the channel, then sends a click statistic.
 * setData must run before the inner adapter is attached, since its count and bind dereference the
 * info with !!.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.util.FP
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.live.LiveCore.JoinChannelIntent
import com.yymobile.core.social.data.LiveItemInfo
import com.yymobile.core.social.data.RecommendAnchorsInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

class RecommendAnchorsAdapter : MultiAdapter<ItemTypeData<RecommendAnchorsInfo>, RecyclerView.ViewHolder>() {

    class RecommendAnchorsVH(view: View) : RecyclerView.ViewHolder(view)

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Holds no holder type check; every bind builds a new inner adapter and layout manager,
     * dropping the previous ones along with their scroll position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val adapter = Adapter()
        val data: RecommendAnchorsInfo = this.data.data
        adapter.setData(data)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.module_near_by_live_recommend_anchors, parent, false)
        return RecommendAnchorsVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class Adapter : RecyclerView.Adapter<Adapter.ViewHolder>() {
        private var anchorsInfo: RecommendAnchorsInfo? = null

        fun setData(info: RecommendAnchorsInfo) {
            this.anchorsInfo = info
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_near_by_live_recommend_anchors, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // The position indexes recommendList directly, so it stays valid only while the list
            // keeps the size reported by getItemCount.
            val info: LiveItemInfo = anchorsInfo!!.recommendList[position]
            holder.tvName.text = info.name
            // The list shows thumb2, with the default portrait used as the placeholder.
            ImageLoader.loadImage(holder.ivPortrait, info.thumb2, R.drawable.default_portrait_140_140)
            holder.itemView.setOnClickListener {
                // The intent carries the channel ids sid and ssid, the anchor uid, the template id
                // and a source tag naming this module.
                val intent = JoinChannelIntent.instance(info.sid, info.ssid).
                        src("near_by_live").anchorUid(info.uid).
                        templateId(info.tpl).thumb(if (info.type != 1) info.thumb else info.thumb2).build()
                // Joins using the clicked item's own view context rather than a stored one.
                intent.joinChannel(holder.itemView.context)
                // Runs after the join call on every tap, so repeated taps send repeated events.
                sendRecommendAnchorClickStatic()
            }
        }

        override fun getItemCount(): Int {
            // The count comes from the same recommendList that onBindViewHolder indexes.
            return FP.size(anchorsInfo!!.recommendList)
        }

        /**
         * Caches the portrait and name views found once at inflation time.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal var ivPortrait: RecycleImageView
            internal var tvName: TextView

            init {
                ivPortrait = itemView.findViewById(R.id.ivPortrait)
                tvName = itemView.findViewById(R.id.tvName)
            }
        }

        private fun sendRecommendAnchorClickStatic() {
            // Sends a fixed event id and label pair, the same for every anchor, so the event does
            // not say which anchor was tapped.
            ICoreManagerBase.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50018", "0002");
        }
    }


}
