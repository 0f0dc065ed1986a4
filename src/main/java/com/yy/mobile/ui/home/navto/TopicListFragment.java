/*
 * Shows a paged list of topics with pull-to-refresh and load-on-scroll, fetching each page through
 * ILiveCore.requestTopicListPage and receiving the reply as an onTopicListInfo bus event. The
 * event binding is made in onViewCreated and released in onDestroyView. Every request posts a
 * 10-second timeout task, and the reply cancels it. The request side and the reply side share
 * mPageNo and isClear: the reply rolls the page number back on failure and uses isClear to decide
 * whether the adapter replaces or appends rows.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onTopicListInfo_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.LiveCore.ILiveCore;
import com.yymobile.core.live.livedata.SpeItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 专题列表展示
 */
public class TopicListFragment extends PagerFragment implements IRefreshToHead {
	private PullToRefreshListView mListView;
	private EndlessListScrollListener mEndlessListScrollListener;
	private TopicListAdapter mAdapter;
	/**
	 * Page most recently requested. It starts at startPageNo, loadMoreData raises it by one, and a
	 * failed or timed-out request lowers it again, never below startPageNo.
	 */
	private int mPageNo = 1;
	private final int startPageNo = 1;
	private int index = -1;
	/**
	 * Set by reLoadData (true) or loadMoreData (false) and read only when a reply arrives, so a
	 * reply is applied with the value left by the latest request.
	 */
	private boolean isClear;
	/**
	 * Taken from the reply's isLast flag and checked in shouldLoadData, so once the last page has
	 * arrived, scrolling stops asking for more.
	 */
	private boolean isLastPage = false;
	public static TopicListFragment newInstance() {
		TopicListFragment fragment = new TopicListFragment();
		Bundle bundle = new Bundle();
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Bundle args = getArguments();
	}
	
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view =  inflater.inflate(R.layout.fragment_living_topic_list, container, false);

		// 获取专题列表ListView引用
		mListView = view.findViewById(R.id.living_topic_list_view);

