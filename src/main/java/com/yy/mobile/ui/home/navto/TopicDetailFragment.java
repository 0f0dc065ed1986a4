/*
 * Shows a topic's entries in a list. onViewCreated binds the fragment so that onTopicDetailInfo
 * receives topic data from the plugin bus, and onDestroyView unbinds it. Each delivery clears the
 * status view, then shows a network error or an empty notice, or fills the adapter. Each row shows
 * the entry's picture, name and description, and a tap on its container routes the entry's url
 * through ARouter.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicDetailInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yymobile.core.live.livedata.SpeItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题详情: the entries of a topic, as the plug-in bus delivers them; a row opens its url.
 */
public class TopicDetailFragment extends PagerFragment {
	private TopicDetailAdapter mAdapter;

	/**
	 * The arguments bundle is empty, so nothing has to be supplied to create the page.
	 */
	public static TopicDetailFragment newInstance() {
		TopicDetailFragment fragment = new TopicDetailFragment();
		fragment.setArguments(new Bundle());
		return fragment;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_living_topic_detail, container, false);
		ListView listView = view.findViewById(R.id.living_topic_detail_list_view);
		// onTopicDetailInfo relies on this adapter. It exists in time because the binder is bound
		// in onViewCreated, which runs after onCreateView.
		mAdapter = new TopicDetailAdapter(getActivity());
		listView.setAdapter(mAdapter);
		return view;
	}

	/**
	 * 收到专题详情数据
	 */
	@BusEvent(busType = 1, busName = "plugin_pluginunionmain")
	public void onTopicDetailInfo(ILiveCoreClient_onTopicDetailInfo_EventArgs busEventArgs) {
		ArrayList<SpeItemInfo> data = busEventArgs.getData();
		hideStatus();
		// A null list or code -1 counts as a network failure, and the adapter keeps whatever rows
		// it already held.
		if (data == null || busEventArgs.getCode() == -1) {
			showNetworkErr();
		} else if (data.size() == 0) {
			mAdapter.setData(data);
			showNoData(R.drawable.mobile_live_personal_replay_no_data, "暂无专题，请稍后再来");
		} else {
			mAdapter.setData(data);
		}
	}

	private class TopicDetailAdapter extends BaseAdapter {
		private Context mContext;
		private List<SpeItemInfo> mData = new ArrayList<SpeItemInfo>();

		TopicDetailAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		@Override
		public SpeItemInfo getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every field and the click listener are set again on each bind, so a recycled row
			// shows only this item.
			final SpeItemInfo item = getItem(position);
			if (convertView == null) {
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_lvbc_feature_list, parent, false);
			}
			ImageLoader.loadImage(item.pic, (RecycleImageView) convertView.findViewById(R.id.mob_lvbc_thumb_l),
					ImageConfig.defaultImageConfig(), R.drawable.mobile_live_default_background);
			((TextView) convertView.findViewById(R.id.mob_lvbc_topicname)).setText(item.name);
			((TextView) convertView.findViewById(R.id.mob_lvbc_topicdesc)).setText(item.desc);
			convertView.findViewById(R.id.mob_lvbc_container_l).setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// An entry without a url does nothing when tapped.
					if (!TextUtils.isEmpty(item.url)) {
						ARouter.getInstance().build(Uri.parse(item.url)).navigation(mContext);
					}
				}
			});
			return convertView;
		}

		/**
		 * Copies into the adapter's own list before refreshing the rows.
		 */
		public void setData(List<SpeItemInfo> data) {
			mData.clear();
			mData.addAll(data);
			notifyDataSetChanged();
		}
	}

	// Sniper Generate
	private EventBinder mTopicDetailFragmentSniperEventBinder;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The binder is made once per fragment and reused if the view is built again after
		// onDestroyView has unbound it.
		if (mTopicDetailFragmentSniperEventBinder == null) {
			mTopicDetailFragmentSniperEventBinder = new TopicDetailFragment$$EventBinder();
		}
		mTopicDetailFragmentSniperEventBinder.bindEvent(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Unbinding when the view is torn down stops bus events from reaching a page whose list
		// view is gone.
		super.onDestroyView();
		if (mTopicDetailFragmentSniperEventBinder != null) {
			mTopicDetailFragmentSniperEventBinder.unBindEvent();
		}
	}

	// ENDGenerate
}
