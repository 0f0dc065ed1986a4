package com.yy.mobile.ui.setting;

import com.yy.mobile.ui.BaseActivity;

/**
 * 环境设置界面. Started by the settings screen and by the /PersonalCenter/Setting link; its content
 * is not part of this plug-in's first commit.
 */
public class EnvSettingActivity extends BaseActivity {
}
