/*
 * Singleton click handler that opens the /Moment/Publish route through ARouter with the clicked
 * view's context, then reports a statistic event tagged with the current uid.
 */
package com.yy.mobile.ui.home

import android.view.View

import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore

internal object PublishMomentClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        val postcard = ARouter.getInstance().build("/Moment/Publish")
        postcard.navigation(view.getContext())
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), "55018", "0031")
    }
}
