/*
 * Shows a taken or picked photo in PictureTakerActivity and, on confirm, returns its path. When
 * compression is asked for, it returns instead the path of a JPEG re-encoded within MAX_SIDE. Its
 * static helpers are shared with PhotoEditController. checkCamera starts the camera when the
 * intent asks for it, and decode samples a file down by powers of two. save writes a bitmap as
 * JPEG, and finishWith sets the result and closes the activity.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 拍照/选图后的确认页: 显示取到的图片, 确认后(按需压缩)把图片路径以 PHOTO_PATH 返回给调用方.
 */
public class TakePhotoController implements PictureTakerActivity.IController {

    private static final String TAG = "TakePhotoController";

    /** 压缩后图片的最长边 */
    static final int MAX_SIDE = 1280;

    private static final int JPEG_QUALITY = 80;

    private final PictureTakerActivity mActivity;
    private final boolean mNeedCompress;
    private final View mContentView;
    private final TextView mTitle;
    private final TextView mOk;
    private final ImageView mImage;
    private String mPath;

    public TakePhotoController(PictureTakerActivity activity, boolean needCompress) {
        mActivity = activity;
        mNeedCompress = needCompress;
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_picture_taker, null);
        mTitle = mContentView.findViewById(R.id.tv_picture_title);
        mOk = mContentView.findViewById(R.id.btn_picture_ok);
        mImage = mContentView.findViewById(R.id.iv_picture);
        mTitle.setText(R.string.picture_take_title);
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        checkCamera(activity);
    }

    public void setContentViewOkText(String text) {
        mOk.setText(text);
    }

    public void setContentViewTitle(String title) {
        mTitle.setText(title);
    }

    @Override
    public void onResult(String[] paths, int method) {
        MLog.debug(TAG, "onResult, method = " + method + ", path = " + paths[0]);
        mPath = paths[0];
        // The preview is always down-sampled, even when confirm later returns the original,
        // untouched path.
        mImage.setImageBitmap(decode(mPath, MAX_SIDE));
    }

    @Override
    public void onCancel() {
        mActivity.setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public View getContentView() {
        return mContentView;
    }

    private void confirm() {
        // 还没有取到图片时确认无效
        if (mPath == null) {
            return;
        }
        String result = mPath;
        if (mNeedCompress) {
            File out = YYFileUtils.getTempFile(mActivity, "compress_" + System.currentTimeMillis() + ".jpg");
            // If decoding or saving fails, result becomes null and the activity finishes with
            // RESULT_FAIL.
            result = save(decode(mPath, MAX_SIDE), out) ? out.getPath() : null;
        }
        finishWith(mActivity, result);
    }

    /**
     * 以结果结束页面: 有路径时 RESULT_OK 并带上 PHOTO_PATH, 否则 RESULT_FAIL.
     */
    static void finishWith(PictureTakerActivity activity, String path) {
        if (path == null) {
            activity.setResult(PictureTakerActivity.RESULT_FAIL);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureTakerActivity.PHOTO_PATH, path));
        }
        // The activity finishes in both branches, so the caller always gets a result code.
        activity.finish();
    }

    /**
     * 拍照流程开始前检查相机权限, 没有权限时页面提示并关闭.
     */
    static void checkCamera(PictureTakerActivity activity) {
        Intent intent = activity.getIntent();
        // A missing method extra reads as 2, so the camera is started only when the intent sets 0
        // or 1 and carries no PHOTO_PATH.
        int method = intent.getIntExtra("take_photo_method_key", 2);
        if (StringUtils.isEmptyString(intent.getStringExtra(PictureTakerActivity.PHOTO_PATH)) && (method == 0 || method == 1)) {
            activity.selectCameraManager();
        }
    }

    /**
     * 按最长边不超过 maxSide 采样解码, 解不出时返回 null.
     */
    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image size and does not load the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // If the file cannot be read, outWidth and outHeight stay negative, so the loop never runs
        // and the second decode returns null.
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits. A 4000 x 3000 image with maxSide
        // 1280 tries 4000, 2000 and 1000, so it ends with inSampleSize 4 and decodes at about 1000
        // x 750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > maxSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    static boolean save(Bitmap bitmap, File out) {
        // A null bitmap from a failed decode counts as a failed save.
        if (bitmap == null) {
            return false;
        }
        // try-with-resources closes the stream on every path, and any exception is logged and
        // returned as false.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, stream);
        } catch (Exception e) {
            MLog.error(TAG, "save fail, %s", e);
            return false;
        }
    }
}
