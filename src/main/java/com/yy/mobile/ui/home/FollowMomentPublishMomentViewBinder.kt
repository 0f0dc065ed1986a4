/*
 * Binds the publish-moment entry row in a multitype list. Every bind attaches the shared click
 * listener that opens the publish page, then fills the avatar. Logged-out users get the default
 * portrait at once. For logged-in users, a user-info request is issued, and its listener loads the
 * face into this holder's icon.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.PersonInfoHandler

import me.drakeet.multitype.ItemViewBinder

class FollowMomentPublishMomentViewBinder : ItemViewBinder<FollowMomentPublishMomentItem, FollowMomentPublishMomentViewBinder.ViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.item_follow_moment_publish_moment, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowMomentPublishMomentItem) {
        holder.rlRoot.setOnClickListener(PublishMomentClickListener)
        if (!LoginUtil.isLogined()) {
            holder.ivUserIcon.setImageResource(R.drawable.default_portrait)
            return
        }
        // A new request is made on every bind. PublishMomentUserInfoListener keeps this holder and
        // writes the result into its ivUserIcon.
        PersonInfoHandler.newInstance().requestUserInfo(LoginUtil.getUid(), PublishMomentUserInfoListener(holder))
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var ivUserIcon:CircleImageView = itemView.findViewById(R.id.iv_user_icon)
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
