// Stand-in for the host's yymobile_core Darts factory: registers the stand-in host cores.
package com.yy.android.sniper.apt.darts;

import com.yy.android.sniper.api.darts.Darts;
import com.yy.android.sniper.api.darts.DartsFactory;
import com.yy.mobile.ui.dialog.DialogLinkManagerCoreImpl;
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore;
import com.yymobile.core.adposmintor.AdPosMonitorCoreImpl;
import com.yymobile.core.adposmintor.IAdPosMonitorCore;
import com.yymobile.core.auth.AuthCoreImpl;
import com.yymobile.core.auth.IAuthCore;
import com.yymobile.core.channel.ChannelLinkCoreImpl;
import com.yymobile.core.channel.IChannelLinkCore;
import com.yymobile.core.commission.CommissionCoreImpl;
import com.yymobile.core.commission.ICommissionCore;
import com.yymobile.core.feedback.FeedbackCoreImpl;
import com.yymobile.core.feedback.IFeedbackCore;
import com.yymobile.core.foundation.ITinyVideoConfigCore;
import com.yymobile.core.foundation.TinyVideoConfigCoreImpl;
import com.yymobile.core.live.ILiveRoomCore;
import com.yymobile.core.live.LiveCore;
import com.yymobile.core.live.LiveRoomCoreImpl;
import com.yymobile.core.livepush.ILivePushCore;
import com.yymobile.core.livepush.LivePushCoreImpl;
import com.yymobile.core.mobilelive.IMobileLiveCore;
import com.yymobile.core.mobilelive.MobileLiveCoreImpl;
import com.yymobile.core.monitor.IMonitorCore;
import com.yymobile.core.monitor.MonitorCoreImpl;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.pay.PayCoreImpl;
import com.yymobile.core.playtogether.CouponRedPointCoreImpl;
import com.yymobile.core.playtogether.ICouponRedPointCore;
import com.yymobile.core.profile.IProfileCore;
import com.yymobile.core.profile.ProfileCoreImpl;
import com.yymobile.core.setting.ISettingCore;
import com.yymobile.core.setting.SettingCoreImpl;
import com.yymobile.core.sharpgirl.ISharpGirlCore;
import com.yymobile.core.sharpgirl.SharpGirlCoreImpl;
import com.yymobile.core.statistic.HiidoStatisticCoreImpl;
import com.yymobile.core.statistic.IBaseHiidoStatisticCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;
import com.yymobile.core.subscribe.ISubscribeCore;
import com.yymobile.core.subscribe.SubscribeCoreImpl;

import java.util.HashMap;
import java.util.Map;

public final class yymobile_core$$$DartsFactory$$$proxy implements DartsFactory {
    private final Map<Class, Darts> map = new HashMap<>();

    public yymobile_core$$$DartsFactory$$$proxy() {
        HiidoStatisticCoreImpl statistic = new HiidoStatisticCoreImpl();
        put(IHiidoStatisticCore.class, statistic);
        put(IBaseHiidoStatisticCore.class, statistic);
        put(ILivePushCore.class, new LivePushCoreImpl());
        put(ISubscribeCore.class, new SubscribeCoreImpl());
        put(ITinyVideoConfigCore.class, new TinyVideoConfigCoreImpl());
        put(IChannelLinkCore.class, new ChannelLinkCoreImpl());
        put(LiveCore.ILiveCore.class, new LiveCore.LiveCoreImpl());
        put(ISharpGirlCore.class, new SharpGirlCoreImpl());
        put(IAdPosMonitorCore.class, new AdPosMonitorCoreImpl());
        put(ISettingCore.class, new SettingCoreImpl());
        put(IProfileCore.class, new ProfileCoreImpl());
        put(IMobileLiveCore.class, new MobileLiveCoreImpl());
        put(ICouponRedPointCore.class, new CouponRedPointCoreImpl());
        put(IDialogLinkManagerCore.class, new DialogLinkManagerCoreImpl());
        put(IPayCore.class, new PayCoreImpl());
        put(IAuthCore.class, new AuthCoreImpl());
        put(ICommissionCore.class, new CommissionCoreImpl());
        put(IFeedbackCore.class, new FeedbackCoreImpl());
        put(IMonitorCore.class, new MonitorCoreImpl());
        put(ILiveRoomCore.class, new LiveRoomCoreImpl());
        put(com.yymobile.core.social.INearCore.class, com.yymobile.core.social.NearCoreImpl.get());
        put(com.yymobile.core.user.IUserCore.class, new com.yymobile.core.user.UserCoreImpl());
    }

    private void put(Class<?> cls, Object core) {
        map.put(cls, new Darts(true, () -> core));
    }

    @Override
    public Map<Class, Darts> getDartsMap() {
        return map;
    }

    @Override
    public String getDartsFactoryName() {
        return "yymobile_core$$$DartsFactory$$$proxy";
    }
}
