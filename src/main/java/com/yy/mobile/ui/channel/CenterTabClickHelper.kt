/*
 * Handles a tap on the center tab: it logs the tap and sends two statistics events, then picks one
 * of two paths. When the tiny video switch is on, a whitelist exists and the API level is 18 or
 * higher, it shows an overlay with a live button and a tiny video button. Otherwise it leaves the
 * current channel and opens camera preview directly. The object keeps the activity, the overlay's
 * views and two slide animations between calls. It also listens to its own animations, so the
 * start and end of each slide set which views are visible.
 */
package com.yy.mobile.ui.channel

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View
import android.view.ViewStub
import android.view.animation.AccelerateInterpolator

import com.duowan.mobile.main.kinds.Kinds
import com.yy.mobile.abtest.FollowTabAbTest
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.sdkwrapper.flowmanagement.api.channel.LiveKitChannelManager
import com.yy.mobile.ui.home.BounceAnimator
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.SingleToastUtil
import com.yy.mobile.util.NetworkUtils
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.taskexecutor.YYTaskExecutor
import com.yy.mobile.ylink.bridge.CoreApiManager
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.channel.ChannelState
import com.yymobile.core.foundation.ITinyVideoConfigCore
import com.yymobile.core.statistic.IHiidoStatisticCore

/**
 * A helper of center tab click.
 */
@SuppressLint("StaticFieldLeak")
object CenterTabClickHelper : Animator.AnimatorListener {
    /**
     * Assigned only on the animated path of onCenterTabClick. initLivingAnimationUI,
     * startTinyVideo and startMobileLive all read it, so that call must come first.
     */
    private lateinit var activity: Activity

    private var mLivingAnimationViewStub: ViewStub? = null
    private var mLivingAnimationView: View? = null
    /**
     * These lateinit views and animations are assigned only when the stub is found. Every use of
     * them is reached only after mLivingAnimationView is non-null.
     */
    private lateinit var mStartLivingView: View
    private lateinit var mStartTinyVideoView: View
    private lateinit var mLivingAnimationCencelView: View
    /**
     * Slides the overlay in, from y 640 to 0, over 200 ms.
     */
    private lateinit var mUpAnimation: AnimatorSet
    /**
     * Slides the overlay out, from y 0 to 640, over 200 ms.
     */
    private lateinit var mDownAnimation: AnimatorSet

    private const val TAG = "CenterTabClickHelper"

