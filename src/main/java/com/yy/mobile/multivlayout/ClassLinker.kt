package com.yy.mobile.multivlayout

/**
 * Picks, for one item, the adapter class that shows it, among those registered with `to`.
 */
interface ClassLinker<T> {
    /**
     * A null or unregistered class makes setData throw IllegalStateException.
     */
    fun index(t: T): Class<out MultiAdapter<T, *>?>
}
