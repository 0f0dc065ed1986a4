/*
 * Shows a placeholder view whose tip text, icon and button label come from resource ids that
 * newInstance puts into the fragment arguments. onCreateView reads the ids back, preferring saved
 * instance state over the arguments, and fills only the views whose id is positive.
 * onSaveInstanceState writes the ids again so a recreated fragment looks the same, and a tap on
 * the view is forwarded to mLoadListener only when the network is up.
 */
package com.yy.mobile.ui.social;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.mobile.image.ImageConfig;
import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.common.AbsStatusFragment;
import com.yy.mobile.util.NetworkUtils;

/**
 * 空数据页
 */
public class NearByNoDataFragment extends AbsStatusFragment {
    /**
     * The same keys are used in the arguments bundle and in the saved-state bundle.
     */
    public static final String TIP_PARAM = "TIP_PARAM";
    public static final String DRAWABLE_PARAM = "DRAWABLE_PARAM";
    public static final String BTN_PARAM = "BTN_PARAM";

    /**
     * Resource ids; 0, the default when nothing was stored, means not set.
     */
    private int mTip;
    private int mDrawable;
    private int mBtn;

    /**
     * The parameter order is drawable, tips, btn, which differs from the field order, so callers
     * must match it.
     */
    public static NearByNoDataFragment newInstance(int drawable, int tips, int btn) {
        Bundle arguments = new Bundle();
        arguments.putInt(TIP_PARAM, tips);
        arguments.putInt(DRAWABLE_PARAM, drawable);
        arguments.putInt(BTN_PARAM, btn);
        NearByNoDataFragment fragment = new NearByNoDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getActivity());
        View view = localInflater.inflate(R.layout.fragment_no_data_near_by, container, false);
        // The whole root view is the click target, so a tap on the icon or text also starts a
        // reload attempt.
        view.setOnClickListener(mSelfListener);

        // If there is neither saved state nor arguments, the fields stay 0 and the layout keeps
        // its own content.
        if (savedInstanceState != null) {
            mTip = savedInstanceState.getInt(TIP_PARAM, 0);
            mDrawable = savedInstanceState.getInt(DRAWABLE_PARAM, 0);
            mBtn = savedInstanceState.getInt(BTN_PARAM, 0);
        } else {
            Bundle bundle = getArguments();
            if (bundle != null) {
                mTip = bundle.getInt(TIP_PARAM, 0);
                mDrawable = bundle.getInt(DRAWABLE_PARAM, 0);
                mBtn = bundle.getInt(BTN_PARAM, 0);
            }
        }

        // For example, mTip = 0 skips getString, which would be called with an invalid id
        // otherwise.
        if (mTip > 0) {
            TextView txt = view.findViewById(R.id.near_by_no_data_txt);
            if (null != txt) {
                txt.setText(getResources().getString(mTip));
            }
        }

        if (mDrawable > 0) {
            RecycleImageView img = view.findViewById(R.id.near_by_no_data_icon);
            if (null != img) {
                ImageLoader.loadImageResource(mDrawable, img, ImageConfig.fullImageConfig());
                img.setImageResource(mDrawable);
            }
        }

        // Unlike the tip and icon, a missing button id hides the button instead of leaving the
        // layout default.
        TextView txt = view.findViewById(R.id.near_by_no_data_btn);
        if (null != txt) {
            if (mBtn > 0) {
                txt.setText(getResources().getString(mBtn));
            } else {
                txt.setVisibility(View.GONE);
            }
        }

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(TIP_PARAM, mTip);
        outState.putInt(DRAWABLE_PARAM, mDrawable);
        outState.putInt(BTN_PARAM, mBtn);
    }

    private View.OnClickListener mSelfListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Without a strictly available network the tap ends at checkNetToast; with a network
            // but a null listener, the tap does nothing.
            if (!NetworkUtils.isNetworkStrictlyAvailable(getActivity())) {
                checkNetToast();
                return;
            }
            if (mLoadListener != null) {
                mLoadListener.onClick(v);
            }
        }
    };
}
