/*
 * Ignores the trigger value and returns the result of dispatching a new unread-query action to the
 * global store. MomentUnreadPassthrough can flatten the nested Single it yields.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.baseapi.model.store.YYStore
import com.yymobile.core.moment.request.MomentUnreadQueryAction

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal object MomentUnreadQueryMapper : Function<Boolean, SingleSource<out Single<Boolean>>> {
    override fun apply(trigger: Boolean): SingleSource<out Single<Boolean>> {
        return YYStore.INSTANCE.dispatch(MomentUnreadQueryAction())

    }
}