		// 置下拉刷新事件监听器
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				reLoadData();
			}
		});

		// 置ListView Adapter
		mAdapter = new TopicListAdapter(getActivity());
		mListView.setAdapter(mAdapter);
		mListView.getRefreshableView().setSelector(R.drawable.transparent);

		mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.living_topic_container));
		mEndlessListScrollListener.setVisibleThreshold(3);
		mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
			@Override
			public void onLoadData() {
				// With no network the request is skipped, but both loading indicators are still
				// completed so they do not stay visible.
				if (checkNetToast()) {
					loadMoreData();
				} else {
					mEndlessListScrollListener.onLoadComplete();
					mListView.onRefreshComplete();
				}
			}

			@Override
			public boolean shouldLoadData() {
				return checkNetToast() && !isLastPage;
				}
		});
		mListView.setOnScrollListener(mEndlessListScrollListener);
		
		showLoading(view);
		// 加载数据, isClear这里默认传入true
		reLoadData();
		
		return view;
	}

	@Override
	public void onPageScrollComplete(int position) {
		super.onPageScrollComplete(position);
		// 如果当前无数据是，需要加载数据，否则不加载
		if (mAdapter != null && mAdapter.getCount() == 0) {
			if (isNetworkAvailable()) {
				reLoadData();
			}
		}
	}
	
	// 只调用reLoadData()或者loadMoreData()
	private void loadData (){
		// The timeout is posted before the request. A reply removes it with removeCallbacks, which
		// drops every pending post of this Runnable, even when several loads overlapped.
		getHandler().postDelayed(checkRequestTimeoutTask,10000);
		CoreFactory.getCore(ILiveCore.class).requestTopicListPage(mPageNo);
	}
	

	/**
	 * Restarts at the first page, with isClear set so the reply replaces the whole list instead of
	 * appending to it.
	 */
	private void reLoadData() {
		isClear = true;
		mPageNo = startPageNo;
		loadData();
	}

	private void loadMoreData() {
		isClear = false;
		// The page number advances before the request goes out; a failed or timed-out request
		// gives it back, so the next load-more asks for the same page again.
		mPageNo++;
		loadData();
	}

	private void finishLoadData() {
		if (mListView != null) {
			mListView.onRefreshComplete();
		}
		if (mEndlessListScrollListener != null) {
			mEndlessListScrollListener.onLoadComplete();
		}
	}

	/** 检测刷新超时线程 */
	private Runnable checkRequestTimeoutTask = new Runnable() {
		@Override
		public void run() {
			// Fires only if no reply came within 10 seconds. It completes the indicators and gives
			// back the page advanced by loadMoreData (for example 3 becomes 2, so the next
			// load-more asks for page 3 again). It shows the full error view only when there is
			// nothing to show.
			finishLoadData();
			if (mPageNo > startPageNo) {
				mPageNo--;
			}
			if (mAdapter != null && mAdapter.getCount() > 0) {
				checkNetToast();
			} else {
				showNetworkErr();
			}
		}
	};

	public View.OnClickListener getLoadListener() {
		return mOnclick;
	}

	public View.OnClickListener getNoMobileLiveDataListener() {
		return mOnclick;
	}

	/**
	 * Shared by both listener getters: it shows the loading state and restarts from the first
	 * page.
	 */
	View.OnClickListener mOnclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showLoading();
			reLoadData();
		}
	};


	private boolean mHasRequest;

	/**
	 * 收到专题列表数据
	 * @param busEventArgs 获取到的数据
	 */
	@BusEvent
	public void onTopicListInfo(ILiveCoreClient_onTopicListInfo_EventArgs busEventArgs) {
		int code = busEventArgs.getCode();
		ArrayList<SpeItemInfo> data = busEventArgs.getData();
		int page = busEventArgs.getPage();
		int isLast = busEventArgs.getIsLast();
		mHasRequest = false;
		// Cancels the pending timeout first, so it cannot later roll back the page or show an
		// error for a request that has already answered.
		getHandler().removeCallbacks(checkRequestTimeoutTask);
		mEndlessListScrollListener.onLoadComplete();
		mListView.onRefreshComplete();
		hideStatus();
		// 请求结果无效
		if (data == null || code == -1) {
			// Rolls back only when the failed reply is for the page currently held. For example,
			// with mPageNo 3, a failed reply for page 3 sets it to 2, while a late failed reply
			// for page 2 leaves it at 3.
			if (page == mPageNo && mPageNo > startPageNo) {
				mPageNo--;
			}
			// 如果listview当前无数据展示，直接将错误页面展示在fragment上
			if (mAdapter != null && mAdapter.getCount() > 0) {
				checkNetToast();
			} else {
				showNetworkErr();
			}
		} else {
			// isLastPage changes only on a valid reply; failures keep the previous value.
			this.isLastPage = isLast == 1;
			// 设置数据
			if (data == null || data.size() == 0) {
				// An empty first page clears the list and shows the no-data view. An empty later
				// page leaves the rows already shown unchanged.
				if (page == 1) {
					mAdapter.clearData();
					showNoData(R.drawable.mobile_live_personal_replay_no_data, "暂无专题，请稍后再来");
				}
			} else {
				// Replaces or appends according to isClear, and adds a footer row when this is the
				// last page.
				mAdapter.setData(data, isClear, isLastPage);
			}
		}
	}


	/**
	 * Resets to the first page and requests it directly when online, posting the same timeout.
	 * Offline, it shows the reload view instead of sending a request.
	 */
	private void loadPage(boolean isShow, View view) {
		if (isShow) {
			showLoading(view, 0, 0);
		}

		boolean isNetWork = isNetworkAvailable();
		if (isNetWork) {
			getHandler().postDelayed(checkRequestTimeoutTask, 10000);
			LoginUtil.getUid();
			mPageNo = startPageNo;
			CoreFactory.getCore(ILiveCore.class).requestTopicListPage(mPageNo);
		} else if (!isNetWork) {
			showReload(view, 0, 0);
		}
	}

	@Override
	public void refreshData() {
		// 滚动到列表头，并刷新列表数据
		if (mListView != null) {
			// Jumping to the first row is posted 10 ms later, while the reload request goes out at
			// once.
			getHandler().postDelayed(new Runnable() {
				@Override
				public void run() {
					mListView.getRefreshableView().setSelection(0);
				}
			}, 10);
			reLoadData();
		}
	}

	/**
	 * mData holds the topic items plus, after the last page, one extra SpeItemInfo whose viewType
	 * marks it as the footer.
	 */
	private class TopicListAdapter extends BaseAdapter {

		private Context mContext;
		private  final static int ITEM_TYPE_TOPIC = 0;
		private  final static int ITEM_TYPE_FOOTER = 1;
		private  final static int TYPE_COUNT = 3;
		private List<SpeItemInfo> mData = new ArrayList<SpeItemInfo>();

		TopicListAdapter(Context context) {
			mContext = context;
		}

		@Override
		public int getCount() {
			return mData.size();
		}

		/**
		 * 取出位置的数据
		 */
		@Override
		public SpeItemInfo getItem(int position) {
			return mData.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * Rows whose viewType is neither topic nor footer get IGNORE_ITEM_VIEW_TYPE, so ListView
		 * does not recycle them. The values returned stay below getViewTypeCount, as ListView
		 * requires.
		 */
		@Override
		public int getItemViewType(int position) {
			if (getItem(position).viewType == ITEM_TYPE_TOPIC) {
				return ITEM_TYPE_TOPIC;
			} else if (getItem(position).viewType == ITEM_TYPE_FOOTER) {
				return ITEM_TYPE_FOOTER;
			}
			return IGNORE_ITEM_VIEW_TYPE;
		}


		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		private void doOnClick(SpeItemInfo item){
			if (!TextUtils.isEmpty(item.url)) {
				ARouter.getInstance().build(Uri.parse(item.url)).navigation(mContext);
			}
		}


		/**
		 * Kept as a field and overwritten on every topic row, so it only ever refers to the row
		 * being bound in the current getView call.
		 */
		private ViewHolder holder;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			final SpeItemInfo item = getItem(position);
			// A topic view is inflated and measured only when no recycled view is given; a
			// recycled one reuses the ViewHolder stored in its tag.
			if (item.viewType==ITEM_TYPE_TOPIC){
				if (convertView == null) {
					convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_lvbc_feature_list, parent, false);
					holder = new ViewHolder();

					holder.container = convertView.findViewById(R.id.mob_lvbc_container_l);
					holder.pic = convertView.findViewById(R.id.mob_lvbc_thumb_l);
					holder.topicName = convertView.findViewById(R.id.mob_lvbc_topicname);
					holder.topicDesc =convertView.findViewById(R.id.mob_lvbc_topicdesc);

					// 图片宽度铺满屏幕，高度按16:9计算
					DisplayMetrics dm = getResources().getDisplayMetrics();
					int wScreen = dm.widthPixels;
					RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams)holder.pic.getLayoutParams();
					para.width = dm.widthPixels;
					// For example, a 1080-pixel-wide screen gives 1080 * 9 / 16 = 607, with
					// integer division dropping the .5.
					para.height = ( wScreen * 9) / 16;
					holder.pic.setLayoutParams(para);

					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				if (item != null) {
					ImageLoader.loadImage(item.pic, holder.pic, ImageConfig.defaultImageConfig(),R.drawable.mobile_live_default_background);
					holder.topicName.setText(item.name);
					holder.topicDesc.setText(item.desc);
					holder.container.setOnClickListener(new View.OnClickListener() {
						public void onClick(View view) {
							doOnClick(item);
						}
					});
				}
			}else if (item.viewType==ITEM_TYPE_FOOTER){
				// The footer is inflated fresh on every call, whatever convertView holds.
				convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_broadcast_footer, parent, false);
			}
			return convertView;
		}

		/**
		 * A null list is ignored. For example, a first page of 10 items that is also the last page
		 * leaves 11 rows: 10 topics plus the footer.
		 */
		public void setData(List<SpeItemInfo> liveList, boolean clear,boolean isLastPage) {
			if (liveList == null) {
				return;
			}
			if (clear) {
				mData.clear();
			}
			mData.addAll(liveList);
			if (isLastPage) {
				SpeItemInfo item = new SpeItemInfo();
				item.viewType = ITEM_TYPE_FOOTER;
				mData.add(item);
			}
			notifyDataSetChanged();
		}

		public void clearData() {
			mData.clear();
			notifyDataSetChanged();
		}

		public int getItemIndex(SpeItemInfo itemInfo) {
			// Uses SpeItemInfo.equals and returns the first matching index, or -1 when the item is
			// absent.
			return mData.indexOf(itemInfo);
		}
	}

	private static class ViewHolder {
		View container;
		RecycleImageView pic;
		TextView topicName;
		TextView topicDesc;
	}

	// Sniper Generate
	private EventBinder mTopicListFragmentSniperEventBinder;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The binder is created once and reused if the view is created again. bindEvent runs
		// before super.onViewCreated.
		if (mTopicListFragmentSniperEventBinder == null) {
			mTopicListFragmentSniperEventBinder = new TopicListFragment$$EventBinder();
		}
		mTopicListFragmentSniperEventBinder.bindEvent(this);
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		// Unbinding when the view is destroyed stops replies from reaching onTopicListInfo, which
		// uses mListView and the adapter.
		super.onDestroyView();
		if (mTopicListFragmentSniperEventBinder != null) {
			mTopicListFragmentSniperEventBinder.unBindEvent();
		}
	}

	// ENDGenerate

}
