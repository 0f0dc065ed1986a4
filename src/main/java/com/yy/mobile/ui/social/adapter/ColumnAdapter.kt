/*
 * Shows one column image as a single block of a multi-adapter list. onCreateViewHolder inflates
 * item_living_column at the configured column height. onBindViewHolder loads the column thumbnail
 * into that view with Glide and sets a click handler. The click handler routes to the column url
 * and sends a Hiido event carrying the column id. Each bind also records a column load statistic
 * together with NearByLiveStore.index.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.home.utils.CoverHeightConfigUtils
import com.yy.mobile.ui.social.common.NearByLiveStore
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yymobile.core.CoreFactory
import com.yymobile.core.social.data.ColumnInfo
import com.yymobile.core.statistic.IHiidoStatisticCore

class ColumnAdapter : MultiAdapter<ItemTypeData<ColumnInfo>, RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only one ColumnInfo is held, so position plays no part in what is bound.
        val columnInfo = data.data
        // The listener is replaced on every bind and captures this bind's columnInfo.
        holder.itemView.setOnClickListener { it ->
            if (columnInfo.url != null) {
                ARouter.getInstance().build(columnInfo.url).navigation(context)
                // The column id is sent under key1 with event ids 52301 and 0019.
                val property = Property().apply { putString("key1", columnInfo.id.toString()) }
                CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52301", "0019", property)
            }
        }
        val requestBuilder = Glide.with(context).load(data.data.thumb)
        // The cast requires the root of item_living_column to be an ImageView.
        requestBuilder.into(holder.itemView as ImageView)
        // This runs on every bind, so a rebind of the same item records another load event.
        NearStatisticUtil.columnLoadEvent(columnInfo, NearByLiveStore.index)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view is inflated with no parent, so its layout params are set explicitly on the next
        // line.
        val view = LayoutInflater.from(context).inflate(R.layout.item_living_column, null, false)
        view.layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CoverHeightConfigUtils.getInstance().columnHeight)
        return ColumnVH(view)
    }

    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class ColumnVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int {
        /**
         * Always one item, the single column.
         */
        return 1
    }


}
