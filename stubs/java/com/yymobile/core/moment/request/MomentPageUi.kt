// Stand-in for the host moment module's interfaces of a page of moments that a plug-in hands it.
package com.yymobile.core.moment.request

import android.support.v7.widget.RecyclerView
import com.trello.rxlifecycle2.components.support.RxFragment
import com.yy.mobile.ui.IDataStatus
import com.yymobile.core.moment.MomentInfo
import io.reactivex.Observable
import io.reactivex.Single
import me.drakeet.multitype.MultiTypeAdapter

interface MultiTypeMomentPageUi {
    val recyclerView: RecyclerView
    val fragment: RxFragment
    fun initMoment(): Single<Boolean>
    fun showMoment(list: List<MomentInfo>)
    fun getMultiTypeAdapter(): Single<MultiTypeAdapter>
    fun whereAmI(): MomentFrom
}

interface RefreshLoadMoreMomentPageUi {
    fun performRefresh(): Observable<Boolean>
    fun performLoadMore(): Observable<Boolean>
    fun finishRefresh(isLastPage: Boolean)
    fun finishLoadMore(isLastPage: Boolean)
}

interface StatisticMomentPageUi {
    fun onFragmentVisibleChange(): Observable<Boolean>
    fun isThisFragmentVisible(): Boolean
}

interface StatusMomentPageUi : IDataStatus
