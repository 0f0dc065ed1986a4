/*
 * Inflates item_follow_live_not_follower for each FollowLiveNotFollowerItem; binding sets nothing,
 * so every such row looks the same.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.yy.mobile.plugin.pluginunionmain.R
import me.drakeet.multitype.ItemViewBinder

/**
 * Binds the placeholder shown when the user follows no anchor.
 */
class FollowLiveNotFollowerViewBinder : ItemViewBinder<FollowLiveNotFollowerItem, FollowLiveNotFollowerViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val root = inflater.inflate(R.layout.item_follow_live_not_follower, parent, false)
        return ViewHolder(root)
    }

    /**
     * The item class has no members, so there is nothing to copy into the view.
     */
    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveNotFollowerItem) {
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
