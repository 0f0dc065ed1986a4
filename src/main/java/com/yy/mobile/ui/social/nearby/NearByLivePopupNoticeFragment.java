/*
 * Shows a small notice for one nearby live broadcast, built from the LiveItemInfo that newInstance
 * stores as a Parcelable argument. onCreate reads that info and schedules the fragment to remove
 * itself after DEFAULT_DISMISS_DELAY. onCreateView binds the portrait, name and description,
 * reports a statistic event on each view creation, and makes a tap join the broadcast's channel
 * and report a second event.
 */
package com.yy.mobile.ui.social.nearby;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.CircleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseLinkFragment;
import com.yymobile.core.ICoreManagerBase;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.social.data.LiveItemInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

/**
 * 附近的开播弹窗
 */
public class NearByLivePopupNoticeFragment extends BaseLinkFragment {
    private static final String EXTRA_LIVE_ITEM_INFO = "extra_live_item_info";
    /**
     * The notice is dismissed after 5 * 1000 = 5000 ms.
     */
    private static final long DEFAULT_DISMISS_DELAY = 5 * 1000;

    private CircleImageView ivPortrait;
    private TextView tvName;
    private TextView tvDesc;

    private LiveItemInfo liveInfo;

    public static NearByLivePopupNoticeFragment newInstance(LiveItemInfo liveInfo) {
        NearByLivePopupNoticeFragment fragment = new NearByLivePopupNoticeFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_LIVE_ITEM_INFO, liveInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance. liveInfo can still be null if null was passed in, and the null checks below
        // cover that case.
        liveInfo = getArguments().getParcelable(EXTRA_LIVE_ITEM_INFO);

        // The timer starts in onCreate rather than when the view is shown, so the 5000 ms also
        // cover the time spent building the view.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // commitAllowingStateLoss lets the removal go ahead even if the host's state has
                // already been saved when the timer fires.
                getFragmentManager().beginTransaction().remove(NearByLivePopupNoticeFragment.this).commitAllowingStateLoss();
            }
        }, DEFAULT_DISMISS_DELAY);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.near_by_live_popup_notice, container, false);

        ivPortrait = rootView.findViewById(R.id.ivPortrait);
        tvName = rootView.findViewById(R.id.tvName);
        tvDesc = rootView.findViewById(R.id.tvDesc);
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != liveInfo) {
                    // The channel is joined through sid and ssid, with the anchor uid, template
                    // id, thumbnail and a "near_by_live" source tag taken from liveInfo.
                    JoinChannelIntent.instance(liveInfo.sid ,liveInfo.ssid).anchorUid(liveInfo.uid).src("near_by_live").templateId(liveInfo.tpl).thumb(liveInfo.thumb2).build().joinChannel(getContext());
                    sendPopupNoticeClickStatic();
                }
            }
        });

        // This runs after the views are found, because updateLiveInfo writes to ivPortrait, tvName
        // and tvDesc.
        updateLiveInfo();
        // This sends again whenever the view is recreated, not only once per fragment.
        sendPopupNoticeLoadStatic();
        return rootView;
    }

    private void updateLiveInfo() {
        if(null != liveInfo) {
            // thumb2 is used both as the portrait here and as the join thumbnail; the default
            // portrait drawable is passed along with the URL.
            ImageLoader.loadImage(ivPortrait, liveInfo.thumb2, R.drawable.default_portrait_140_140);
            tvName.setText(liveInfo.name);
            tvDesc.setText(liveInfo.desc);
        }
    }

    private void sendPopupNoticeLoadStatic() {
        // The load event and the click event use the same first code and the user's current uid,
        // and differ only in the second code.
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0005");
    }

    private void sendPopupNoticeClickStatic() {
        ICoreManagerBase.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50018", "0006");
    }
}
