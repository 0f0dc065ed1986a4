/*
 * Backs a multi-type list with one mutable list of rows, sending each ItemTypeData row to a
 * delegate adapter chosen by its moduleType. Rows change through setData for paged loads, through
 * clearData, and through the add/remove location-tips pair, which touches only the first row. Each
 * change passes the whole list to the inherited one-argument setData, so the rows are redrawn. A
 * last-page load appends a footer row of type 210, and a type-300 row at the head is the location
 * tip.
 */
package com.yy.mobile.ui.social.nearby

import android.content.Context

import com.alibaba.android.vlayout.VirtualLayoutManager
import com.yy.mobile.multivlayout.ClassLinker
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.multivlayout.MultiDelegateAdapter
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.adapter.BannerAdapter
import com.yy.mobile.ui.social.adapter.ColumnAdapter
import com.yy.mobile.ui.social.adapter.CommonLiveAdapter
import com.yy.mobile.ui.social.adapter.CommonLiveKaiboAdater
import com.yy.mobile.ui.social.adapter.CommonLiveTitleAdapter
import com.yy.mobile.ui.social.adapter.CommonPeopleAdapter
import com.yy.mobile.ui.social.adapter.DefaultAdapter
import com.yy.mobile.ui.social.adapter.ListFooterAdapter
import com.yy.mobile.ui.social.adapter.LocationSelectAdapter
import com.yy.mobile.ui.social.adapter.LocationTipsAdapter
import com.yy.mobile.ui.social.adapter.LoginEntryAdapter
import com.yy.mobile.ui.social.adapter.MyPeopleAdapter
import com.yy.mobile.ui.social.adapter.NearByCitySelectAdapter
import com.yy.mobile.ui.social.adapter.PlayEntryAdapter
import com.yy.mobile.ui.social.adapter.RecommendAnchorsAdapter
import com.yy.mobile.ui.social.adapter.UnReadMsgAdapter
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog

/**
 * With no list given, data starts as five Unit placeholders; these are not ItemTypeData, so the
 * tips methods leave such a list alone.
 */
class NearByLiveAdapter @JvmOverloads constructor(context: Context, virtualLayoutManager: VirtualLayoutManager, private val data: MutableList<Any> = mutableListOf<Any>().apply { repeat(5) { add(Unit) } }): MultiDelegateAdapter(context, virtualLayoutManager) {

    init {
        // Registers the ItemTypeData row type with the candidate adapters, and the linker below
        // picks one of them for each row.
        register(ItemTypeData::class.java)
            .to(
                CommonLiveAdapter::class.java,
                ListFooterAdapter::class.java,
                CommonLiveKaiboAdater::class.java,
                CommonPeopleAdapter::class.java,
                UnReadMsgAdapter::class.java,
                LoginEntryAdapter::class.java,
                MyPeopleAdapter::class.java,
                LocationSelectAdapter::class.java,
                RecommendAnchorsAdapter::class.java,
                PlayEntryAdapter::class.java,
                CommonLiveTitleAdapter::class.java,
                BannerAdapter::class.java,
                ColumnAdapter::class.java,
                NearByCitySelectAdapter::class.java,
                LocationTipsAdapter::class.java
            )
            .withLink(object : ClassLinker<ItemTypeData<*>> {
                // Maps moduleType to an adapter class; for example, a row built as
                // ItemTypeData(2000) goes to CommonLiveAdapter.
                override fun index(t: ItemTypeData<*>): Class<out MultiAdapter<ItemTypeData<*>, *>?> {
                    return  when (t.moduleType) {
                        210 -> ListFooterAdapter::class.java
                        211 -> CommonPeopleAdapter::class.java
                        212 -> UnReadMsgAdapter::class.java
                        213 -> LoginEntryAdapter::class.java
                        214 -> MyPeopleAdapter::class.java
                        220 -> CommonLiveKaiboAdater::class.java
                        230 -> LocationSelectAdapter::class.java
                        240 -> RecommendAnchorsAdapter::class.java
                        250 -> PlayEntryAdapter::class.java
                        260 -> CommonLiveTitleAdapter::class.java
                        2000 -> CommonLiveAdapter::class.java
                        2013 -> NearByCitySelectAdapter::class.java
                        1004 -> ColumnAdapter::class.java
                        1006 -> BannerAdapter::class.java
                        300 -> LocationTipsAdapter::class.java
                        else -> {
                            MLog.error("MultiDelegateAdapter", "I don't know this moduleType")
                            DefaultAdapter::class.java
                        }
                    }
                }
            })
    }

    // Returns the row at position, or null when position is at or past the end of the list.
    fun getItem(position: Int): Any? {
        return if (data.size > position) data[position] else null
    }

    // Empties the same backing list and passes it on, so the view shows no rows.
    fun clearData() {
        data.clear()
        setData(data)
    }

    // Appends a page of rows, optionally replacing the earlier rows and ending with a footer. For
    // example, rows [A, B] with data [C], clear false and isLastPage true become [A, B, C, footer
    // 210].
    fun setData(data: List<Any>, clear: Boolean, isLastPage: Boolean) {
        MLog.debug("MultiDelegateAdapter", "setData data = $data")
        if (clear) {
            this.data.clear()
        }
        // An empty page adds nothing, yet the footer and the refresh below still run.
        if (!FP.empty(data)) {
            this.data.addAll(data)
        }
        if (isLastPage) {
            this.data.add(ItemTypeData<Any>(210))
        }
        setData(this.data)
    }


    // Does nothing on an empty list, so tips appear only once other rows exist. A change redraws
    // the rows.
    fun addLocationTipsWithHeader() {
        if (!FP.empty(data)) {
            val itemByIndex0 = data[0]
            // Checking moduleType != 300 stops a second tips row from being inserted at the head.
            if(itemByIndex0 is ItemTypeData<*> && itemByIndex0.moduleType != 300){
                data.add(0,ItemTypeData<Any>(300))
                setData(data)
            }
        }

    }

    // Drops the head row only when it is the type-300 tips row, so no other row is removed; on an
    // empty list or with another head row, nothing is redrawn.
    fun removeLocationTipsWithHeader() {
        if (!FP.empty(data)) {
            val itemByIndex0 = data[0]
            if(itemByIndex0 is ItemTypeData<*> && itemByIndex0.moduleType == 300){
                data.removeAt(0)
                setData(data)
            }
        }

    }

}
