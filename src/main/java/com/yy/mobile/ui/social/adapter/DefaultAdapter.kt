/*
 * Stands in for modules that this multi-layout list cannot show. It adds exactly one full-width
 * row of zero height, placed by a SingleLayoutHelper, with nothing to bind. CommonLiveTitleAdapter
 * and CommonPeopleAdapter reuse it unchanged.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData

/**
 * The row of a module this list cannot show: an empty row, so the other rows keep their positions.
 */
open class DefaultAdapter : MultiAdapter<ItemTypeData<*>, RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        // Always one row, whatever the data holds, so the module still takes one position.
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = View(context)
        // Height 0 keeps the row invisible while it still fills one adapter position.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        return DefaultVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        // The row's view type is taken from its data's moduleType.
        return data.moduleType
    }

    class DefaultVH(itemView: View) : RecyclerView.ViewHolder(itemView)
}
