/*
 * setData looks up each item's exact class, lets its linker pick an adapter class, checks that
 * choice against the registered list, creates the adapter by reflection with the context and item,
 * and passes all adapters to setAdapters.
 */
package com.yy.mobile.multivlayout

import android.content.Context
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager

/**
 * A DelegateAdapter over a list of items: each item class is registered with the adapter classes
 * that may show it and a linker that picks one; setData makes one adapter for each item.
 */
open class MultiDelegateAdapter(private val context: Context, virtualLayoutManager: VirtualLayoutManager) :
    DelegateAdapter(virtualLayoutManager) {

    private val linkers = HashMap<Class<*>, Pair<List<Class<*>>, ClassLinker<*>>>()

    fun <T> register(clazz: Class<T>): OneToMany<T> {
        return OneToMany(clazz)
    }

    inner class OneToMany<T>(private val clazz: Class<T>) {
        private var adapters: List<Class<*>> = emptyList()

        /**
         * Replaces any earlier list rather than adding to it; withLink must come after, since it
         * stores the list held at that moment.
         */
        fun to(vararg adapters: Class<out MultiAdapter<T, *>>): OneToMany<T> {
            this.adapters = adapters.toList()
            return this
        }

        fun withLink(linker: ClassLinker<T>) {
            linkers[clazz] = Pair(adapters, linker)
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun setData(items: List<Any>) {
        val adapters = ArrayList<DelegateAdapter.Adapter<*>>()
        for (item in items) {
            // Lookup uses the exact class, so an item whose class only extends a registered one
            // fails here.
            val link = linkers[item.javaClass] ?: throw IllegalStateException("no adapter registered for ${item.javaClass}")
            val adapterClass = (link.second as ClassLinker<Any>).index(item)
            if (adapterClass !in link.first) {
                throw IllegalStateException("$adapterClass is not registered for ${item.javaClass}")
            }
            // newInstance needs a public no-argument constructor; a new adapter is made for every
            // item on each setData call.
            val adapter = adapterClass.newInstance() as MultiAdapter<Any, *>
            adapter.context = context
            adapter.data = item
            adapters.add(adapter)
        }
        setAdapters(adapters as List<DelegateAdapter.Adapter<*>>)
    }
}
