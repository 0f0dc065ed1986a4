package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.widget.SimpleTitleBar;
import com.yymobile.core.BaseEnv;

/**
 * 环境设置界面. Started by the settings screen and by the /PersonalCenter/Setting link: one row per
 * server environment, the current one checked; choosing one sets it in the host's environment.
 */
public class EnvSettingActivity extends BaseActivity {

    private ViewGroup mEnvGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_env_setting);
        SimpleTitleBar titleBar = findViewById(R.id.title_bar);
        titleBar.setTitlte("环境设置");
        titleBar.setLeftBtn(R.drawable.icon_nav_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mEnvGroup = findViewById(R.id.ll_env_container);
        // Rows are added in values() order, and checkCurrent relies on child i matching
        // values()[i]. No other child may go into mEnvGroup.
        for (final BaseEnv.SvcSetting setting : BaseEnv.SvcSetting.values()) {
            RadioButton row = new RadioButton(this);
            row.setText(setting.name());
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BaseEnv.instance().setSvcSetting(setting);
                    // All rows are re-checked by hand, so only the chosen row stays checked.
                    checkCurrent();
                }
            });
            mEnvGroup.addView(row);
        }
        // Runs after all rows exist, so the current environment shows as checked on open.
        checkCurrent();
    }

    /** Checks the row of the environment in use, and only that one. */
    private void checkCurrent() {
        for (int i = 0; i < mEnvGroup.getChildCount(); i++) {
            ((RadioButton) mEnvGroup.getChildAt(i)).setChecked(BaseEnv.SvcSetting.values()[i] == BaseEnv.instance().getSvcSetting());
        }
    }
}
