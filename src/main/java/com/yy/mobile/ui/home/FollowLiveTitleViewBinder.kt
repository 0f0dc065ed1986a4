/*
 * Binds a FollowLiveTitleItem into a section header row. It sets the title text, shows the more
 * icon only when isShowMore is true, and hands the item's own listener to the row container. The
 * item carries all click behaviour, so the binder keeps no state between binds.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.pluginunionmain.R
import me.drakeet.multitype.ItemViewBinder

class FollowLiveTitleViewBinder : ItemViewBinder<FollowLiveTitleItem, FollowLiveTitleViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root: View = inflater.inflate(R.layout.item_living_module_title, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveTitleItem) {
        holder.tvTitle.text = item.title
        holder.ivMore.visibility = if (item.isShowMore) View.VISIBLE else View.GONE
        // A null listener removes any listener left on this recycled holder by a previous item.
        holder.rlRoot.setOnClickListener(item.onClickListener)
    }

    /**
     * Inner so it can reach the binder's members. Each lookup throws if the layout holds a
     * different view type under that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: YYTextView = itemView.findViewById(R.id.txt_living_title)
        val ivMore: ImageView = itemView.findViewById(R.id.img_living_more)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_living_title_container)
    }
}
