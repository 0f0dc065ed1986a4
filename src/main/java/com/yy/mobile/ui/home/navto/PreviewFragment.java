/*
 * Shows a paged, pull-to-refresh list of upcoming live broadcasts and lets a logged-in user book
 * or cancel each one. onCreateView wires the list, the endless-scroll listener and the adapter,
 * then starts the first load. loadData asks the live core for a page, or for the channel preview
 * when the argument was -100, and arms a 10-second timeout. The reply arrives later as an
 * onPreviewInfo bus event, which fills the adapter and then asks for booking states. Booking
 * clicks go out through updatePredictionState and return through onReservationProgramResult, while
 * onReservationProgramReq applies a batch of states. The expanded row is stored in the live core
 * rather than here, and every getView reads it.
 */
package com.yy.mobile.ui.home.navto;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.homeapi.ui.home.LivingClientConstant;
import com.yy.mobile.plugin.main.events.IAuthClient_onKickOff_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLoginSucceed_EventArgs;
import com.yy.mobile.plugin.main.events.IAuthClient_onLogout_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onPreviewInfo_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramReq_EventArgs;
import com.yy.mobile.plugin.main.events.ILiveCoreClient_onReservationProgramResult_EventArgs;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.notify.CalenderUtils;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.subscribeNotify.SubscribedNotify;
import com.yy.mobile.ui.utils.NavigationUtils;
import com.yy.mobile.ui.widget.EndlessListScrollListener;
import com.yy.mobile.ui.widget.StatusLayout;
import com.yy.mobile.ui.widget.pager.PagerFragment;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.CommonUtils;
import com.yy.mobile.util.FP;
import com.yy.mobile.yyprotocol.core.Uint32;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.CoreManager;
import com.yymobile.core.live.LiveCore.ILiveCore;
import com.yymobile.core.live.LiveCore.ILiveCoreProtocol;
import com.yymobile.core.live.livedata.SpeItemInfo;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PreviewFragment extends PagerFragment implements IRefreshToHead {

	private static final String TAG = "PreviewFragment";
	public static final String KEY_EXPAND_ID = "key_expand_id";
	private PullToRefreshListView mListView;
	private EndlessListScrollListener mEndlessListScrollListener;
	private PreviewAdapter mAdapter;
	/**
	 * The page last requested. loadMoreData raises it before sending; the timeout and the error
	 * path lower it again, never below START_PAGE_NO.
	 */
	private int mPageNo = 1;
	private static final int START_PAGE_NO = 1;
	/**
	 * Event ids of every item received since the last first-page reply, in arrival order. They are
	 * used to request booking states and to ignore reservation results for items not in this list.
	 */
	private List<Integer> mEventIds = new ArrayList<Integer>();
	private boolean isLastPage = false;
	/**
	 * Row position to expand on the first non-empty load. It is -1 when the argument is absent,
	 * and -100 switches the fragment to channel preview mode.
	 */
	private int expdId = -1;
	/**
	 * Replaced in onCreateView, before any view holder exists, by a 16:9 height derived from
	 * screen width.
	 */
	private int thumbHeight = 405;
	/**
	 * True from onCreate until the first non-empty reply, so the entry's expand position is
	 * applied only once.
	 */
	private boolean firstLoadData;
	public static String DEFAULT_PREVIEW_CONTENT_DESC = "这个YY直播有点意思！千万别点错！";
	private static String DEFAULT_PREVIEW_CONTENT_FORMAT = "《${objectTitle}》将在${startTime}准时开播！${shareWord}";
	private SimpleDateFormat mSimpleDateFormat = CommonUtils.getSimpleDateFormat("MM月dd日 H:mm");

	private boolean isFromChannel = false;


	/**
	 * The id is stored under KEY_EXPAND_ID so that onCreate can read it back, including after the
	 * fragment is recreated from its arguments.
	 */
	public static PreviewFragment newInstance(int expId) {
		PreviewFragment fragment = new PreviewFragment();
		Bundle bundle = new Bundle();
		bundle.putInt(KEY_EXPAND_ID, expId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		firstLoadData = true;
		Bundle arguMent = getArguments();
		if (arguMent != null) {
			expdId = arguMent.getInt(KEY_EXPAND_ID, -1);
			isFromChannel = (expdId == -100);

		}
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_living_preview, container, false);
		mListView = view.findViewById(R.id.living_pre_list_view);
		mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				reLoadData();
			}
		});

		initThumbHeight();

		mAdapter = new PreviewAdapter(getActivity());
		mListView.setAdapter(mAdapter);
		mListView.getRefreshableView().setSelector(R.drawable.transparent);

		// Load-more progress is reported through the StatusLayout that wraps the list.
		mEndlessListScrollListener = new EndlessListScrollListener((StatusLayout) view.findViewById(R.id.living_pre_container));

		mEndlessListScrollListener.setVisibleThreshold(3);
		mEndlessListScrollListener.setListener(new EndlessListScrollListener.EndlessListener() {
			public void onLoadData() {
				// When offline, both loading indicators are closed here, so neither waits for a
				// reply to a request that was never sent.
				if (checkNetToast()) {
					loadMoreData();
				} else {
					mEndlessListScrollListener.onLoadComplete();
					mListView.onRefreshComplete();
				}
			}
			// Gates each load-more. It returns false while offline or once the last page has
			// arrived.
			public boolean shouldLoadData() {
				return checkNetToast() && !isLastPage;
			}
		});

		mListView.setOnScrollListener(mEndlessListScrollListener);

		// The loading state covers the empty list until onPreviewInfo calls hideStatus.
		showLoading(view);
		reLoadData();
        return view;
    }

	/**
	 * onReservationProgramResult skips the booking-success notification while this is true.
	 */
	private boolean isPaused = false;
	@Override
	public void onPause() {
		super.onPause();
		isPaused = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		isPaused = false;
	}

	@Override
	public void onPageScrollComplete(int position) {
		super.onPageScrollComplete(position);
		// Retries only when nothing is loaded and the network is up, so swiping back to a filled
		// page does not reload it.
		if (mAdapter != null && mAdapter.getCount() == 0 && isNetworkAvailable()) {
			reLoadData();
		}
	}

	/**
	 * Resetting to page 1 makes onPreviewInfo treat the reply as a fresh list, which clears the
	 * adapter and mEventIds.
	 */
	private void reLoadData() {
		mPageNo = START_PAGE_NO;
		loadData();
	}

	/**
	 * Raised before the request so the reply's page number matches mPageNo on the error path.
	 */
	private void loadMoreData() {
		++mPageNo;
		loadData();
	}

	private void loadData() {
		// This timeout is cancelled only in onPreviewInfo. If no reply arrives within 10 s, it
		// ends the spinners, gives back a load-more's page and shows either a toast or the error
		// state. removeCallbacks drops every pending post of this same Runnable, so overlapping
		// loads share one cancel.
		getHandler().postDelayed(checkRequestTimeoutTask, 10000);
		// Channel mode ignores mPageNo and always issues the same request.
		if (isFromChannel) {
			CoreFactory.getCore(ILiveCore.class).requestChannelPreview();
		} else {
			CoreFactory.getCore(ILiveCore.class).requestPreviewPage(mPageNo);
		}
	}

	private void finishLoadData() {
		if (mListView != null) {
			mListView.onRefreshComplete();
		}
		if (mEndlessListScrollListener != null) {
			mEndlessListScrollListener.onLoadComplete();
		}
	}

	/**
	 * Example: page 3 times out, so mPageNo drops to 2 and the next scroll asks for page 3 again.
	 * A page-1 timeout leaves it at 1.
	 */
	private Runnable checkRequestTimeoutTask = new Runnable() {
		@Override
		public void run() {
			finishLoadData();
			if (mPageNo > START_PAGE_NO) {
				mPageNo--;
			}
			if (mAdapter != null && mAdapter.getCount() > 0) {
				checkNetToast();
			} else {
				showNetworkErr();
			}
		}
	};

	public void share(SpeItemInfo item) {
	}

	
	/**
	 * Both getters return this one listener, so retrying from the error view or the no-data view
	 * shows loading and reloads page 1.
	 */
	View.OnClickListener mOnclick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			showLoading();
			reLoadData();
		}
	};

	public View.OnClickListener getLoadListener(){
		return mOnclick;
	}

	public View.OnClickListener getNoMobileLiveDataListener(){
		return mOnclick;
	}

	/**
	 * Holds the SpeItemInfo rows. After the last page an extra item of the footer type is
	 * appended, and each row's layout is chosen by its item's viewType.
	 */
	private class PreviewAdapter extends BaseAdapter {
		private Context mContext;
		private static final int LIVE_TYPE_PERVIEW = 0;
		private static final int LIVE_TYPE_FOOTER = 1;
		private static final int TYPE_COUNT = 3;
		private static final int DEFAULT_IS_THUMB = 0;
		private static final int HAS_VIDEO_URL = 1;


		private List<SpeItemInfo> mData = new ArrayList<SpeItemInfo>();

		PreviewAdapter(Context context) {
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
			return 0;
		}

		@Override
		public int getItemViewType(int position) {
			// ListView requires this value to be below getViewTypeCount, so any viewType set on an
			// item must stay under 3.
			return getItem(position).viewType;
		}

		@Override
		public int getViewTypeCount() {
			return TYPE_COUNT;
		}

		/**
		 * Runs on every bind, so a recycled row never keeps the button look of the item it showed
		 * before.
		 */
		void showFollowState(ViewHolder holder, SpeItemInfo item) {
			if (item.isFollow) {
				holder.atteBtn.setText(getResources().getString(R.string.living_previewed));
				holder.atteBtn.setTextColor(getResources().getColor(R.color.txt_color_four));
				holder.atteBtn.setBackgroundResource(R.drawable.bg_preview_btn_unsubcribed);
			} else {
				holder.atteBtn.setText(getResources().getString(R.string.living_preview));
				holder.atteBtn.setTextColor(getResources().getColor(R.color.txt_color_two));
				holder.atteBtn.setBackgroundResource(R.drawable.bg_preview_btn_selector);
			}

		}
		@Override
        public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			SpeItemInfo preInfo = getItem(position);
			// Only the row whose position equals the core's stored expand position is drawn
			// expanded.
			final boolean isChoosed = CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() == position;
			switch (preInfo.viewType) {
				case LIVE_TYPE_PERVIEW:
					if (convertView == null) {
						convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_live_preview_detail, parent, false);
						holder = initViewHolder(convertView);
						convertView.setTag(holder);
					} else {
						holder = (ViewHolder) convertView.getTag();
					}
					bindViewHolder(holder, isChoosed, preInfo);

					// The listener is replaced on every bind because it captures position and
					// isChoosed. A tap on the expanded row does nothing. A tap on a collapsed row
					// moves the expansion there, redraws, and nudges the scroll using the same +1
					// offset that setSelection uses elsewhere in this class.
					holder.container.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if(!isChoosed) {
								CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(position, false);
								notifyDataSetChanged();
								CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1913", "0003");
								scrollToSuit(position+1);
							}
						}
					});
					return convertView;
				// Footer rows are inflated fresh each time and never reuse convertView.
				case LIVE_TYPE_FOOTER:
					convertView = LayoutInflater.from(mContext).inflate(R.layout.item_mobile_broadcast_footer, parent, false);
					return convertView;
			}
			return convertView;
        }

		private TextView followBtn;
		/**
		 * A null list changes nothing, not even a requested clear. Example: page 1 with 10 items
		 * and the last flag set gives 11 rows. No notify happens here, so the caller must call
		 * notifyDataSetChanged.
		 */
		public void setData(List<SpeItemInfo> liveList, boolean clear, boolean isLatPage) {
			if (liveList == null) {
				return;
			}
			if (clear) {
				clearData();
			}
			mData.addAll(liveList);
			if (isLatPage) {
				SpeItemInfo item = new SpeItemInfo();
				item.viewType = LIVE_TYPE_FOOTER;
				mData.add(item);
			}

		}
		/**
		 * Clears every booking mark after logout or kick-off, because states belong to the
		 * signed-in user.
		 */
		public void removeAllFollowStates(){
			if(!FP.empty(mData)){
				for (SpeItemInfo data : mData) {
					data.isFollow = false;
				}
				notifyDataSetChanged();
			}
		}
		
		public void clearData() {
			mData.clear();
			notifyDataSetChanged();
		}
		
		/**
		 * Only the first item with a matching eventId changes. Its fans count goes up on booking
		 * and down on cancel, never below zero: 5 becomes 6, and 0 stays 0.
		 */
		private void setItemFollowState(int eventId, boolean isfollow) {
			if (!FP.empty(mData)) {
				for (SpeItemInfo data : mData) {
					if (data.eventId == eventId) {
						data.isFollow = isfollow;
						if (isfollow) {
							data.fans++; 
						} else {
							if (data.fans > 0) {
								data.fans--;
							}
						}
						break;
					}
				}
				// followBtn holds only the most recently pressed button. It was disabled when
				// pressed and is re-enabled once any result arrives (a failed one in
				// onReservationProgramResult).
				if (followBtn != null) {
					followBtn.setEnabled(true);
				}
				notifyDataSetChanged();
			}
		}

		/**
		 * Items missing from the map keep their current state. The list is redrawn even when the
		 * map is empty.
		 */
		private void setItemFollowState(Map<Integer,Boolean> followStateMap) {
			if (!FP.empty(mData)) {
				if(!FP.empty(followStateMap)){
				    for (SpeItemInfo data : mData) {
					    if (followStateMap.containsKey(data.eventId)) {
						    data.isFollow = followStateMap.get(data.eventId);
					    }
				    }
				}
				notifyDataSetChanged();
			}
		}

		ViewHolder initViewHolder(View convertView) {
			ViewHolder holder = new ViewHolder();
			holder.container = convertView.findViewById(R.id.pre_container_d);
			holder.rlTop = convertView.findViewById(R.id.rl_pre_top);
			holder.atteBtn = convertView.findViewById(R.id.pre_follow_btn_d);
			holder.preInfor = convertView.findViewById(R.id.pre_info_d);
			holder.preTitle = convertView.findViewById(R.id.pre_title_d);
			holder.preTag = convertView.findViewById(R.id.pre_title_tag_d);
			holder.rlThumb = convertView.findViewById(R.id.rl_pre_thumnb_d);
			holder.thumb = convertView.findViewById(R.id.pre_thumb_d);
			// The thumbnail fills the width at the precomputed height, so a 1080-pixel-wide screen
			// gives 1080 * 9 / 16 = 607.
			holder.thumb.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, thumbHeight));
			holder.toPlay = convertView.findViewById(R.id.pre_play_d);
			holder.desc = convertView.findViewById(R.id.pre_desc_d);
			holder.cycleTips = convertView.findViewById(R.id.pre_cycle_tips_d);
			holder.rlShare = convertView.findViewById(R.id.rl_pre_share_d);
			holder.share = convertView.findViewById(R.id.pre_share_d);
			return holder;
		}

		void bindViewHolder(final ViewHolder holder, final boolean isChoosed, final SpeItemInfo preInfo) {
			holder.preInfor.setText(LivingClientConstant.convertTime(preInfo.timeStart) + "      " + String.valueOf(preInfo.fans) + "人预订");
			holder.preTitle.setText(preInfo.title);
			// mItem pins the item bound now, since the holder may later be rebound to another
			// item.
			holder.atteBtn.setOnClickListener(new View.OnClickListener() {

				SpeItemInfo mItem = preInfo;
				@Override
				public void onClick(View view) {
					// A user who is not logged in is sent to login, and a user booking their own
					// event gets a toast. Anyone else toggles the booking.
					if (!LoginUtil.isLogined()) {
						NavigationUtils.toLogin(getActivity(), true, false);
					}else if(LoginUtil.getUid() ==  mItem.uid){
						Toast.makeText(getContext(),mContext.getResources().getString(R.string.xianchang_follow_tips),0).show();
					}else {
						if (mItem.isFollow) {
							// A cancel goes ahead only when SubscribedNotify's callback reports
							// isOk. The button is then disabled and kept in followBtn until a
							// result arrives, and the calendar entry is removed only when
							// calendarStatus is 1.
							SubscribedNotify.instance().cancelSubcribedNotifyMessage(mContext,
									SubscribedNotify.TYPE.Booking, new SubscribedNotify.CancelSubcribedCallback() {
										@Override
										public void callBack(boolean isOk) {
											if (isOk) {
												holder.atteBtn.setEnabled(false);
												followBtn = holder.atteBtn;
												CoreFactory.getCore(ILiveCore.class).updatePredictionState(mItem.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_DISORDER);
												if (mItem.calendarStatus == 1) {
													CalenderUtils.deleteCalendarEvent(getContext(), mItem.calendarTitle);
												}
											}
										}
									});
						} else {
							// Booking is sent without a prompt. The calendar entry is added only
							// when calendarStatus is 1.
							holder.atteBtn.setEnabled(false);
							followBtn = holder.atteBtn;
							CoreFactory.getCore(ILiveCore.class).updatePredictionState(mItem.eventId, ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
							if (mItem.calendarStatus == 1) {
								CalenderUtils.addCalendarEvent(getContext(), mItem.calendarTitle,mItem.calendarUrl, mItem.timeStart);
							}
						}
					}
				}
			});

			showFollowState(holder, preInfo);
			// Every view's visibility is set in both branches, because recycled holders would
			// otherwise keep the previous row's layout.
			if (isChoosed) {
				holder.rlTop.setBackgroundColor(getResources().getColor(R.color.bg_preview_expand));
				holder.rlThumb.setVisibility(View.VISIBLE);
				holder.desc.setVisibility(View.VISIBLE);
				holder.rlShare.setVisibility(View.VISIBLE);
				if(FP.empty(preInfo.cycleTips)){
					holder.cycleTips.setVisibility(View.GONE);
				}else{
					holder.cycleTips.setVisibility(View.VISIBLE);
					holder.cycleTips.setText(preInfo.cycleTips);
				}
				if (FP.empty(preInfo.desc)) {
					holder.desc.setVisibility(View.GONE);

				} else {
					holder.desc.setVisibility(View.VISIBLE);
					holder.desc.setText(preInfo.desc);
				}
				holder.share.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						share(preInfo);
						CoreManager.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "1906", "0013");
					}
				});
				ImageLoader.loadImage(preInfo.thumb, holder.thumb, ImageConfig.defaultImageConfig(), R.drawable.mobile_live_default_background);

				// The play button appears, and opens the preview video, only when previewType
				// equals HAS_VIDEO_URL.
				if (preInfo.previewType == HAS_VIDEO_URL) {
					holder.toPlay.setVisibility(View.VISIBLE);
					holder.toPlay.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							NavigationUtils.toPlayPreviewVideo((Activity) mContext, preInfo.video);
						}
					});
				} else {
					holder.toPlay.setVisibility(View.GONE);
				}
			} else {
				holder.rlTop.setBackgroundColor(getResources().getColor(R.color.bg_preview_shrink));
				holder.rlThumb.setVisibility(View.GONE);
				holder.desc.setVisibility(View.GONE);
				holder.cycleTips.setVisibility(View.GONE);
				holder.rlShare.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Caches the child views of one preview row so that rebinding skips findViewById.
	 */
	private static class ViewHolder {
		View container;
		RelativeLayout rlTop;
		TextView atteBtn;
		TextView preInfor;
		TextView preTitle;
		TextView preTag;
		RelativeLayout rlThumb;
		RecycleImageView thumb;
		RecycleImageView toPlay;
		TextView desc;
		TextView cycleTips;
		RelativeLayout rlShare;
		RecycleImageView share;
	}
	
	
	
	@BusEvent
	public void onPreviewInfo(ILiveCoreClient_onPreviewInfo_EventArgs busEventArgs) {
		int code = busEventArgs.getCode();
		final List<SpeItemInfo> data = busEventArgs.getData();

		int page = busEventArgs.getPage();
		int isLast = busEventArgs.getIsLast();
		// Cancelling the timeout comes first, because any reply, failed or not, ends this load.
		getHandler().removeCallbacks(checkRequestTimeoutTask);
		mEndlessListScrollListener.onLoadComplete();
		mListView.onRefreshComplete();
		hideStatus();
		// The error path keeps data already shown and only toasts. The full error view appears
		// only when nothing is loaded. A failed load-more gives its page back, so the next load
		// asks for it again.
		if (data == null || code == -1) { // 拉取错误
			if (page == mPageNo && mPageNo > START_PAGE_NO) {
				mPageNo--;
			}
			if (mAdapter != null && mAdapter.getCount() > 0) {
				checkNetToast();
			} else {
				showNetworkErr();
			}
		} else {
			// isLast equal to 1 marks the final page, which makes shouldLoadData stop further
			// load-more calls.
			isLastPage = (isLast == 1);
			if (data.size() != 0) {
            	// A page-1 reply replaces the list, and any other page appends to it.
            	mAdapter.setData(data, page== START_PAGE_NO, isLastPage);
				if (firstLoadData) {
					CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(expdId, true);   //第一次加载，如果入口已指定，则展开指定item
					firstLoadData = false;
				}else{
					// After the first load, later non-empty replies reset the expansion to the
					// first row.
					CoreFactory.getCore(ILiveCore.class).setPreviewExpandPos(0, false);  //其他情况还原至第一个item
				}

				// Resetting on page 1 keeps mEventIds in step with the adapter's items.
				if (page == START_PAGE_NO) {
					mEventIds.clear();
				}
				for(SpeItemInfo itemInfo : data){
					mEventIds.add(itemInfo.eventId);
				}
				// When logged in, the scroll to the expanded row waits for
				// onReservationProgramReq, which sets the selection once states are applied. When
				// logged out, it happens here.
				if (LoginUtil.isLogined() && !FP.empty(mEventIds)) {
					CoreManager.getCore(ILiveCore.class).requestPredictionState(mEventIds);
					mAdapter.notifyDataSetChanged();
				} else {
					mAdapter.notifyDataSetChanged();
					mListView.getRefreshableView().setSelection(CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() + 1);
				}
			} else if (page == START_PAGE_NO) {
				mAdapter.clearData();
				showNoData(R.drawable.mobile_live_personal_replay_no_data,"暂无预告，请稍后再来");
			}
		}
	}
	
	@BusEvent
	public void onReservationProgramReq(ILiveCoreClient_onReservationProgramReq_EventArgs busEventArgs) {
		// Applies the batch of booking states, then selects the expanded row using the +1 offset.
		Map<Integer, Boolean> stateMap = busEventArgs.getStatusMap();
		mAdapter.setItemFollowState(stateMap);
		mListView.getRefreshableView().setSelection(CoreFactory.getCore(ILiveCore.class).getPreviewExpandPos() + 1);
	}
	
	/**
	 * Requests states again for items that are already loaded, and the reply comes back through
	 * onReservationProgramReq.
	 */
	@BusEvent(sync = true)
	public void onLoginSucceed(IAuthClient_onLoginSucceed_EventArgs busEventArgs) {
		busEventArgs.getUid();
		if (!FP.empty(mEventIds)) {
			CoreManager.getCore(ILiveCore.class).requestPredictionState(mEventIds);
		}
	}
	
	@BusEvent(sync = true)
	public void onLogout(IAuthClient_onLogout_EventArgs busEventArgs) {
		mAdapter.removeAllFollowStates();
	}
	
	@BusEvent(sync = true)
	public void onKickOff(IAuthClient_onKickOff_EventArgs busEventArgs) {
		busEventArgs.getStrReason();
		busEventArgs.getUReason();
		mAdapter.removeAllFollowStates();
	}
	
	/**
	 * Only results for events in mEventIds are applied. An act equal to KEY_ACT_ORDER means
	 * booked, and any other act means cancelled. On failure only the disabled button is
	 * re-enabled.
	 */
	@BusEvent
	public void onReservationProgramResult(ILiveCoreClient_onReservationProgramResult_EventArgs busEventArgs) {
		boolean success = busEventArgs.getSuccess();
		int eventId = busEventArgs.getEventId();
		Uint32 act = busEventArgs.getAct();
		if (success) {
			if (!FP.empty(mEventIds) && mEventIds.contains(eventId)) {
				boolean isfollow = act.equals(ILiveCoreProtocol.UpdatePredictionStateReq.KEY_ACT_ORDER);
				mAdapter.setItemFollowState(eventId, isfollow);
				if (isfollow && !isPaused) {
					SubscribedNotify.instance().subcribedSuceefulNotifyMessage(getContext(), SubscribedNotify.TYPE.Booking);
				}
			}
		} else if (mAdapter.followBtn != null) {
			mAdapter.followBtn.setEnabled(true);
		}
	}

	@Override
	public void refreshData() {
        if (null != mListView) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mListView.getRefreshableView().setSelection(0);
                }
            }, 10);
            reLoadData();
        }
	}

	private void initThumbHeight() {
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		// A 16:9 frame at full screen width, computed in integer arithmetic.
		thumbHeight = dm.widthPixels * 9 / 16;
	}

	/**
	 * Compares how far pos is from the first and from the last visible row, then scrolls one item
	 * toward the nearer edge when pos is under 2 rows from it. Example: visible rows 4 to 10 and
	 * pos 5 give first = 1 and last = 5, so the list scrolls by -1. Equal distances cause no
	 * scroll.
	 */
	private void scrollToSuit(int pos){
		if(mListView != null && mListView.getRefreshableView() != null){
			int first = pos - mListView.getRefreshableView().getFirstVisiblePosition();
			int last = mListView.getRefreshableView().getLastVisiblePosition() - pos;
			if(first < last){
				if(first < 2){
					mListView.getRefreshableView().smoothScrollByOffset(-1);
				}
			}else if(first > last){
				if(last < 2){
					mListView.getRefreshableView().smoothScrollByOffset(1);
				}
			}
		}
	}

	private EventBinder mPreviewFragmentSniperEventBinder;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The binder is created once and reused across view recreation. Binding before
		// super.onViewCreated means bus events are received only while the view exists, since
		// onDestroyView unbinds them.
		if (mPreviewFragmentSniperEventBinder == null) {
			mPreviewFragmentSniperEventBinder = new com.yy.mobile.ui.home.navto.PreviewFragment$$EventBinder();
		}
		mPreviewFragmentSniperEventBinder.bindEvent(this);
		super.onViewCreated(view,savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mPreviewFragmentSniperEventBinder != null)
			mPreviewFragmentSniperEventBinder.unBindEvent();
	}

	String onShareStyle ="00";
}
