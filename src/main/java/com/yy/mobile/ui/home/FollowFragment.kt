/*
 * Shows the follow home page as a two-page pager, with a live list first and a moments page
 * second, under a tab strip. The moments tab carries a red dot, and the page also offers a
 * follow-management link and a banner that prompts the user to turn notifications on.
 * onViewCreated wires all of these; the adapter records the page in front through setPrimaryItem,
 * which autoRefresh and onHiddenChanged read to refresh the current page. Tapping the banner picks
 * a maker-specific notification screen from a system property, and any miss or failure falls back
 * to the general settings screen.
 */
package com.yy.mobile.ui.home

import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.support.constraint.ConstraintLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.app.NotificationManagerCompat
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.BaseAPPPackageUtil
import com.yy.mobile.RxBus
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.mvp.MvpPresenter
import com.yy.mobile.mvp.MvpView
import com.yy.mobile.plugin.main.events.OnFollowPageVisibleChangedEvent
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BadgeView
import com.yy.mobile.ui.BaseFragment
import com.yy.mobile.ui.BaseLinkFragment
import com.yy.mobile.ui.refreshutil.IRefreshToHead
import com.yy.mobile.ui.widget.PagerSlidingTabStrip
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.pref.CommonPref
import com.yymobile.core.CoreManager
import com.yymobile.core.statistic.IHiidoStatisticCore

import java.io.File
import java.io.FileInputStream
import java.lang.reflect.Method
import java.util.Properties

/**
 * HomeFollowFragment
 */
@Route(path = "/Follow/Home")
class FollowFragment : BaseFragment<MvpPresenter<MvpView>, MvpView>(), ITabAction {

    /**
     * Created in onViewCreated; after that, only the moments page's BadgeControl callback shows or
     * hides it.
     */
    private lateinit var mRedDot: BadgeView
    companion object {
        const val TAG = "FollowFragment"
    }


    /**
     * This is held as a field rather than created in onViewCreated, so onHiddenChanged can reach
     * the same instance for the red dot; a moments page restored with this fragment replaces it.
     */
    private var momentFragment: FollowMomentFragment =
        FollowMomentFragment()


    /**
     * The inflated layout must contain the pager, tab strip, management link, permission banner
     * and its cancel icon, because onViewCreated looks each one up by id.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_follow, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no restored moments page is found, the instance already held in the field is kept.
        momentFragment = childFragmentManager.fragments.filterIsInstance<FollowMomentFragment>().firstOrNull() ?: momentFragment
        val fragments = listOf<Fragment>(
                FollowLiveFragmentV2(),
                momentFragment
        )
        // The list order fixes the page positions: index 0 is the live page and index 1 is
        // moments, which matches the adapter titles and the badge target below.
        requireView().findViewById<ViewPager>(R.id.view_pager).run {
            adapter = ViewPagerAdapter(childFragmentManager, fragments)
        }
        requireView().findViewById<PagerSlidingTabStrip>(R.id.tab_strip).run {
            setUseFadeEffect(true)
            setFadeEnabled(true)
            setZoomMax(0.15f)
            setViewPager(requireView().findViewById(R.id.view_pager))
            setOnTabClickListener(object : PagerSlidingTabStrip.OnTabClickListener {
                override fun onClick(selectedPos: Int, currentPos: Int) {
                    // Sends one of two event codes, depending only on whether the tapped position
                    // is 0.
                    CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("55018", if (selectedPos == 0) "0022" else "0021")
                    RxBus.getDefault().post(FollowTabClickEvent(selectedPos))
                }
            })
        }

        ///跟随tab的红点
        mRedDot = BadgeView(context)
        // Position 1 is the moments tab, so the red dot hangs on that tab's view. Its margins are
        // taken from the view's current bounds.
        val attention = requireView().findViewById<PagerSlidingTabStrip>(R.id.tab_strip).getPositionView(1)
        mRedDot.apply {
            setTargetView(attention)
            setBadgeMargin(
                attention.left,
                attention.top + 10,
                attention.right + 5,
                attention.bottom
            )
        }
        // The callback must be set before showRedDotForMomentTab runs, so that any show or hide
        // request it makes reaches mRedDot.
        momentFragment.setBadgeControl(object : FollowMomentFragment.BadgeControl {
            override fun bagControl(isShow: Boolean) {
                mRedDot.showBadgeRedDot(isShow)
            }
        })

        momentFragment.showRedDotForMomentTab()

        // 关注管理
        requireView().findViewById<TextView>(R.id.txt_attention_manager).setOnClickListener {
            // A logged-in user goes to the care page with their uid; anyone else is sent to login
            // first.
            if (LoginUtil.isLogined()) {
                ARouter.getInstance().build("/PersonalCenter/UserCare")
                    .withLong("uid", LoginUtil.getUid())
                    .withBoolean("isHaveBroadcastRemind", true)
                    .navigation(context)
            } else {
                ARouter.getInstance().build("/Login/Main").navigation(context)
            }
        }


        /**********************************关注开启通知栏权限提示**************************************************/

