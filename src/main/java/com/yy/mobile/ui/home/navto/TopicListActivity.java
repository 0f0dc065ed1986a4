/*
 * Shows the topic list screen: it sets the title, a back button that finishes the activity, and a
 * TopicListFragment in the content area. A tap on the title calls refreshData on the fragment when
 * it implements IRefreshToHead. Unlike PreviewActivity, it has no category popup and reads no
 * intent extras.
 */
package com.yy.mobile.ui.home.navto;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.refreshutil.IRefreshToHead;
import com.yy.mobile.ui.widget.SimpleTitleBar;

/**
 * 专题列表
 */
public class TopicListActivity extends BaseActivity{
	/**
	 * Stays null when the fragment does not implement IRefreshToHead, which makes the title tap do
	 * nothing.
	 */
	private IRefreshToHead iRefreshToHead;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_living_other_page);
		SimpleTitleBar bar = findViewById(R.id.living_other_page_bar);
		bar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		bar.setTitlte("专题");
		bar.setCenterOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(iRefreshToHead != null) {
					iRefreshToHead.refreshData();
				}
			}
		});
		Fragment fragment = TopicListFragment.newInstance();
		getSupportFragmentManager().beginTransaction().replace(R.id.living_other_page_content, fragment).commitAllowingStateLoss();
		if(fragment instanceof IRefreshToHead) {
			iRefreshToHead = (IRefreshToHead) fragment;
		}
	}
}
