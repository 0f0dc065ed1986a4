/*
 * A banner view that inflates a layout holding a flipping gallery, a row of dot radio buttons and
 * two text labels, and keeps them in step. setData copies the list, hands it to the gallery,
 * rebuilds one dot per item and starts auto-flipping when there are at least two items. Each time
 * the gallery selects a position, the private listener forwards it to the outside listener and
 * checks the matching dot. Depending on the type given to setData, it then rebinds the enter
 * button's click action, or its text, colour, background and the description text. Clicks send a
 * statistic only after setNav has supplied both nav objects, tagged with the id from setBannerId.
 */
package com.yy.mobile.ui.home.module;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.home.utils.LivingStatisticUtils;
import com.yy.mobile.ui.utils.ColorUtils;
import com.yy.mobile.util.FP;
import com.yymobile.core.live.LiveCore.JoinChannelIntent;
import com.yymobile.core.live.livedata.BannerItemInfo;
import com.yymobile.core.live.livenav.LiveNavInfo;
import com.yymobile.core.live.livenav.SubLiveNavItem;

import java.util.ArrayList;
import java.util.List;

public class TopBanner extends RelativeLayout {
    TopBannerGallery mGallery;
    RadioGroup mRadios;
    TextView txtEnterLive;
    TextView txtDesc;
    /**
     * Time between automatic flips, in milliseconds, handed to the gallery in init.
     */
    private static final int THREE_SECOND_DURATION = 3000;
    /**
     * Set by setData and read on every selection; only the values 1001 and 1006 make the selection
     * listener touch the enter button.
     */
    int type;

