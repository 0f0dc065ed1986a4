package com.yy.mobile.ui.home

import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi
import com.yymobile.core.user.UserInfo

/**
 * Loads the user's avatar into the fragment's iv_user_icon once the user info is retrieved.
 */
class PublicMomentUserInfoListener(private val scrollListener: PublicMomentScrollListener) : PersonInfoHandlerApi.UserInfoListener {
    override fun onRetrieve(info: UserInfo) {
        // If the fragment's view is already destroyed when the callback arrives, view!! throws.
        FaceHelper.loadFace(info.iconUrl_100_100, info.iconIndex, FaceHelperFactory.FaceType.FriendFace, scrollListener.fragment.view!!.findViewById<CircleImageView>(R.id.iv_user_icon),
                ImageConfig.defaultImageConfig(), R.drawable.default_portrait)
    }
}
