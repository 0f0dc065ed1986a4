/*
 * Shows a list of banner pictures through an AdapterViewFlipper, with its own runnable doing the
 * timed flips. setData replaces the list and the adapter and goes back to the first picture.
 * startAutoScroll and endAutoScroll post and remove that runnable on the view's handler. Every
 * change of the shown child, including the ones made by showNext, passes through
 * setDisplayedChild, which reports the new picture to the selected listener after a post.
 */
package com.yy.mobile.ui.home.module;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterViewFlipper;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.live.livedata.BannerItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner's pictures, one at a time: while scrolling it shows the next one every flip interval,
 * coming back to the first after the last. Each picture shown is told to the item-selected
 * listener, and a tap on it to the item-click listener.
 */
public class TopBannerGallery extends AdapterViewFlipper {
    private List<BannerItemInfo> mData = new ArrayList<>();

    /**
     * Reposts itself after each flip, so one post keeps the banner cycling until endAutoScroll
     * removes it. The interval is read again on each round.
     */
    private final Runnable mFlip = new Runnable() {
        @Override
        public void run() {
            showNext();
            postDelayed(this, getFlipInterval());
        }
    };

    public TopBannerGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<BannerItemInfo> data, int type) {
        // Copies the caller's list and builds a fresh adapter each call.
        mData = new ArrayList<>(data);
        setAdapter(new BannerPictures());
        // Going back to child 0 also schedules the selection report for the first picture.
        setDisplayedChild(0);
    }

    public List<BannerItemInfo> getData() {
        return mData;
    }

    /**
     * Wraps the position by the list size, so with 4 pictures position 5 gives picture 1. A
     * negative position or an empty list gives null.
     */
    public BannerItemInfo getItemInfo(int position) {
        if (mData.isEmpty() || position < 0) {
            return null;
        }
        return mData.get(position % mData.size());
    }

    public void startAutoScroll() {
        // Removing first keeps at most one flip pending, so repeated starts do not shorten the
        // interval.
        removeCallbacks(mFlip);
        postDelayed(mFlip, getFlipInterval());
    }

    public void endAutoScroll() {
        removeCallbacks(mFlip);
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        // As AdapterView does, the listener hears of the selection after the change is done.
        final int position = getDisplayedChild();
        post(new Runnable() {
            @Override
            public void run() {
                OnItemSelectedListener listener = getOnItemSelectedListener();
                // The bound check skips a position that no longer exists after setData shortened
                // the list in between.
                if (listener != null && position == getDisplayedChild() && position < mData.size()) {
                    listener.onItemSelected(TopBannerGallery.this, getCurrentView(), position, position);
                }
            }
        });
    }

    private class BannerPictures extends BaseAdapter {
        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Reuses the recycled view only when it is a RecycleImageView, and otherwise makes a
            // new one.
            RecycleImageView view = convertView instanceof RecycleImageView
                    ? (RecycleImageView) convertView : new RecycleImageView(getContext(), null);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            ImageLoader.loadImage(mData.get(position).thumb, view, ImageConfig.defaultImageConfig(), R.drawable.living_default_bg);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Goes through the AdapterView click path, so the item-click listener gets the
                    // picture's position as both position and id.
                    performItemClick(v, position, position);
                }
            });
            return view;
        }
    }
}
