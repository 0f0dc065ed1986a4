package com.yy.mobile.multivlayout

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter

/**
 * The adapter of one list item: MultiDelegateAdapter makes one for each item, with the list's
 * context and the item as data. Covariant in T, so an adapter of ItemTypeData<ThreeLiveInfo> is
 * one of ItemTypeData<*>.
 */
abstract class MultiAdapter<out T, VH : RecyclerView.ViewHolder> : DelegateAdapter.Adapter<VH>() {

    /**
     * Set by setData right after construction. Reading it before then throws.
     */
    lateinit var context: Context

    private var item: Any? = null

    /**
     * The cast is unchecked, so the getter does not check the type. Before data is set, it reads
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    var data: @UnsafeVariance T
        get() = item as T
        set(value) {
            item = value
        }

    abstract fun setItemViewType(position: Int): Int

    override fun getItemViewType(position: Int): Int {
        return setItemViewType(position)
    }
}
