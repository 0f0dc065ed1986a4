/*
 * Provides the single plugin entry object for the host. initialize wires up global services in a
 * fixed order: the event bus, Darts factories, the app context, ARouter and the plugin route map,
 * JS binders, link and URI routers, and feature kinds. It starts the startup tasks last. mainEntry
 * reads an intent's action string and routes it to a core service call, an RxBus post or an
 * activity or web-view launch. Any action it does not recognise goes to DelayTaskImpl.
 */
package com.yy.mobile.plugin.pluginunionmain

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup

import com.alibaba.android.arouter.core.ARouterHook
import com.alibaba.android.arouter.facade.annotation.PluginInitalizer
import com.alibaba.android.arouter.facade.template.IPluginInitalizer
import com.alibaba.android.arouter.launcher.ARouter
import com.duowan.mobile.jsannotation.PluginInit
import com.duowan.mobile.main.kinds.Kinds
import com.yy.android.small.pluginbase.IPluginEntryPoint
import com.yy.android.small.pluginbase.IPluginManager
import com.yy.android.sniper.annotation.sneak.DartsInitialize
import com.yy.android.sniper.api.darts.DartsApi
import com.yy.android.sniper.apt.darts.`mainapi$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`pluginunionmain$$$DartsFactory$$$proxy`
import com.yy.android.sniper.apt.darts.`yymobile_core$$$DartsFactory$$$proxy`
import com.yy.hiidostatis.defs.obj.Property
import com.yy.mobile.RxBus
import com.yy.mobile.YYMobileApp
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.config.BasicConfig
import com.yy.mobile.js.JsBinders
import com.yy.mobile.plugin.PluginEntryEvent
import com.yy.mobile.plugin.homeapi.model.NotInterestedReqInfo
import com.yy.mobile.plugin.main.init.DelayTaskImpl
import com.yy.mobile.task.StartupManager
import com.yy.mobile.ui.home.uninterested.protocol.UninterestedCore
import com.yy.mobile.ui.home.uninterested.protocol.UnInterestedProtocol
import com.yy.mobile.ui.home.utils.LivingHomeChannelUtils
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.rest.LivingApiList
import com.yy.mobile.ui.utils.rest.base.UriRouter
import com.yy.mobile.ui.ylink.YLink
import com.yy.mobile.util.FP
import com.yy.mobile.util.RxUtils
import com.yy.mobile.util.log.MLog
import com.yymobile.core.CoreFactory
import com.yymobile.core.CoreManager
import com.yymobile.core.livepush.ILivePushCore
import com.yymobile.core.statistic.IHiidoStatisticCore
import com.yymobile.core.subscribe.ISubscribeCore

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlin.jvm.JvmField

@PluginInit
enum class PluginEntryPoint : IPluginEntryPoint {
    INSTANCE;

    private val TAG = "MainPluginEntryPoint"

    @PluginInitalizer
    @JvmField var initalizer : IPluginInitalizer? = null

    /**
     * The steps run in order. ARouter is initialised before inject and addPluginRouteMap are
     * called on its instance, and StartupManager starts only after the routers, binders and
     * feature map are registered.
     */
    override fun initialize(manager: IPluginManager) {
        MLog.info(TAG, "initialize")
        // 单例初始化
        PluginBus.get()

        dartsInitialize()

        // This cast throws ClassCastException if the configured app context is not an Application,
        // and the same applies to the cast passed to ARouter.init.
        YYMobileApp.gContext = BasicConfig.getInstance().appContext as Application
        ARouterHook.changeImplement()
        ARouter.init(BasicConfig.getInstance().appContext as Application)
        ARouter.getInstance().inject(this)
        ARouter.getInstance().addPluginRouteMap(initalizer)
        JsBinders.initPlugin(this)
        YLink.init()
        UriRouter.register(LivingApiList())

        // The spread operator passes the generated name array as separate varargs.
        Kinds.addFeatureMap(*BuildConfig.KINDS_INJECT_NAME_ARRAY)

        StartupManager.instance().start()
    }

    /**
     * action define in other module which is impl in main module.
     */
    fun mainEntry(intent: Intent, activity: Activity?, parentView: ViewGroup?) {
        // If the intent has no action, the method does nothing at all.
        val action: String? = intent.action
        @Suppress("UNCHECKED_CAST")
        if (action !== null) {
            MLog.info("pluginunionmainEntry", "main entry action: %s", action)
            if (TextUtils.equals("RE_INVOKE_NOTICE_REQ", action)) {
                CoreManager.getCore(ILivePushCore::class.java).reinvokeNoticeReq()
            } else if (action == "TASK_JOIN_CHANNEL") {
                val bundle = intent.extras
                if (null != bundle) {
                    // The cast is unchecked, so the map's key and value types are not verified at
                    // runtime.
                    val joinChannelInfo = bundle.getSerializable("joinChannelInfo") as HashMap<String, String>
                    if (joinChannelInfo !== null)
                        LivingHomeChannelUtils.joinChannel(activity, joinChannelInfo)
                }

            } else if (TextUtils.equals("TASK_UN_INTERESTED_REQ", action)) {

                // If the "value" extra is missing or has another type, the cast throws here,
                // outside any try block.
                val notInterestedReqInfo = intent.getSerializableExtra("value") as NotInterestedReqInfo
                // The request runs on the IO scheduler. A success posts the response's info object
                // to RxBus, and an error goes to the shared error consumer under this tag.
                UninterestedCore.getInstance().sendUnInterested(notInterestedReqInfo)
                        .subscribeOn(Schedulers.io()).subscribe(
                                Consumer<UnInterestedProtocol.NotInterestedResp> {
                                    RxBus.getDefault().post(it.mNotInterestedRespInfo)
                                },
                                RxUtils.errorConsumer("pluginunionmainEntry", "NotInterestedResp:err"))

            } else if (TextUtils.equals("QUERY_BOOK_ANCHOR_BATCH_REQ", action)) {
                // userId is 0 when the extra is absent.
                val userId = intent.getLongExtra("userId", 0)
                val userIds = intent.getSerializableExtra("uidList") as ArrayList<Long>
                // The batch query is skipped when the user is not logged in or the uid list is
                // empty.
                if (!LoginUtil.isLogined() || FP.empty(userIds)) {
                    return
                }
                CoreManager.getCore(ISubscribeCore::class.java).queryBookAnchorBatchReq(userId, userIds)
            } else if (TextUtils.equals("START_NEW_ACTIVITY", action)) {

                val targetActivityFullName = intent.getStringExtra("target_activity")
                // The catch block logs any failure from building the component or starting the
                // activity, for example an unknown class name, so the caller never sees it.
                try {
                    if (!TextUtils.isEmpty(targetActivityFullName)) {
                        // The component resolves the class name against the package of the given
                        // activity.
                        val component = ComponentName(activity, targetActivityFullName)
                        val targetIntent = Intent()
                        targetIntent.component = component
                        activity?.startActivity(targetIntent)
                    }

                    // The statistic is sent only after a launch attempt whose target name contains
                    // QrCodeScanActivity. The emptiness check above guarantees the name is
                    // non-null before the !! operator.
                    if (!TextUtils.isEmpty(targetActivityFullName)) {
                        if (targetActivityFullName!!.contains("QrCodeScanActivity")) {
                            val pro = Property()
                            pro.putString("key1", "3");
                            CoreFactory.getCore(IHiidoStatisticCore::class.java).sendEventStatistic(
                                    LoginUtil.getUid(),
                                    "53801",
                                    "0002",
                                    pro
                            )
                        }
                    }
                } catch (throwable: Throwable) {
                    MLog.error("pluginunionmainEntry", "%s", throwable)
                }
            } else if (TextUtils.equals("START_MAIN", action)) {
                RxBus.getDefault().post(PluginEntryEvent("88", true))
            } else if (TextUtils.equals("START_H5_ACTIVITY", action)) {
                MLog.info("pluginunionmainEntry", "START_H5_ACTIVITY")
                val targetH5Url = intent.getStringExtra("target_h5_url")
                // When no activity is supplied, the application context is used to open the web
                // view.
                val navContext = activity ?: BasicConfig.getInstance().appContext
                NavigationUtils.toJSSupportedWebViewByApplication(navContext, targetH5Url)
            } else {
                // Actions not handled above are forwarded unchanged with the same activity, intent
                // and parent view.
                DelayTaskImpl.getInstance().dispatcher(activity, intent, parentView)
            }
        }
    }

    /**
     * terminate does nothing, so nothing set up in initialize is released here.
     */
    override fun terminate(manager: IPluginManager) {

    }

    /**
     * Darts 注册 (静默)
     */
    @DartsInitialize(automatic = false)
    private fun dartsInitialize() {
        // All three generated factory proxies are registered in a single init call.
        DartsApi.init(
                `mainapi$$$DartsFactory$$$proxy`(),
                `pluginunionmain$$$DartsFactory$$$proxy`(),
                `yymobile_core$$$DartsFactory$$$proxy`()
        )
    }
}
