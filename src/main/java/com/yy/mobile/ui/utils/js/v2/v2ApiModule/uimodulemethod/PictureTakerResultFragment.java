package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonParser;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * A headless fragment on the page's activity that starts the picture taker for a result and
 * answers the page's callback when it returns: the photo's path (or, asked for a url, the file's
 * uri) as the data, code -1 when the pick was cancelled or failed.
 */
public class PictureTakerResultFragment extends Fragment {
    private static final String TAG = "PictureTakerResultFragment";
    private static final int REQUEST_PICTURE = 1;

    /**
     * Set only in start(). These fields are not saved in the instance state, so a fragment the
     * system recreates has no callback and no url flag.
     */
    private IApiModule.IJSCallback mCallback;
    private boolean mAsUrl;

    /**
     * Starts the picture taker with its method (1 camera, 2 album) and style from the page's
     * activity; false when the page has no activity to start it from.
     */
    static boolean start(Context context, int method, int style, boolean asUrl, IApiModule.IJSCallback callback) {
        // The fragment needs a support FragmentManager, so a plain Activity or an application
        // context is refused.
        if (!(context instanceof FragmentActivity)) {
            MLog.error(TAG, "no page activity to start the picture taker from");
            return false;
        }
        // The fragment must be added, and committed now rather than later, before
        // startActivityForResult, because a fragment not attached to an activity cannot start one.
        PictureTakerResultFragment fragment = new PictureTakerResultFragment();
        fragment.mCallback = callback;
        fragment.mAsUrl = asUrl;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitNowAllowingStateLoss();
        MLog.info(TAG, "start picture taker, method=" + method + ", style=" + style);
        fragment.startActivityForResult(new Intent(context, PictureTakerActivity.class)
                .putExtra("take_photo_method_key", method)
                .putExtra("act_style_key", style), REQUEST_PICTURE);
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultData resultData = new ResultData();
        // A cancelled pick, missing data or a missing path extra all give code -1.
        String path = resultCode == Activity.RESULT_OK && data != null ? data.getStringExtra(PictureTakerActivity.PHOTO_PATH) : null;
        if (path == null) {
            resultData.code = -1;
        } else {
            resultData.data = mAsUrl ? Uri.fromFile(new File(path)).toString() : path;
        }
        if (mCallback != null) {
            mCallback.invokeCallback("'" + JsonParser.toJson(resultData) + "'");
        }
        // The fragment removes itself after each answer, so one start() serves one result.
        // commitAllowingStateLoss keeps the removal from throwing when the result arrives after
        // the state was saved.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
