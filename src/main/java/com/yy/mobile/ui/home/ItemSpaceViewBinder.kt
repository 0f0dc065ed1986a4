/*
 * Renders an ItemSpaceItem as a blank spacer row in a multitype RecyclerView list.
 * onCreateViewHolder inflates item_space, and the ViewHolder looks up its fl_root FrameLayout.
 * onBindViewHolder then sets that frame's layout height to the item's height in pixels, which
 * defaults to 8dp converted through ScreenUtil.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.yy.mobile.plugin.pluginunionmain.R

import me.drakeet.multitype.ItemViewBinder

/**
 * @function 空白间隔
 */
class ItemSpaceViewBinder : ItemViewBinder<ItemSpaceItem, ItemSpaceViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_space, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: ItemSpaceItem) {
        holder.flRoot.layoutParams.height = item.height
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val flRoot: FrameLayout = itemView.findViewById(R.id.fl_root)
    }
}
