/*
 * Counts app launches per installed version in CommonPref and shows a rating prompt once, on the
 * 21st launch of the same version. The prompt is added to the home activity by dispatching a
 * ChangeViewInHomeActivityDirectionAction to YYStore. Each of its three buttons dispatches a
 * matching removal action. The second button also opens feedback, and the third opens the app
 * market. The stored version string and counter persist across instances, while the inflated view
 * is cached per instance.
 */
package com.yy.mobile.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.config.BasicConfig;
import com.yy.mobile.plugin.homeapi.action.ChangeViewInHomeActivityDirectionAction;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.util.VersionUtil;
import com.yy.mobile.util.log.MLog;
import com.yy.mobile.util.pref.CommonPref;

public class HaopinLayout {
    private static final String TAG = "HaopinLayout";
    private Context mContext;
    /**
     * Preference key for the launch counter, which is reset to 1 whenever the stored version
     * differs from the running one.
     */
    private static String START_TIMES = "yy_launcher_start_times";
    /**
     * Preference key for the version name seen on the last call; an empty value marks the first
     * call ever.
     */
    private static String APP_VERSION = "app_version";

    /**
     * Launch number on which the prompt appears; the counter is never stored above this value.
     */
    private static int MAX_START_TIMES = 21;
    // 五星好评
    private View mFiveStartPraiseLayout;

    /**
     * The context is kept for inflating the prompt and for the feedback and market navigation in
     * its click handlers.
     */
    public HaopinLayout(Context context) {
        mContext = context;
    }

    /**
     * Call once per launch; each call advances the counter, so extra calls in one launch bring the
     * prompt forward.
     */
    public void initHaopingView() {
        String appVersion = CommonPref.instance().getString(APP_VERSION);
        // First call ever: this launch counts as 1 and the current version is recorded.
        if (FP.empty(appVersion)) {
            CommonPref.instance().putInt(START_TIMES, 1);
            CommonPref.instance().putString(APP_VERSION, VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());
        } else {
            String appVersionNow = VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot();
            // A new version restarts the count at 1, so every version gets its own prompt.
            if (!(appVersion.equals(appVersionNow))) {
                CommonPref.instance().putInt(START_TIMES, 1);
                CommonPref.instance().putString(APP_VERSION, appVersionNow);
            } else {
                int startTimes = CommonPref.instance().getInt(START_TIMES);
                startTimes += 1;
                // Caps the stored value at 21. Example: stored 20 becomes 21 and is saved; stored
                // 21 gives 22, which is not saved, so the counter stays at 21.
                if (startTimes < (MAX_START_TIMES + 1)) {
                    CommonPref.instance().putInt(START_TIMES, startTimes);
                    MLog.info(TAG, "shobal-d startTimes=" + startTimes + ",appVersion=" + appVersion + ",appVersionNow=" + VersionUtil.getLocalVer(BasicConfig.getInstance().getAppContext()).getVersionNameWithoutSnapshot());
                }
                // Only the exact value 21 shows the prompt; every later launch of the same version
                // computes 22 and skips it, so it appears once per version.
                if (startTimes == MAX_START_TIMES) {
                    // The add action is dispatched only when this instance first inflates the
                    // view; a second hit on the same instance only makes the cached view visible
                    // again.
                    if (mFiveStartPraiseLayout == null) {
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        mFiveStartPraiseLayout = inflater.inflate(R.layout.haopin_layout, null);
                        // The add action and the three removal actions below differ only in their
                        // second argument (true here, false there). They share direction 2 and tag
                        // "haoping", so the removals target the same view.
                        ChangeViewInHomeActivityDirectionAction insertViewToHomeActivityPublicContainerAction =
                                new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout,
                                        true,
                                        5,
                                        false);
                        insertViewToHomeActivityPublicContainerAction.setHomeViewDirection(2);
                        insertViewToHomeActivityPublicContainerAction.setTag("haoping");
                        YYStore.INSTANCE.dispatch(insertViewToHomeActivityPublicContainerAction);
                    }
                    mFiveStartPraiseLayout.setVisibility(View.VISIBLE);
                    // Every button's handler removes the prompt after its own action, so any
                    // choice closes it.
                    Button goodCommentBtn1 = mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_1);
                    goodCommentBtn1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChangeViewInHomeActivityDirectionAction removeViewFromHomeActivityPublicContainerAction =
                                    new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout,
                                            false,
                                            5,
                                            false);
                            removeViewFromHomeActivityPublicContainerAction.setHomeViewDirection(2);
                            removeViewFromHomeActivityPublicContainerAction.setTag("haoping");
                            YYStore.INSTANCE.dispatch(removeViewFromHomeActivityPublicContainerAction);
                        }
                    });
                    Button goodCommentBtn2 = mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_2);
                    goodCommentBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens feedback with a null URL before removing the prompt.
                            NavigationUtils.toFeedBack(mContext, null);
                            ChangeViewInHomeActivityDirectionAction removeViewFromHomeActivityPublicContainerAction =
                                    new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout,
                                            false,
                                            5,
                                            false);
                            removeViewFromHomeActivityPublicContainerAction.setHomeViewDirection(2);
                            removeViewFromHomeActivityPublicContainerAction.setTag("haoping");
                            YYStore.INSTANCE.dispatch(removeViewFromHomeActivityPublicContainerAction);
                        }
                    });
                    Button goodCommentBtn3 = mFiveStartPraiseLayout.findViewById(R.id.haopin_btn_3);
                    goodCommentBtn3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Sends the user to the app market, then removes the prompt.
                            NavigationUtils.toAppMarket(mContext);
                            ChangeViewInHomeActivityDirectionAction removeViewFromHomeActivityPublicContainerAction =
                                    new ChangeViewInHomeActivityDirectionAction(mFiveStartPraiseLayout,
                                            false,
                                            5,
                                            false);
                            removeViewFromHomeActivityPublicContainerAction.setHomeViewDirection(2);
                            removeViewFromHomeActivityPublicContainerAction.setTag("haoping");
                            YYStore.INSTANCE.dispatch(removeViewFromHomeActivityPublicContainerAction);
                        }
                    });
                }
            }
        }
    }
}