    fun onCenterTabClick(activity: Activity, intent: Intent) {
        MLog.info(TAG, "CenterTabClick")
        Kinds.of(FollowTabAbTest::class.java).sendClickStartLiveEvent()

        CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("50003", "0001")

        val tinyVideoConfig = CoreManager.getCore(ITinyVideoConfigCore::class.java)
        // 是否显示动画UI
        val showAnimationUI = tinyVideoConfig.isTinyVideoSwitchOpened &&
                tinyVideoConfig.isTinyVideoWhiteListExisted() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2

        if (showAnimationUI) {
            // 启动推流按钮和短视频按钮动画
            val newActivity = !this::activity.isInitialized || this.activity !== activity
            this.activity = activity
            // The layout is inflated once per activity; a new activity drops the views found in
            // the one before and inflates its own.
            if (mLivingAnimationView == null || newActivity) {
                // Cleared first so that, if the new activity has no stub, launchAnimation finds
                // null and does nothing. This keeps it from animating the previous activity's
                // view.
                mLivingAnimationView = null
                // The stub id comes from the intent extra. If the extra is absent, the id is 0.
                initLivingAnimationUI(intent.getIntExtra("main_live_btn_layout", 0))
            }
            MLog.info(TAG, "mCenterTabClickListener launchAnimation")
            launchAnimation()
        } else {
            leaveChannel()
            MLog.info(TAG, "mCenterTabClickListener toCameraPerviewActivity")
            CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java)
                    .toCameraPerviewActivity(activity, "live_entrance", "1")
        }
    }

    private const val MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO = "MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO"

    /**
     * Inflates the overlay from the stub, hides it and its cancel layout, and wires each button.
     * Both cancel targets close the overlay again through launchAnimation. If no stub is found,
     * nothing is assigned.
     */
    private fun initLivingAnimationUI(id: Int) {
        mLivingAnimationViewStub = activity.findViewById(id)
        if (mLivingAnimationViewStub != null) {
            mLivingAnimationViewStub?.layoutResource = R.layout.living_btn_animation
            mLivingAnimationView = mLivingAnimationViewStub?.inflate()
            // Stays hidden until mUpAnimation starts; onAnimationStart makes it visible.
            mLivingAnimationView?.visibility = View.GONE

            mStartLivingView = activity.findViewById(R.id.living_btn_animation_start_living)
            mStartLivingView.setOnClickListener { startMobileLive() }

            mStartTinyVideoView = activity.findViewById(R.id.living_btn_animation_start_tinyVideo)
            mStartTinyVideoView.setOnClickListener { startTinyVideo() }

            mLivingAnimationCencelView = activity.findViewById(R.id.living_btn_animation_cencel_layout)
            mLivingAnimationCencelView.visibility = View.GONE
            mLivingAnimationCencelView.setOnClickListener { launchAnimation() }

            activity.findViewById<View>(R.id.living_btn_animation_cencel_operation).setOnClickListener { launchAnimation() }

            addAnimationListener()
        }
    }


    /**
     * Checks the network first, then login. A guest is sent to the login screen tagged with
     * MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO. Only a logged-in user leaves the channel, is
     * counted and goes to the recording screen.
     */
    internal fun startTinyVideo() {
        if (!checkNetToast()) {
            return
        }
        if (!LoginUtil.isLogined()) {
            NavigationUtils.toLoginFrom(activity, MAIN_ON_LOGIN_SUCCEED_FROM_MOBILE_TINY_VIDEO)
        } else {
            leaveChannel()
            // 短视频按钮点击统计
            CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(LoginUtil.getUid(), "1101", "0002")

            //进入短视频浮层
            NavigationUtils.toShortVideoRecordActivity(activity, 1)
        }
    }

    private fun addAnimationListener() {
        mLivingAnimationView?.let {
            // Uses the same 640 offset as the button bounce. Animating "y" sets the absolute
            // position, so 0 puts the overlay's top at its parent's top.
            val height = 640f
            mUpAnimation = AnimatorSet()
            mUpAnimation.interpolator = AccelerateInterpolator()
            mUpAnimation.playTogether(ObjectAnimator.ofFloat(it, "y", height, 0f))
            mUpAnimation.duration = 200
            // Both animation sets report to this object, and the listener methods tell them apart
            // by identity.
            mUpAnimation.addListener(this)

            mDownAnimation = AnimatorSet()
            mDownAnimation.interpolator = AccelerateInterpolator()
            mDownAnimation.playTogether(ObjectAnimator.ofFloat(it, "y", 0f,
                    height))
            mDownAnimation.duration = 200
            mDownAnimation.addListener(this)

        }
    }


    internal fun launchAnimation() {
        mLivingAnimationView?.let {
            MLog.info(TAG, "launchAnimation isShown:%b", it.isShown)
            // isShown is true only while the overlay and its ancestors are visible, so it works as
            // the open or closed state.
            if (it.isShown) {
                if (!mDownAnimation.isRunning) {
                    // The tiny video button drops first and the live button 50 ms later. This is
                    // the reverse of the order they rise in onAnimationStart.
                    stopBounceAnimation(mStartTinyVideoView)
                    // 错开收起两个按钮后再收起整个浮层
                    YYTaskExecutor.postToMainThread({
                        stopBounceAnimation(mStartLivingView)
                        // Once the down slide is running, the overlay stays visible until it ends.
                        // A tap in that time still sees isShown as true, and the isRunning check
                        // ignores it.
                        mDownAnimation.start()
                    }, 50)
                } else {
                    MLog.info(TAG, "launchAnimation mDownAnimation isRunning")
                }
            } else {
                if (!mUpAnimation.isRunning) {
                    mUpAnimation.start()
                } else {
                    MLog.info(TAG, "launchAnimation mUpAnimation isRunning")
                }
            }
        }
    }

    /**
     * Moves translationY from 0 down to 640 over 450 ms, using BounceAnimator as the evaluator; a
     * null view is skipped. This does not hide the view. The overlay only becomes GONE when
     * mDownAnimation ends.
     */
    internal fun stopBounceAnimation(view: View?) {
        view?.let {
            val endTranslationY = 640f
            val fadeAnim = ObjectAnimator.ofFloat(it, "translationY", 0f, endTranslationY)
            fadeAnim.duration = 450
            val bounceAnimator = BounceAnimator()
            bounceAnimator.setDuration(300f)
            fadeAnim.setEvaluator(bounceAnimator)
            fadeAnim.start()
        }
    }

    /**
     * If the channel link core's state is anything other than No_Channel, it leaves that core.
     * Otherwise it calls leave on LiveKitChannelManager, so only one of the two is left.
     */
    private fun leaveChannel() {
        if (CoreManager.getChannelLinkCore().channelState != ChannelState.No_Channel) {
            MLog.info(TAG, "leave channel link core")
            CoreManager.getChannelLinkCore().leaveChannel()
        } else {
            MLog.info(TAG, "not in channel link core, leave live kit channel")
            LiveKitChannelManager.getInstance().leave()
        }
    }

    /**
     * Checks the network first. It then leaves the channel if the link core exists, or logs an
     * error if not. Camera preview opens in either case.
     */
    internal fun startMobileLive() {
        MLog.info(TAG, "startMobileLive from mainActivity")
        if (!checkNetToast()) {
            return
        }
        if (CoreManager.getChannelLinkCore() != null) {
            leaveChannel()
        } else {
            MLog.error(TAG, "CoreManager.getChannelLinkCore() is null!!")
        }
        CoreApiManager.getInstance().getApi(NavigationUtilApi::class.java).toCameraPerviewActivity(activity)

    }

    /**
     * Returns whether the network is available and shows a toast through the app context when it
     * is not. Callers return early on false.
     */
    fun checkNetToast(): Boolean {
        val result: Boolean = NetworkUtils.isNetworkAvailable(BasicConfig.getInstance().appContext)
        if (!result) {
            SingleToastUtil.showToast(BasicConfig.getInstance().appContext,
                    R.string.str_network_not_capable)
        }
        return result
    }

    /**
     * The counterpart of stopBounceAnimation: it makes the view visible and brings translationY
     * from 640 back to 0 over 450 ms.
     */
    internal fun startBounceAnimation(view: View?) {
        if (view != null) {
            view.visibility = View.VISIBLE
            val fadeAnim = ObjectAnimator.ofFloat(view, "translationY", 640f, 0f)
            fadeAnim.duration = 450
            val bounceAnimator = BounceAnimator()
            bounceAnimator.setDuration(300f)
            fadeAnim.setEvaluator(bounceAnimator)
            fadeAnim.start()
            MLog.info(TAG, "startBounceAnimation fadeAnim")
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
    }

    /**
     * When the down slide ends, the overlay is hidden, which flips isShown so the next
     * launchAnimation slides it up. When the up slide ends, the cancel layout appears, but only
     * after the slide completes. Any other animator is logged as an error.
     */
    override fun onAnimationEnd(animation: Animator?) {
        if (animation === mDownAnimation) {
            mLivingAnimationView?.visibility = View.GONE
        } else if (animation === mUpAnimation) {
            mLivingAnimationCencelView.visibility = View.VISIBLE
        } else {
            MLog.error(TAG, "onAnimationEnd error.")
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
    }

    /**
     * When the up slide starts, the overlay is shown and the live button bounces in, followed by
     * the tiny video button 50 ms later. When the down slide starts, the cancel layout is hidden
     * at once.
     */
    override fun onAnimationStart(animation: Animator?) {
        if (animation === mUpAnimation) {
            MLog.info(TAG, "onAnimationStart mUpAnimation")
            mLivingAnimationView?.visibility = View.VISIBLE
            startBounceAnimation(mStartLivingView)
            YYTaskExecutor.postToMainThread({
                startBounceAnimation(mStartTinyVideoView)
            }, 50)
        } else if (animation === mDownAnimation) {
            mLivingAnimationCencelView.visibility = View.GONE
        }
    }
}
