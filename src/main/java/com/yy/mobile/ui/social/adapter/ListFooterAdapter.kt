/*
 * Adds one footer row, inflated from item_near_by_live_footer, at the end of a multi-layout list
 * and placed by a SingleLayoutHelper. Nothing is bound to it, so it shows only what its layout
 * holds.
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
 * The row after the last page: tells that there is no more.
 */
class ListFooterAdapter : MultiAdapter<ItemTypeData<*>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always exactly one row, whatever the data holds.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated against the parent with attachToRoot false, so it gets the parent's layout
        // params and the RecyclerView still adds it itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_live_footer, parent, false)
        return FooterVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        // Uses the data's moduleType as the view type, as DefaultAdapter does.
        return data.moduleType
    }

    class FooterVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
