package com.yy.mobile.ui.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;

/**
 * 家长模式界面. Started by the settings screen with extra "IsParentsModeOpen" (boolean), the state its
 * row last read, so this screen opens matching that row's label.
 */
public class ParentsModeActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parents_mode);
        TextView state = findViewById(R.id.tv_parents_mode_state);
        // A missing extra reads as false, showing 未开启. The label reflects the value passed in, not
        // a fresh read.
        state.setText(getIntent().getBooleanExtra("IsParentsModeOpen", false) ? "已开启" : "未开启");
    }
}
