package com.yy.mobile.ui.setting;

import com.yy.mobile.ui.BaseActivity;

/**
 * 家长模式界面. Started by the settings screen with extra "IsParentsModeOpen" (boolean); its
 * content is not part of this plug-in's first commit.
 */
public class ParentsModeActivity extends BaseActivity {
}
