/*
 * A fragment with two snapping lists: the left one picks a key and the right one picks one of that
 * key's values. On creation it builds a map from a default "附近" entry plus the core's area map.
 * The left list shows the keys and the right list the stored key's values, each padded with two
 * blank rows at both ends, so the row two below the first visible one is the picked one. When a
 * list stops scrolling it snaps to the nearest row, reads that picked row, and stores the interim
 * pair in the core with setNearInfoLocalChooseLoc. Confirm commits prvOpt and cityOpt with
 * setNearInfoChooseLoc. Confirm, the shadow and the title row all close the fragment by posting an
 * RxBus event. setPageId and setNav must be called before the view is created.
 */
package com.yy.mobile.ui.home.navto;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.mobile.RxBus;
import com.yy.mobile.plugin.homeapi.events.ChangeFragmentInMultiLineDirectionEventArgs;
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.DimenConverter;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.livedata.NearTabInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChooseLocateDialog extends Fragment {

    private View shadow;
    private TextView confirm;
    private TextView leftTxt;
    private TextView rightTxt;
    private ListView leftListView;
    private ListView rightListView;
    private RelativeLayout rlListTitle;
    private LeftListAdapter leftListAdapter;
    private RightListAdapter rightListAdapter;
    private List<String> leftList = new ArrayList<>();
    /**
     * Insertion-ordered, so the left list shows the default "附近" key first, then the keys in the
     * order the core's area map yields them.
     */
    private LinkedHashMap<String, List<String>> rightMap = new LinkedHashMap<>();
    /**
     * Half of a 35 dp row in pixels; a list whose first row is scrolled out by more than this
     * snaps to the next row. At a density of 2 this is 70 / 2 = 35.
     */
    private int scrollBoundary;
    /**
     * Current picks; both start at "附近", are replaced by the stored NearTabInfo choice if one
     * exists, and are then changed by scrolling.
     */
    private String prvOpt = "附近";
    private String cityOpt = "附近";
    /**
     * Read while the view is built and in RightListAdapter.setData, so it must be set before
     * onCreateView.
     */
    private String mPageId;
    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubLiveNavItem;

    public static ChooseLocateDialog newInstance() {
        return new ChooseLocateDialog();
    }

    public void setPageId(String pageId) {
        this.mPageId = pageId;
    }

    public void setNav(LiveNavInfo liveNavInfo, SubLiveNavItem subLiveNavItem) {
        mNavInfo = liveNavInfo;
        mSubLiveNavItem = subLiveNavItem;
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup containerContent, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.choose_locate_dialog, containerContent, false);
        initChooseLocateDialog(view);
        return view;
    }


    /**
     * Finds the views, builds the map and both padded lists, restores the stored choice, and wires
     * the close, confirm and scroll-snap listeners.
     */
    void initChooseLocateDialog(View dialog) {
        shadow = dialog.findViewById(R.id.near_locate_dialog_shadow);
        confirm = dialog.findViewById(R.id.near_locate_dialog_confirm);
        leftTxt = dialog.findViewById(R.id.txt_above_near_locate_dialog_left);
        rightTxt = dialog.findViewById(R.id.txt_above_near_locate_dialog_right);
        leftListView = dialog.findViewById(R.id.near_locate_dialog_left_list);
        rightListView = dialog.findViewById(R.id.near_locate_dialog_right_list);
        rlListTitle = dialog.findViewById(R.id.rl_near_locate_dialog_title);

        leftListAdapter = new LeftListAdapter(getActivity());
        leftListView.setAdapter(leftListAdapter);
        rightListAdapter = new RightListAdapter(getActivity());
        rightListView.setAdapter(rightListAdapter);

        leftListView.setSelected(true);
        rightListView.setSelected(true);

        scrollBoundary = DimenConverter.dip2px(getContext(), 35) / 2;
        // Starts from only the default entry; the core's map is merged after it, and a key already
        // present keeps its first position.
        rightMap = new LinkedHashMap<String, List<String>>();
        List<String> defaultList = new ArrayList<>();
        defaultList.add("附近");
        rightMap.put("附近", defaultList);
        if (CoreFactory.getCore(IHomepageLiveCore.class).getAreaMap() != null) {
            rightMap.putAll(CoreFactory.getCore(IHomepageLiveCore.class).getAreaMap());
        }
        // A stored choice, when present, overrides the default picks; a null field in it leaves
        // that pick at "附近".
        NearTabInfo nearInfo = CoreFactory.getCore(IHomepageLiveCore.class).getNearTabInfo(mPageId);
        if (nearInfo != null) {
            if (nearInfo.localChoosePrv != null) {
                prvOpt = nearInfo.localChoosePrv;
            }
            if (nearInfo.localChooseCity != null) {
                cityOpt = nearInfo.localChooseCity;
            }
        }
        // Two blank rows before and after the keys let the first and last real key reach the
        // picked slot two rows below the top. Keys ["附近", "A"] give ["", "", "附近", "A", "", ""].
        leftList.add("");
        leftList.add("");
        Iterator iter = rightMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            leftList.add(entry.getKey().toString());
        }
        leftList.add("");
        leftList.add("");
        // Must come after leftList is complete; setData also writes the left label from the stored
        // choice.
        leftListAdapter.setData(leftList, nearInfo);
        // false keeps the stored city instead of jumping to the first value.
        rightListAdapter.setData(false);
        if (nearInfo != null) {
            // Subtracting the two pads turns the key's index into the first visible position that
            // puts it in the picked slot. A key not in the list gives -1 - 2 = -3, clamped to 0,
            // which shows the first real key.
            int infoIndex = leftList.indexOf(nearInfo.localChoosePrv)-2;
            if (infoIndex < 0) {
                infoIndex = 0;
            }
            leftListView.setSelection(infoIndex);
        }
        shadow.setOnClickListener(cancelDialog);
        rlListTitle.setOnClickListener(cancelDialog);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (leftListView != null && rightListView != null) {
                    // Only the default on both sides counts as no chosen location; any other pair
                    // sets the flag to true.
                    if ("附近".equals(prvOpt) && "附近".equals(cityOpt)) {
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoIsChooseLoc(false, mPageId);
                    } else {
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoIsChooseLoc(true, mPageId);
                    }
                    CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoChooseLoc(prvOpt, cityOpt, mPageId);
                    cancelChooseLocateDialog();
                }
            }
        });

        leftListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    int firstPos = leftListView.getFirstVisiblePosition();
                    View firstItemView = leftListView.getChildAt(0);
                    if (firstItemView != null) {
                        // top is how many pixels of the first visible row have scrolled out of
                        // view. Past scrollBoundary the list snaps to the next row, otherwise back
                        // to this one; with a boundary of 35 and a top of 40, firstPos goes up by
                        // one.
                        int top = -firstItemView.getTop();
                        leftTxt.setVisibility(View.VISIBLE);

                        if (top != 0) {
                            if (top > scrollBoundary) {
                                firstPos++;
                            }
                            leftListView.setSelection(firstPos);
                        }
                        // +2 skips the leading pads to reach the picked slot.
                        prvOpt = leftListAdapter.getItem(firstPos + 2);
                        leftTxt.setText(prvOpt);
                        // Resets the city to the first value of the new key; when the key has no
                        // list, cityOpt and the core keep their old values.
                        List<String> list = rightMap.get(leftListAdapter.getItem(firstPos+2));
                        if(!FP.empty(list)){
                            cityOpt = list.get(0);
                            CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt, cityOpt, mPageId);
                        }
                        // Rebuilds the right list from the key now stored in the core's
                        // NearTabInfo and scrolls it to the top.
                        rightListAdapter.setData(true);
                    }
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    // The label is hidden while the finger drags the list and shown again once the
                    // list settles.
                    leftTxt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        rightListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE) {
                    int firstPos = rightListView.getFirstVisiblePosition();
                    View firstItemView = rightListView.getChildAt(0);
                    if (firstItemView!= null) {
                        int top = -firstItemView.getTop();
                        rightTxt.setVisibility(View.VISIBLE);

                        // Same snapping rule as the left list, using the same half-row boundary.
                        if (top != 0) {
                            if (top > scrollBoundary) {
                                firstPos++;
                            }
                            rightListView.setSelection(firstPos);
                        }
                        cityOpt = rightListAdapter.getItem(firstPos + 2);
                        rightTxt.setText(cityOpt);
                        // Stored together with the current key, so the core always holds the pair
                        // shown on screen.
                        CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt, cityOpt, mPageId);
                    }
                } else if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    rightTxt.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    View.OnClickListener cancelDialog = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            cancelChooseLocateDialog();
        }
    };

    /**
     * Only posts an event carrying the nav objects, this fragment and its container id; this
     * method does not remove the fragment itself.
     */
    public void cancelChooseLocateDialog() {
        RxBus.getDefault().post(new ChangeFragmentInMultiLineDirectionEventArgs(mNavInfo, mSubLiveNavItem,
                ChooseLocateDialog.this, R.id.rl_living_near_locate_container, 5, false, "LivingSubNavFragment"));
    }

    /**
     * Holds its own copy of the padded key list and reuses item views by keeping their TextView in
     * the view tag.
     */
    private class LeftListAdapter extends BaseAdapter {
        private Context mContext;
        List<String> mData = new ArrayList<>();

        LeftListAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every id is zero; callers work with positions only.
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final TextView txt;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.near_dialog_left_list_item, viewGroup, false);
                txt = view.findViewById(R.id.txt_left_list_item);
                view.setTag(txt);
            } else {
                txt = (TextView) view.getTag();
            }
            if (txt != null) {
                txt.setText(getItem(i));
            }
            return view;
        }

        /**
         * A null list is ignored. Besides replacing the data, it sets the left label to the stored
         * key, or to "附近" when there is no stored info.
         */
        public void setData(List<String> list, NearTabInfo nearInfo) {
            if (list == null) {
                return;
            }
            mData.clear();
            mData.addAll(list);
            notifyDataSetChanged();
            if (nearInfo != null) {
                leftTxt.setText(nearInfo.localChoosePrv);
            }  else {
                leftTxt.setText("附近");
            }
        }
    }

    /**
     * Same view reuse as the left adapter, but its rows come from the map entry for the key stored
     * in the core.
     */
    private class RightListAdapter extends BaseAdapter {
        private Context mContext;
        List<String> mData = new ArrayList<>();

        RightListAdapter(Context context) {
            super();
            mContext = context;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public String getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            final TextView txt;
            if (view == null) {
                view = LayoutInflater.from(mContext).inflate(R.layout.near_dialog_right_list_item, viewGroup, false);
                txt = view.findViewById(R.id.txt_right_list_item);
                view.setTag(txt);
            } else {
                txt = (TextView) view.getTag();
            }
            if (txt != null) {
                txt.setText(getItem(i));
            }
            return view;
        }

        /**
         * Looks up the values for the stored key, or for "附近" when the page has no NearTabInfo. An
         * unknown key returns at once, leaving the list, cityOpt and the label unchanged.
         */
        public void setData(boolean isScroll) {
            NearTabInfo nearInfo = CoreFactory.getCore(IHomepageLiveCore.class).getNearTabInfo(mPageId);
            List<String> list;
            if (nearInfo == null) {
                list = rightMap.get("附近");
            }  else {
                list = rightMap.get(nearInfo.localChoosePrv);
            }

            if (list == null) {
                return;
            }
            mData.clear();
            // Same two-blank padding as the left list, so index 2 is the first real value.
            mData.add("");
            mData.add("");
            mData.addAll(list);
            mData.add("");
            mData.add("");
            notifyDataSetChanged();
            // After a scroll the right list goes to the top and picks the first real value;
            // otherwise the stored city is restored and scrolled into the picked slot.
            if (isScroll) {
                rightListView.setSelection(0);
                cityOpt = mData.get(2);
            } else {
                if (nearInfo != null) {
                    cityOpt = nearInfo.localChooseCity;
                }  else {
                    cityOpt = "附近";
                }
                if (nearInfo != null) {
                    // As on the left: subtract the pads, and clamp to 0 when the city is not
                    // found, since indexOf then gives -1.
                    int infoIndex = mData.indexOf(cityOpt)-2;
                    if (infoIndex < 0) {
                        infoIndex = 0;
                    }
                    rightListView.setSelection(infoIndex);
                }
            }
            rightTxt.setText(cityOpt);
            // Each rebuild stores the resulting pair, so the core matches the labels even before
            // confirm.
            CoreFactory.getCore(IHomepageLiveCore.class).setNearInfoLocalChooseLoc(prvOpt, cityOpt, mPageId);
        }
    }
}
