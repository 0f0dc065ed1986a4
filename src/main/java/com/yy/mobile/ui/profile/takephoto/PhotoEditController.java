/*
 * Edits a picked photo inside PictureTakerActivity. onResult decodes the first path, sampled down
 * by TakePhotoController.decode, can crop it to a centred square, and shows it. The confirm button
 * saves the edited bitmap as a JPEG temp file and finishes through finishWith, passing the new
 * path, or failure when saving fails. A failed decode finishes with failure at once.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;

/**
 * 图片编辑: 把图片缩到 MAX_SIDE 以内, 头像模式再裁成居中的正方形, 确认后保存为新图片并以 PHOTO_PATH 返回.
 */
public class PhotoEditController implements PictureTakerActivity.IController {

    private static final String TAG = "PhotoEditController";

    private final PictureTakerActivity mActivity;
    private final View mContentView;
    private final ImageView mImage;
    private boolean mClipPortrait;
    private Bitmap mEdited;

    public PhotoEditController(PictureTakerActivity activity) {
        mActivity = activity;
        mContentView = LayoutInflater.from(activity).inflate(R.layout.layout_picture_taker, null);
        mImage = mContentView.findViewById(R.id.iv_picture);
        ((TextView) mContentView.findViewById(R.id.tv_picture_title)).setText(R.string.picture_edit_title);
        mContentView.findViewById(R.id.btn_picture_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        // Runs the same camera check as TakePhotoController when the controller is built.
        TakePhotoController.checkCamera(activity);
    }

    /**
     * 头像模式: 裁成居中的正方形
     */
    public void enableClipPortrait(boolean enable) {
        // Read only in onResult, so it has to be set before the result arrives to take effect.
        mClipPortrait = enable;
    }

    @Override
    public void onResult(String[] paths, int method) {
        // Only paths[0] is used, so paths must hold at least one entry.
        MLog.debug(TAG, "onResult, method = " + method + ", path = " + paths[0]);
        Bitmap bitmap = TakePhotoController.decode(paths[0], TakePhotoController.MAX_SIDE);
        if (bitmap == null) {
            TakePhotoController.finishWith(mActivity, null);
            return;
        }
        if (mClipPortrait) {
            // For a 1280 x 960 bitmap, side is 960, the x offset is (1280 - 960) / 2 = 160, and
            // the y offset is 0.
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        // Keeping the bitmap lets confirm save exactly what is shown.
        mEdited = bitmap;
        mImage.setImageBitmap(bitmap);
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
        // 还没有图片时确认无效
        if (mEdited == null) {
            return;
        }
        // The current time in the name gives each save its own file.
        File out = YYFileUtils.getTempFile(mActivity, "edit_" + System.currentTimeMillis() + ".jpg");
        TakePhotoController.finishWith(mActivity, TakePhotoController.save(mEdited, out) ? out.getPath() : null);
    }
}
