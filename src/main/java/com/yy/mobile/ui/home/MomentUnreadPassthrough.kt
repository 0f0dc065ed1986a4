/*
 * Returns the given Single unchanged, so a flatMap with it emits the inner unread flag.
 */
package com.yy.mobile.ui.home

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal object MomentUnreadPassthrough : Function<Single<Boolean>, SingleSource<out Boolean>> {
    override fun apply(hasUnRead: Single<Boolean>): SingleSource<out Boolean> {
        return hasUnRead
    }

}
