// Stand-in for the host's share dialog, which is not rebuilt: it records what it was asked to share.
package com.yy.mobile.ui.utils.share;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpdtShareAction {
    public final List<String> shared = new ArrayList<>();

    public void showShareDialog(Context context, String title, String content, String url, String imageUrl) {
        shared.add(title + "|" + content + "|" + url + "|" + imageUrl);
    }
}