    /**
     * Own copy of the last list given to setData; the selection listener indexes it modulo its
     * size.
     */
    private List<BannerItemInfo> mData = new ArrayList<>();

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        mOnItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Optional; while null, selections are still handled here but not forwarded.
     */
    private OnItemSelectedListener mOnItemSelectedListener;

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position);
    }

    public TopBanner(Context context) {
        super(context);
        init();
    }

    public TopBanner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public TopBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called by every constructor after super; mListener is a field initializer, so it is already
     * set when it is passed to the gallery here. attachToRoot is true, so the inflated views
     * become children of this view and findViewById finds them at once.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_living_banner, this, true);
        mGallery = findViewById(R.id.banner_gallery);
        txtEnterLive = findViewById(R.id.banner_enter_live_btn);
        mRadios = findViewById(R.id.living_banner_radiogroup);

        txtDesc = findViewById(R.id.banner_enter_live_btn_left);
        mGallery.setFlipInterval(THREE_SECOND_DURATION);
        mGallery.setOnItemSelectedListener(mListener);
    }

    /**
     * Returns early for null or for a list equal element by element to the current copy, so
     * passing the same list again does not rebuild the dots or restart scrolling.
     */
    public void setData(List<BannerItemInfo> datas, final int type) {
        if (mData.equals(datas) || datas == null) {
            return;
        }
        mData.clear();
        mData.addAll(datas);
        if (mRadios != null) {
            // With one item or none there is nothing to page through, so the dot row is hidden.
            if (mData.size() <= 1) {
                mRadios.setVisibility(GONE);
            } else {
                mRadios.setVisibility(VISIBLE);
            }
        }
        mGallery.setData(datas, type);
        // Stored after the gallery gets the data; selection callbacks read it later.
        this.type = type;
        addRadios(datas);
        // The dots are rebuilt from scratch, so the first one is checked to match the gallery's
        // starting item; an empty list has no dot to check.
        if (!mData.isEmpty()) {
            mRadios.check(mRadios.getChildAt(0).getId());
        }
        startAutoScroll();

    }

    /**
     * Clears the old dots and adds one per item, giving the i-th dot the id 0x1234 + i; with 3
     * items the ids are 0x1234, 0x1235 and 0x1236. The selection listener finds a dot by child
     * index and checks it by that id.
     */
    private void addRadios(List<BannerItemInfo> datas) {
        mRadios.removeAllViews();
        for (int i = 0; i < datas.size(); i++) {
            RadioButton rb = new RadioButton(getContext());
            rb.setId(0x1234 + i);
            rb.setButtonDrawable(getContext().getResources().getDrawable(R.drawable.top_banner_selector));
            RadioGroup.LayoutParams rl = generateDefaultParam();
            mRadios.addView(rb, rl);
        }
        mRadios.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton;
                for (int i = 0; i < mData.size(); i++) {
                    radioButton = (RadioButton) group.getChildAt(i);
                }
            }
        });
    }

    /**
     * Width is the dot dimension plus 12 pixels and height the dimension alone; a 20 px dot gives
     * 32 x 20.
     */
    private RadioGroup.LayoutParams generateDefaultParam() {
        int size = (int) getResources().getDimension(R.dimen.home_top_banner_dot);
        return new RadioGroup.LayoutParams(size + 12, size);
    }

    /**
     * Clicks go straight to the gallery; the banner adds no handling of its own.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mGallery.setOnItemClickListener(onItemClickListener);
    }

    /**
     * With zero or one item the gallery is never started, so a single banner stays still.
     */
    public void startAutoScroll() {
        if (mData.size() > 1) {
            mGallery.startAutoScroll();
        }
    }

    /**
     * No size check here; the gallery is told to stop whatever it holds.
     */
    public void endAutoScroll() {
        mGallery.endAutoScroll();
    }

    /**
     * The external listener is called first, with the raw position. The position is then reduced
     * modulo the list size, so positions past the end wrap around. With 3 items, position 7 maps to
     * item 1 and the reported pos is 2, since pos is 1-based.
     */
    private AdapterView.OnItemSelectedListener mListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, final View view, final int position, long id) {
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(adapterView, view, position);
            }
            // Everything below is skipped while the gallery's list is empty, so neither modulo
            // runs with a zero size.
            if (!FP.empty(mGallery.getData())) {
                final BannerItemInfo info = mData.get(position % mData.size());
                // The dot index uses the gallery's list size; both lists come from the same
                // setData call.
                mRadios.check(mRadios.getChildAt(position % mGallery.getData().size()).getId());
                final int pos = position % mData.size() + 1;
                // A new listener replaces the previous one on each selection, capturing this item
                // and its pos, so a tap acts on the item currently shown.
                if (type == 1001) {
                    txtEnterLive.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Item types 1 and 4 or 8 join the same channel, with only type 1
                            // passing the thumbnail; any other type joins nothing but still sends
                            // the statistic.
                            if (info.type == 1) {
                                JoinChannelIntent joinChannelIntent = JoinChannelIntent.instance(info.sid, info.ssid).anchorUid(info.uid).src("1")
                                        .templateId(info.tpl).thumb(info.thumb).build();
                                joinChannelIntent.joinChannel(getContext());
                            } else if (info.type == 4 || info.type == 8) {
                                JoinChannelIntent joinChannelIntent = JoinChannelIntent.instance(info.sid, info.ssid).anchorUid(info.uid).src("1")
                                        .templateId(info.tpl).build();
                                joinChannelIntent.joinChannel(getContext());
                            }
                            if (mNavInfo != null && mSubNavInfo != null) {
                                LivingStatisticUtils.INSTANCE.sendStatisticForClick(mNavInfo, mSubNavInfo, 1001, bannerId, String.valueOf(info.id), pos, info.sid, info.uid,"","");
                            }
                        }
                    });
                } else if (type == 1006) {
                    // The button's look follows dataType: 1 and 2 each pick their own text, colour
                    // and background, and any other value hides the button.
                    if (info.dataType == 1) {
                        txtEnterLive.setVisibility(VISIBLE);
                        txtEnterLive.setText(getResources().getString(R.string.living_live));
                        txtEnterLive.setTextColor(getResources().getColor(R.color.profile_black));
                        txtEnterLive.setBackgroundResource(R.drawable.top_banner_txt_live_bg);
                    } else if (info.dataType == 2) {
                        txtEnterLive.setVisibility(VISIBLE);
                        txtEnterLive.setText(getResources().getString(R.string.living_preview_item));
                        txtEnterLive.setTextColor(getResources().getColor(R.color.white));
                        txtEnterLive.setBackgroundResource(R.drawable.top_banner_txt_pre_bg);
                    } else {
                        txtEnterLive.setVisibility(GONE);
                    }
                    if (!FP.empty(info.url)) {
                        txtEnterLive.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The item's url is parsed into a Uri and handed to ARouter, which
                                // navigates from this view's context.
                                ARouter.getInstance().build(Uri.parse(info.url)).navigation(getContext());
                                if (mNavInfo != null && mSubNavInfo != null) {
                                    LivingStatisticUtils.INSTANCE.sendStatisticForClick(mNavInfo, mSubNavInfo, 1006, bannerId, String.valueOf(info.id), pos, info.sid, info.uid,"","");
                                }
                            }
                        });
                    }
                    // An item without text shows a single space and keeps the previous colour.
                    // With text, the colour is dataColor when ColorUtils.isRGB accepts it,
                    // otherwise opaque white.
                    if (FP.empty(info.dataText)) {
                        txtDesc.setText(" ");
                    } else {
                        txtDesc.setText(info.dataText);
                        if (ColorUtils.isRGB(info.dataColor)) {
                            txtDesc.setTextColor(Color.parseColor(info.dataColor));
                        } else {
                            txtDesc.setTextColor(Color.parseColor("#FFFFFFFF"));
                        }
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    /**
     * Sent with every click statistic; zero until setBannerId is called.
     */
    private int bannerId;

    public void setBannerId(int bannerId) {
        this.bannerId = bannerId;
    }

    private LiveNavInfo mNavInfo;
    private SubLiveNavItem mSubNavInfo;

    /**
     * Both must be non-null for click statistics to be sent.
     */
    public void setNav(LiveNavInfo liveNavInfo, SubLiveNavItem subLiveNavItem) {
        mNavInfo = liveNavInfo;
        mSubNavInfo = subLiveNavItem;
    }
}