        //******************是否开启了通知权限******************/
        val isNtyEnable = NotificationManagerCompat.from(requireContext().applicationContext).areNotificationsEnabled()
        MLog.error(TAG, "是否开启了通知权限：$isNtyEnable")


        val curTime = System.currentTimeMillis()
        val LIMIT = -1
        val lastTime = CommonPref.instance().getLong("tips_limit_time")
        // Whole days since the last dismissal, because integer division truncates: 7.5 days gives
        // 7 and 6.9 days gives 6.
        val headway = (curTime - lastTime) / 1000 / 60 / 60 / 24
        // A stored value whose Int conversion equals -1 always allows the tip. Otherwise the tip
        // needs at least 7 whole days since it was dismissed, so 6.9 days keeps it hidden.
        val isShowTips = if (lastTime.toInt() == LIMIT) true else headway >= 7
        MLog.error(TAG, "headway的值为：" + headway + "   " + curTime + "     " + lastTime + "    " + isShowTips)

        /***********************七天后再显示****************************/

        if (!isNtyEnable && isShowTips) {
            // The banner appears only when notifications are off and the seven-day rule allows it.
            requireView().findViewById<ConstraintLayout>(R.id.ll_permission_open).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ll_permission_open).visibility = View.GONE
        }
        requireView().findViewById<ConstraintLayout>(R.id.ll_permission_open).setOnClickListener {
            // Build.MANUFACTURER is matched exactly and case-sensitively; every other value opens
            // the general settings screen.
            when {
                "OPPO" == Build.MANUFACTURER -> startColorOSNotificationManager()

                "vivo" == Build.MANUFACTURER -> startFuntouchOSNotificationManager()

                else -> startSettingPage()
            }
            // This hides the banner without writing tips_limit_time, so the banner can show again
            // the next time the view is created while notifications stay off.
            requireView().findViewById<ConstraintLayout>(R.id.ll_permission_open).visibility = View.GONE
        }

        requireView().findViewById<ImageView>(R.id.img_push_open_cancel).setOnClickListener {
            val now = System.currentTimeMillis()
            // Saving the dismissal time starts the seven-day quiet period checked above.
            CommonPref.instance().putLong("tips_limit_time", now)
            requireView().findViewById<ConstraintLayout>(R.id.ll_permission_open).visibility = View.GONE
        }

    }


    internal fun startColorOSNotificationManager() {

        // The property is read once per call, and the value arrives lowercased, or null if it
        // could not be read.
        val osVersion = colorOSVersion

        // A null or empty version means the property was not found or could not be read.
        if (TextUtils.isEmpty(osVersion)) {
            startSettingPage()
            return
        }

        var intent: Intent

        // The comparison is against the lowercased value, so "V2.1" in build.prop also matches
        // here.
        if ("v2.1" == osVersion) {
            intent = Intent()
            intent.component = ComponentName("com.oppo.notification.center", "com.oppo.notification.center.AppDetailActivity")
            intent.putExtra("pkg_name", "com.duowan.mobile")
            intent.putExtra("app_name", BaseAPPPackageUtil.getAppName(context))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Any exception from startActivity, such as a missing target activity, falls back to
            // settings.
            try {
                startActivity(intent)
            } catch (e: Exception) {
                startSettingPage()
            }

        } else if ("v3.0" == osVersion || "v3.0.0" == osVersion) {
            intent = Intent()
            intent.component = ComponentName("com.coloros.notificationmanager", "com.coloros.notificationmanager.AppDetailPreferenceActivity")
            intent.putExtra("pkg_name", "com.duowan.mobile")
            intent.putExtra("app_name", BaseAPPPackageUtil.getAppName(context))
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
            } catch (e: Exception) {
                startSettingPage()
            }

        } else {
            startSettingPage()
        }

    }

    internal fun startFuntouchOSNotificationManager() {

        // Like the other routine, this gets a lowercased value or null and falls back to settings
        // for any unmatched version.
        val osVersion = funtouchOSVersion

        if (TextUtils.isEmpty(osVersion)) {
            startSettingPage()
            return
        }

        var intent: Intent

        // The same system UI package is used for both versions; only the activity class differs.
        if ("2.5" == osVersion) {
            intent = Intent()
            intent.component = ComponentName("com.android.systemui", "com.android.systemui.vivo.common.notification.StatusbarSettingActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
            } catch (e: Exception) {
                startSettingPage()
            }

        } else if ("3.1" == osVersion) {
            intent = Intent()
            intent.component = ComponentName("com.android.systemui", "com.vivo.systemui.statusbar.notification.settings.StatusbarSettingActivity")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            try {
                startActivity(intent)
            } catch (e: Exception) {
                startSettingPage()
            }

        } else {
            startSettingPage()
        }
    }


    /**
     * 前往设置界面
     */
    internal fun startSettingPage() {
        // Opens the top-level settings screen, not a page for this app.
        val intent = Intent(Settings.ACTION_SETTINGS)
        // Throws if the fragment has no context at the time of the click.
        context!!.startActivity(intent)
    }


    /**
     * These getters re-read the property on every access.
     */
    private val colorOSVersion: String?
        get() = getBuildPropFileProperty("ro.build.version.opporom")

    private val funtouchOSVersion: String?
        get() = getBuildPropFileProperty("ro.vivo.os.version")


    private fun getBuildPropFileProperty(property: String): String? {

        var fis: FileInputStream? = null
        var value: String? = null

        try {

            // build.prop is opened from the system root directory. If it cannot be opened, the
            // SystemProperties lookup below is never reached and null is returned.
            fis = FileInputStream(File(Environment.getRootDirectory(), "build.prop"))

            val prop = Properties()
            prop.load(fis)

            // The hidden SystemProperties.get(String) is fetched by reflection and used only when
            // build.prop lacks the key.
            val clz = Class.forName("android.os.SystemProperties")

            val get = clz.getDeclaredMethod("get", String::class.java)

            value = getLowerCaseName(prop, get, property)

        } catch (e: Exception) {
            // Any failure is only printed, and the caller receives null.
            e.printStackTrace()
        }

        return value
    }

    // 先读 build.prop，读不到再取系统属性，结果转为小写
    private fun getLowerCaseName(p: Properties, get: Method, key: String): String? {
        var name = p.getProperty(key)
        if (name == null) {
            try {
                // The method is static, so the receiver is null. A failed invoke or cast is
                // swallowed and leaves name null.
                name = get.invoke(null, key) as String
            } catch (e: Exception) {
            }
        }
        if (name != null) {
            // Lowercasing lets the callers compare against lowercase version literals only.
            name = name.lowercase()
        }
        return name
    }

    /**
     * Besides the statistic, a double tap refreshes whichever page is in front.
     */
    override fun onTabDoubleClick() {
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("55027", "0008")
        autoRefresh()
    }

    override fun onTabChange() {
        CoreManager.getCore(IHiidoStatisticCore::class.java).sendEventStatistic("55027", "0008")
    }

    /**
     * Refreshes only when the fragment becomes visible and the page in front is not moments.
     * Visibility is posted on every change, and the moments red dot is re-checked on showing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        (requireView().findViewById<ViewPager>(R.id.view_pager)?.adapter as? ViewPagerAdapter)?.let {
            val fragment = it.getPrimaryItem()

            if (!hidden && fragment !is FollowMomentFragment) {
                autoRefresh()
            }
        }

        RxBus.getDefault().post(OnFollowPageVisibleChangedEvent(!hidden))

        if (!hidden) {
            momentFragment.showRedDotForMomentTab()
        }
    }

    private fun autoRefresh() {
        (requireView().findViewById<ViewPager>(R.id.view_pager)?.adapter as? ViewPagerAdapter)?.let {
            val fragment = it.getPrimaryItem()
            // Only pages that implement IRefreshToHead can be refreshed; other pages are left as
            // they are.
            if (fragment is IRefreshToHead) {
                fragment.refreshData()
            }
        }
    }

    /**
     * Serves a fixed list of pages. FragmentPagerAdapter calls getItem only when the child manager
     * does not already hold a page for that position.
     */
    class ViewPagerAdapter(fm: FragmentManager, private val fragments: List<Fragment>) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // Titles are indexed by the same positions as the fragments list, so titles needs at
            // least getCount entries.
            return titles[position]
        }

        companion object {

            val titles: List<String> = listOf("直播", "动态")
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, any: Any) {
            super.setPrimaryItem(container, position, any)
            // Every page must extend BaseLinkFragment, or this cast throws. Before the first call,
            // mCurrentView is null, and autoRefresh and onHiddenChanged do nothing.
            mCurrentView = any as BaseLinkFragment<*, *>
        }

        private var mCurrentView: BaseLinkFragment<*, *>? = null
        fun getPrimaryItem(): BaseLinkFragment<*, *>? {
            return mCurrentView
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
