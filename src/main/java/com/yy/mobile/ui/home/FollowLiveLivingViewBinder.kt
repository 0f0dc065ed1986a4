/*
 * Inflates item_follow_live_living once per holder. For each FollowLiveItemEntity it loads the
 * cover, with the default cover as fallback, and sets the nick and audience count. It also sets a
 * click listener that joins the channel given by topcid and subcid, passing the anchor uid.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.plugin.pluginunionmain.R
import com.yymobile.core.live.LiveCore.JoinChannelIntent
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds a followed anchor who is live, or a recommended live, into a card that enters the anchor's
 * channel.
 */
class FollowLiveLivingViewBinder : ItemViewBinder<FollowLiveItemEntity, FollowLiveLivingViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val root = inflater.inflate(R.layout.item_follow_live_living, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveItemEntity) {
        ImageLoader.loadImage(item.coverUrl, holder.ivCover, ImageConfig.defaultImageConfig(), R.drawable.default_live_cover)
        holder.tvNick.text = item.nickName
        // Shown as a plain number, e.g. 1234 appears as "1234", with no grouping or units.
        holder.tvAudience.text = item.audienceCount.toString()
        // Each bind sets a new listener over the old one, so a recycled row joins the channel of
        // the item it shows now, not an earlier one.
        holder.rlRoot.setOnClickListener {
            JoinChannelIntent.instance(item.topcid, item.subcid)
                .anchorUid(item.uid)
                .build()
                .joinChannel(holder.rlRoot.context)
        }
    }

    /**
     * Views are looked up once, when the holder is made; each id must exist in the layout, or the
     * non-null property fails at creation.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivCover: RecycleImageView = itemView.findViewById(R.id.iv_cover)
        val tvNick: TextView = itemView.findViewById(R.id.tv_nick)
        val tvAudience: TextView = itemView.findViewById(R.id.tv_audience)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
