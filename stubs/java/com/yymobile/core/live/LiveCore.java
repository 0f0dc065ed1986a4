// Stand-in for the host's live core; JoinChannelIntent starts the host's live room as a plain
// intent naming it, with the channel and anchor as extras.
package com.yymobile.core.live;

import android.content.Context;
import android.content.Intent;

public class LiveCore {
    public static class JoinChannelIntent {
        private final Intent intent = new Intent("com.yy.mobile.host.LiveRoom");

        public static JoinChannelIntent instance(long sid, long ssid) {
            JoinChannelIntent joinChannelIntent = new JoinChannelIntent();
            joinChannelIntent.intent.putExtra("sid", sid).putExtra("ssid", ssid);
            return joinChannelIntent;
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
    }
}
