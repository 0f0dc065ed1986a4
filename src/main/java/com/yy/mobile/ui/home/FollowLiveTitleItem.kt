/*
 * Holds a section header's title, whether its more icon shows, and an optional row click listener.
 * The shorter constructors default isShowMore to false and the listener to null.
 */
package com.yy.mobile.ui.home

import android.view.View

class FollowLiveTitleItem {
    var title: String? = null
    var isShowMore: Boolean = false
    var onClickListener: View.OnClickListener? = null

    constructor(title: String) : this(title, false)

    constructor(title: String, isShowMore: Boolean) : this(title, isShowMore, null)

    constructor(title: String, isShowMore: Boolean, onClickListener: View.OnClickListener?) {
        this.title = title
        this.isShowMore = isShowMore
        this.onClickListener = onClickListener
    }
}
