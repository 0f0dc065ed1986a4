/*
 * Shows or hides the floating publish-moment bar of a FollowMomentFragment based on vertical
 * scroll deltas, and logs every scroll event.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.utils.PersonInfoHandler
import com.yy.mobile.util.log.MLog

class PublicMomentScrollListener(val fragment: FollowMomentFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        MLog.info("FollowMomentFragment", "onScrollStateChanged newState=$newState")
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        MLog.info("FollowMomentFragment", "onScrolled dx=$dx dy=$dy")
        // The cast throws if the list's layout manager is not a LinearLayoutManager.
        val lm = recyclerView.layoutManager as LinearLayoutManager
        val firstVisible = lm.findFirstVisibleItemPosition()
        // Scrolling up shows the publish bar; scrolling down or reaching the top hides it
        if (dy < -10) {
            // An upward delta beyond 10 px shows the bar and requests the user's info for
            // PublicMomentUserInfoListener. Deltas from -10 to 5 leave the bar unchanged. view!!
            // requires the fragment's view to still exist.
            val layout = fragment.view!!.findViewById<View>(R.id.layout_publish_moment)
            layout.visibility = View.VISIBLE
            PersonInfoHandler.newInstance().requestUserInfo(LoginUtil.getUid(), PublicMomentUserInfoListener(this))
        }
        // This check runs after the show branch. At the first item, even an upward scroll of dy =
        // -20 ends with the bar hidden.
        if (dy > 5 || firstVisible == 0) {
            val layout = fragment.view!!.findViewById<View>(R.id.layout_publish_moment)
            layout.visibility = View.GONE
        }
    }

}
