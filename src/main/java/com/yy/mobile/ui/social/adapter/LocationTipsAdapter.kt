/*
 * Shows one fixed row in a multi-module list. The adapter reports a single item and lays it out
 * with a single-item layout helper. It inflates the locate-tips layout into a plain view holder
 * and binds nothing, because the layout takes no data. Its view type is the module type of the
 * data the adapter was given.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.baselist.ItemTypeData

/**
 * The row at the head of the list that tells the location is not known.
 */
class LocationTipsAdapter : MultiAdapter<ItemTypeData<*>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always one row, whatever the data holds.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_near_by_locate_tips, parent, false)
        return LocationTipsVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class LocationTipsVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
