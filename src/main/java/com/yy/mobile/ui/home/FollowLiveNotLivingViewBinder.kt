/*
 * Binds a followed user who is not live into a compact row with a portrait, a nickname and a
 * verify badge chosen by starLevel. Tapping the row opens the user's person page and then sends a
 * statistic event. Unlike the detail binder, it shows no fan count and has no unsubscribe menu.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.NavigationUtils
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore
import me.drakeet.multitype.ItemViewBinder

class FollowLiveNotLivingViewBinder : ItemViewBinder<FollowLiveItemEntity, FollowLiveNotLivingViewBinder.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_follow_live_not_living, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveItemEntity) {
        // ivUserIcon is declared as an ImageView but cast to RecycleImageView for loadFace, so the
        // layout must hold that type or the cast throws.
        FaceHelper.loadFace(
            item.logoUrl, item.portraitIndex,
            FaceHelperFactory.FaceType.FriendFace,
            holder.ivUserIcon as RecycleImageView,
            ImageConfig.defaultImageConfig(),
            R.drawable.default_portrait_140_140
        )
        holder.tvUserName.text = item.nickName
        // starLevel 1 shows common_portrait_auth_v_1, 2 shows common_portrait_auth_v_10, and any
        // other value hides the badge. Each branch sets visibility, so recycled rows keep no stale
        // badge.
        when (item.starLevel) {
            1 -> {
                holder.ivVerify.visibility = View.VISIBLE
                holder.ivVerify.setImageResource(R.drawable.common_portrait_auth_v_1)
            }
            2 -> {
                holder.ivVerify.visibility = View.VISIBLE
                holder.ivVerify.setImageResource(R.drawable.common_portrait_auth_v_10)
            }
            else -> {
                holder.ivVerify.visibility = View.GONE
            }
        }
        // Navigation runs first and the statistic follows. The event is keyed to the logged-in uid
        // from LoginUtil, not to item.uid.
        holder.rlRoot.setOnClickListener {
            NavigationUtils.toPersonPage(holder.rlRoot.context, item.uid)
            CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
                LoginUtil.getUid(),
                "55018", "0028"
            )
        }
    }


    /**
     * Inner so it can reach the binder's members. Each findViewById throws if the layout holds a
     * different view type under that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivUserIcon: ImageView = itemView.findViewById(R.id.iv_user_icon)
        val tvUserName: TextView = itemView.findViewById(R.id.tv_user_name)
        val ivVerify: ImageView = itemView.findViewById(R.id.iv_verify)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
