/*
 * Backs a live-notice list view with its own copy of the subscription list handed to setData. Each
 * row shows the anchor's name. Tapping the row joins that anchor's channel and then calls
 * itemClick on the callback. The unfollow button unsubscribes the anchor, removes the row from the
 * copy and reports the remaining count through cancelFollow.
 */
package com.yy.mobile.ui.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.basicfunction.livenotice.model.SubscriptionInfo;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.subscribe.ISubscribeCore;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the live-notice list: a tap enters the anchor's channel, the unfollow button removes
 * the row and reports how many are left.
 */
public class HomeLiveNoticeAdapter extends BaseAdapter {

    /**
     * Implemented by the hosting page. cancelFollow receives the row count after the removal, so 0
     * means the list has just become empty.
     */
    public interface OnClickCallBack {
        void cancelFollow(int size);

        void itemClick();
    }

    private final Context mContext;
    private final OnClickCallBack mCallBack;
    private final List<SubscriptionInfo> mData = new ArrayList<>();

    public HomeLiveNoticeAdapter(Context context, OnClickCallBack callBack) {
        mContext = context;
        mCallBack = callBack;
    }

    /**
     * Copies the references into the adapter's own list, so later changes to the caller's list do
     * not reach the rows, and removals here do not reach the caller's list.
     */
    public void setData(List<SubscriptionInfo> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public SubscriptionInfo getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Both listeners are set again on every bind, so
        // a reused row acts on its new item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_live_notice, parent, false);
        }
        final SubscriptionInfo info = getItem(position);
        ((TextView) convertView.findViewById(R.id.live_notice_item_name)).setText(info.getName());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinChannelIntent.instance(info.topCid, info.subCid).anchorUid(info.uid).build().joinChannel(mContext);
                mCallBack.itemClick();
            }
        });
        convertView.findViewById(R.id.live_notice_item_unfollow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoreFactory.getCore(ISubscribeCore.class).unSubscribe(info.uid);
                // Removes the row by its captured item through equals rather than by index, so the
                // right row goes even after earlier removals have shifted positions.
                mData.remove(info);
                notifyDataSetChanged();
                // Reported after the list is refreshed; with three rows, one unfollow reports 2.
                mCallBack.cancelFollow(mData.size());
            }
        });
        return convertView;
    }
}
