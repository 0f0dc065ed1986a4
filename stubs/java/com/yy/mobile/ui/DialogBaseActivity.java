// Stand-in for the host's base activity of screens that show dialogs: a support FragmentActivity.
package com.yy.mobile.ui;

import android.support.v4.app.FragmentActivity;

public class DialogBaseActivity extends FragmentActivity {
}
