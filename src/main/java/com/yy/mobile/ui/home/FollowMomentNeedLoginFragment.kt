/*
 * Shows a login prompt in the follow-moment area. Tapping the page retries loading through
 * mLoadListener, but only when the network check passes. The login button uses a listener supplied
 * from outside. That listener is attached only in onViewCreated, so setLoginButtonOnClickListener
 * must be called before the view is created; a later call does not reach the button.
 */
package com.yy.mobile.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.AbsStatusFragment
import com.yy.mobile.util.NetworkUtils
import com.yymobile.core.CoreManager

class FollowMomentNeedLoginFragment : AbsStatusFragment() {

    private var btLogin: Button? = null
    private var loginButtonListener: View.OnClickListener? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.fragment_moment_need_login, container, false)
        view.setOnClickListener(mSelfListener)
        btLogin = view.findViewById(R.id.bt_login)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        btLogin?.setOnClickListener(loginButtonListener)
        // This statistic event is sent each time the fragment's view is created, not once per
        // fragment.
        CoreManager.getHiidoStatisticCore().sendEventStatistic("55027", "0019")
    }

    private val mSelfListener = object : View.OnClickListener {
        override fun onClick(v: View?) {
            // Without a strictly available network, the tap shows a toast and skips the reload.
            if (!NetworkUtils.isNetworkStrictlyAvailable(activity)) {
                checkNetToast()
                return
            }
            mLoadListener?.onClick(v)
        }
    }

    fun setLoginButtonOnClickListener(listener: View.OnClickListener) {
        loginButtonListener = listener
    }

    companion object {
        fun newInstance(): FollowMomentNeedLoginFragment {
            return FollowMomentNeedLoginFragment()
        }
    }
}
