/*
 * Callback for a user-info request. It loads the user's 100x100 icon into the avatar of the
 * publish-row holder it was given, through FaceHelper, and also passes the default portrait
 * resource.
 */
package com.yy.mobile.ui.home

import com.yy.mobile.image.ImageConfig
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi
import com.yymobile.core.user.UserInfo

internal class PublishMomentUserInfoListener(private val holder: FollowMomentPublishMomentViewBinder.ViewHolder) : PersonInfoHandlerApi.UserInfoListener {
    override fun onRetrieve(info: UserInfo) {
        FaceHelper.loadFace(info.iconUrl_100_100, info.iconIndex, FaceHelperFactory.FaceType.FriendFace, holder.ivUserIcon, ImageConfig.defaultImageConfig(), R.drawable.default_portrait)
    }
}
