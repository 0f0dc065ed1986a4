/*
 * Shows the same three-slot row as CommonLiveAdapter, but the left slot is a fixed entry for
 * starting a broadcast instead of a live card. It inflates its own layout and builds CommonLiveVH
 * with moduleType 220. It binds only the middle and right cards through the inherited
 * bindSingleViewHolder, and gives the left container its own click handler.
 */
package com.yy.mobile.ui.social.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.statistic.IHiidoStatisticCore

class CommonLiveKaiboAdater : CommonLiveAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with a null parent, so the root's layout_ attributes are not
        // applied against the RecyclerView.
        val root = inflater.inflate(R.layout.item_near_by_live_kaibo, null, false)
        return CommonLiveAdapter.CommonLiveVH(root, context, 220)
    }

    /**
     * This override does not call super, so no load events are reported for these cards.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is CommonLiveAdapter.CommonLiveVH) {
            bindSingleViewHolder(context, data.data.middle, holder.middle)
            bindSingleViewHolder(context, data.data.right, holder.right)

            holder.left.container?.setOnClickListener {
                // A logged-out user is sent to login with a source tag. A logged-in user first
                // leaves any joined channel, then two statistic events are sent and the camera
                // preview opens.
                if (!LoginUtil.isLogined()) {
                    NavigationUtils.toLoginFrom(context, "NEAR_LIVE_ON_LOGIN_SUCCEED_FROM_MOBILE_LIVE")
                } else {
                    val channelLinkCore = CoreManager.getChannelLinkCore()
                    if (channelLinkCore.getChannelState() != ChannelState.No_Channel) {
                        CoreManager.getChannelLinkCore().leaveChannel()
                    }
                    CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52301", "0008")
                    CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("52801", "0003")

                    // The preview is opened once, with the "live_entrance" source and "2" arguments;
                    // `!!` throws if NavigationUtilApi is not registered.
                    CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)!!.toCameraPerviewActivity(context, "live_entrance", "2");
                }
            }
        }

    }
}
