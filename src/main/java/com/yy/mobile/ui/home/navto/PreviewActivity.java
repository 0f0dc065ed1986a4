/*
 * Hosts the preview list screen: onCreate builds the title bar and places a PreviewFragment, built
 * from the EXPAND_ID extra, in the content area. It keeps that fragment as an IRefreshToHead, so a
 * tap on the title reloads it. The right button toggles a popup of categories, which
 * setPopupNavData fills from ILiveCore's preview list and its current chosen nav. Picking an item
 * hides the popup and passes that category to ILiveCore. container and shadow are always shown and
 * hidden together.
 */
package com.yy.mobile.ui.home.navto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yy.mobile.util.FP;
import com.yymobile.core.CoreFactory;
import com.yymobile.core.live.LiveCore.ILiveCore;
import com.yymobile.core.statistic.IHiidoStatisticCore;

import java.util.ArrayList;

/**
 * 预告
 *
 */
public class PreviewActivity extends BaseActivity {

	/**
	 * Intent extra key for the int passed to PreviewFragment.newInstance; when the key is absent
	 * the value is -1.
	 */
	public static final String EXPAND_ID = "expand_id";

	/**
	 * Set only when the fragment implements IRefreshToHead; otherwise it stays null and the title
	 * tap does nothing.
	 */
	private IRefreshToHead iRefreshToHead;

	private View container;
	private LinearLayout navContent;
	private View shadow;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_living_other_page);

		container = findViewById(R.id.living_other_page_nav_content);
		navContent = findViewById(R.id.ll_nav_container);
		shadow = findViewById(R.id.living_other_page_shadow);

		// The intent is expected to carry an extras Bundle; when EXPAND_ID is missing from it,
		// expid is -1.
		final int expid = getIntent().getExtras().getInt(EXPAND_ID, -1);
		SimpleTitleBar bar = findViewById(R.id.living_other_page_bar);
		bar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// An expid of -100 leaves the title bar without the popup toggle, so this screen's bar
		// never opens the category popup.
		if (expid != -100) {
			bar.setRightBtn(R.drawable.preview_nav_selector, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (container != null) {
						// The popup's own visibility holds the toggle state: when hidden, the
						// popup is rebuilt and shown; when visible, it is hidden along with the
						// shadow.
						if (container.getVisibility() != View.VISIBLE) {
							setPopupNavData();
						} else {
							container.setVisibility(View.GONE);
							shadow.setVisibility(View.GONE);
						}
					}
				}
			});
		}

		bar.setCenterOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (iRefreshToHead != null) {
					iRefreshToHead.refreshData();
				}
			}
		});

		bar.setTitlte("预告");

		Fragment fragment = PreviewFragment.newInstance(expid);
		// commitAllowingStateLoss lets the transaction run even after the activity's state has
		// been saved, at the cost of the transaction not being restored.
		getSupportFragmentManager().beginTransaction().replace(R.id.living_other_page_content, fragment).commitAllowingStateLoss();
		if (fragment instanceof IRefreshToHead) {
			iRefreshToHead = (IRefreshToHead) fragment;
		}
	}

	/**
	 * update data
	 */
	public void setPopupNavData() {

		LayoutInflater inflater;
		TextView navItem;
		LinearLayout tempLayout = null;

		// Without navContent nothing happens here, and the statistic event below is not sent
		// either.
		if (navContent != null) {
			// The popup is rebuilt on every open, so old rows are removed first; otherwise they
			// would stack up.
			navContent.removeAllViews();
			container.setVisibility(View.VISIBLE);
			shadow.setVisibility(View.VISIBLE);

			shadow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					container.setVisibility(View.GONE);
					shadow.setVisibility(View.GONE);
				}
			});

			ArrayList<String> bizs = CoreFactory.getCore(ILiveCore.class).getPreviewBizs();
			if (!FP.empty(bizs)) {
				for (int i = 0; i < bizs.size(); i++) {
					// Items go four to a row: index 0 of each group inflates a row, and indices
					// 1-3 fill its other slots. With 6 categories, i=4 starts a second row in
					// which only slots 1 and 2 are filled, and slots 3 and 4 keep the layout's
					// default state.
					int per = i % 4;
					if (per == 0) {
						inflater = LayoutInflater.from(getContext());
						// The row is inflated with no parent and then added to navContent.
						// tempLayout is never null when used below, because i=0 always takes this
						// branch first.
						tempLayout = (LinearLayout) inflater.inflate(R.layout.fragment_preview_nav_pop_item, null);
						navContent.addView(tempLayout);
					}

					if (per == 0) {
						navItem = tempLayout.findViewById(R.id.living_preview_nav_1);
					} else if (per == 1) {
						navItem = tempLayout.findViewById(R.id.living_preview_nav_2);
					} else if (per == 2) {
						navItem = tempLayout.findViewById(R.id.living_preview_nav_3);
					} else {
						navItem = tempLayout.findViewById(R.id.living_preview_nav_4);
					}

					final String biz = bizs.get(i);
					navItem.setClickable(true);
					navItem.setVisibility(View.VISIBLE);
					// Only "All" gets a replacement label here; other items show their biz.
					if (biz != null && biz.equals("All")) {
						navItem.setText("全部类型");
					} else {
						navItem.setText(biz);
					}
					// The chosen category is read again for every item and compared with equals,
					// so a null biz never matches.
					String choosedNav = CoreFactory.getCore(ILiveCore.class).getChoosedNav();
					// The current category is shown pressed and disabled and gets no click
					// listener, so it cannot be picked again.
					if (biz != null && biz.equals(choosedNav)) {
						navItem.setBackgroundResource(R.drawable.bg_living_pop_up_item_pressed);
						navItem.setEnabled(false);
					} else {
						navItem.setBackgroundResource(R.drawable.bg_preview_nav_pop_title);
						navItem.setEnabled(true);
						navItem.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								container.setVisibility(View.GONE);
								shadow.setVisibility(View.GONE);
								// The popup is hidden before ILiveCore is asked to notify its
								// clients with preview info for the picked category.
								CoreFactory.getCore(ILiveCore.class).notifyClientOnPreviewInfoByBiz(biz);

							}
						});
					}
				}

			}

			// This event is sent on each open, even when the category list is empty.
			CoreFactory.getCore(IHiidoStatisticCore.class).sendEventStatistic(LoginUtil.getUid(), "50012", "0002");
		}
	}

}
