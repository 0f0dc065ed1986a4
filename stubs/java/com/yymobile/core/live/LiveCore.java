// Stand-in for the host's live core: its queries go to the stand-in server, and the answer, if
// any, is posted on the bus as the host core posts it; JoinChannelIntent starts the host's live room as a plain
// intent naming it, with the channel and anchor as extras.
package com.yymobile.core.live;

import android.content.Context;
import android.content.Intent;

import com.yy.mobile.yyprotocol.core.ByteString;
import com.yy.mobile.yyprotocol.core.MarshalContainer;
import com.yy.mobile.yyprotocol.core.Pack;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yy.mobile.yyprotocol.core.Uint64;
import com.yymobile.core.ent.EntServer;
import com.yymobile.core.ent.protos.IEntProtocol;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

public class LiveCore {
    public interface ILiveCore {
        Flowable<ILiveCoreProtocol.PredictionStateRsp> requestPredictionStateRx(List<Integer> eventIds);

        Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionStateRx(int eventId, Uint32 act);

        void sendLiveUids(ArrayList<Long> uids, String biz, int moduleId, String type);

        void requestPreviewPage(int page);

        void requestChannelPreview();

        ArrayList<String> getPreviewBizs();

        String getChoosedNav();

        void notifyClientOnPreviewInfoByBiz(String biz);

        int getPreviewExpandPos();

        void setPreviewExpandPos(int pos, boolean fromEntry);

        void requestPredictionState(List<Integer> eventIds);

        void updatePredictionState(int eventId, Uint32 act);

        void requestTopicListPage(int page);
    }

    public static class ILiveCoreProtocol {
        public static class PredictionStateRsp {
            public Map<Uint32, Uint32> statusMap = new HashMap<>();
        }

        public static class UpdatePredictionStateReq {
            public static final Uint32 KEY_ACT_ORDER = new Uint32(1);
            public static final Uint32 KEY_ACT_DISORDER = new Uint32(2);
        }

        public static class UpdatePredictionStateRsp {
            public Uint32 result = new Uint32(0);
        }

        /** The host's message type numbers of this request are not known; these are the stand-in's. */
        public static class SendEverSeenLiveUidsReq implements IEntProtocol {
            public String imei;
            public String biz;
            public List<Uint64> uids = new ArrayList<>();
            public Map<String, String> extendInfo = new HashMap<>();

            @Override
            public Uint32 getMaxType() {
                return new Uint32(8100);
            }

            @Override
            public Uint32 getMinType() {
                return new Uint32(1);
            }

            @Override
            public void toString(ByteString bs) {
                Pack pack = new Pack().push(imei).push(biz).push(uids.size());
                for (Uint64 uid : uids) {
                    pack.push(uid);
                }
                MarshalContainer.marshalMapStringString(pack, extendInfo);
                bs.setBytes(pack.toBytes());
            }

            @Override
            public void unString(ByteString bs) {
            }
        }
    }

    /** The host's live core: its queries go to the stand-in server, which answers what a test registered. */
    public static class LiveCoreImpl implements ILiveCore {
        @Override
        public Flowable<ILiveCoreProtocol.PredictionStateRsp> requestPredictionStateRx(List<Integer> eventIds) {
            return answer(EntServer.query("ILiveCore.requestPredictionStateRx", eventIds));
        }

        @Override
        public Flowable<ILiveCoreProtocol.UpdatePredictionStateRsp> updatePredictionStateRx(int eventId, Uint32 act) {
            return answer(EntServer.query("ILiveCore.updatePredictionStateRx", eventId, act));
        }

        @Override
        public void sendLiveUids(ArrayList<Long> uids, String biz, int moduleId, String type) {
            EntServer.query("ILiveCore.sendLiveUids", uids, biz, moduleId, type);
        }

        private static <T> Flowable<T> answer(T reply) {
            return reply == null ? Flowable.never() : Flowable.just(reply);
        }

        private final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        private volatile String choosedNav;
        private volatile int previewExpandPos = -1;

        /** Posts the server's answer to a query, if any, on the main thread, as the host core posts it. */
        private void post(String type, Object... args) {
            Object answer = EntServer.query(type, args);
            if (answer != null) {
                handler.post(() -> com.yy.mobile.RxBus.getDefault().post(answer));
            }
        }

        @Override
        public void requestPreviewPage(int page) {
            post("ILiveCore.requestPreviewPage", page);
        }

        @Override
        public void requestChannelPreview() {
            post("ILiveCore.requestChannelPreview");
        }

        /** The preview categories, as the server lists them. */
        @Override
        public ArrayList<String> getPreviewBizs() {
            return EntServer.query("ILiveCore.getPreviewBizs");
        }

        @Override
        public String getChoosedNav() {
            return choosedNav;
        }

        /** Chooses a category and asks the server for its previews. */
        @Override
        public void notifyClientOnPreviewInfoByBiz(String biz) {
            choosedNav = biz;
            post("ILiveCore.notifyClientOnPreviewInfoByBiz", biz);
        }

        @Override
        public int getPreviewExpandPos() {
            return previewExpandPos;
        }

        /** Keeps the expanded row as given; the host's meaning of the entry flag is not known. */
        @Override
        public void setPreviewExpandPos(int pos, boolean fromEntry) {
            previewExpandPos = pos;
        }

        @Override
        public void requestPredictionState(List<Integer> eventIds) {
            post("ILiveCore.requestPredictionState", new ArrayList<>(eventIds));
        }

        @Override
        public void updatePredictionState(int eventId, Uint32 act) {
            post("ILiveCore.updatePredictionState", eventId, act);
        }

        @Override
        public void requestTopicListPage(int page) {
            post("ILiveCore.requestTopicListPage", page);
        }
    }
    public static class JoinChannelIntent {
        private final Intent intent = new Intent("com.yy.mobile.host.LiveRoom");

        public static JoinChannelIntent instance(long sid, long ssid) {
            JoinChannelIntent joinChannelIntent = new JoinChannelIntent();
            joinChannelIntent.intent.putExtra("sid", sid).putExtra("ssid", ssid);
            return joinChannelIntent;
        }

        public JoinChannelIntent src(String src) {
            intent.putExtra("src", src);
            return this;
        }

        public JoinChannelIntent extendInfo(HashMap<String, String> extendInfo) {
            intent.putExtra("extendInfo", extendInfo);
            return this;
        }

        public JoinChannelIntent anchorUid(long uid) {
            intent.putExtra("anchorUid", uid);
            return this;
        }

        public JoinChannelIntent build() {
            return this;
        }

        public void joinChannel(Context context) {
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        public JoinChannelIntent templateId(String tpl) {
            intent.putExtra("templateId", tpl);
            return this;
        }

        public JoinChannelIntent thumb(String thumb) {
            intent.putExtra("thumb", thumb);
            return this;
        }

        public JoinChannelIntent type(int type) {
            intent.putExtra("type", type);
            return this;
        }
    }
}
