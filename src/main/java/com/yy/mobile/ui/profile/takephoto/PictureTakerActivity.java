/*
 * Runs one image pick or capture flow and passes the resulting file paths to a controller that
 * owns the screen. onCreate reads its setup from the saved state or the launch extras and picks
 * TakePhotoController or PhotoEditController by style. It then either hands a given edit path
 * straight to the controller or launches the camera or gallery. Results come back through
 * onActivityResult, are checked to be images, stored and forwarded; anything else finishes the
 * activity. Style, path, method, last result and capture file name are saved so a recreated
 * instance can replay the last result to its new controller.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.BaseActivity;
import com.yy.mobile.ui.utils.SingleToastUtil;
import com.yy.mobile.ui.utils.YYImageUtils;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.OkDialog;
import com.yy.mobile.ui.utils.dialog.OkDialogListener;
import com.yy.mobile.util.ScreenUtil;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.YYFileUtils;
import com.yy.mobile.util.log.MLog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;

@Route(path = "/Media/TakePhoto")
public class PictureTakerActivity extends BaseActivity {

    private static final String TAG = "PictureTakerActivity";
    /**
     * Used both as the launch extra and as the saved-state key for the path to edit, so onCreate
     * can read it from either bundle.
     */
    public static final String PHOTO_PATH = "edit_photo_path_key";

    private static final String RESULT_KEY = "result_path_key";

    /**
     * 图片处理失败时的返回结果
     */
    public static final int RESULT_FAIL = 2;

    /**
     * Saved-state key for the camera file name, so a camera result delivered after recreation can
     * still find its file.
     */
    public static final String TAKE_PHOTO_FILE_PATH = "take_photo_file_path";

    private static final String TAKE_TEMP = "picture_taker_temp.jpg";

    private static final String CAMERA_PREFIX = "picture_";

    //请求的原始图片
    private ArrayList<String> mSelectedPaths;
    /**
     * Last result given to the controller, written by handleResult and saved so a restored
     * instance can hand it to its new controller again; null until a result arrives.
     */
    private String[] mResultPath;

    /**
     * Chosen once in onCreate from mStyle; it supplies the content view and receives every result
     * and the cancel.
     */
    private IController mController;
    // 原始图片地址
    private String mPath;
    // 0、1: 拍照, 2: 从相册选图, 3: 多图选择
    private int mMethod;
    /**
     * Styles 1, 2 and 5 use TakePhotoController, style 4 uses PhotoEditController with portrait
     * clipping, and any other style uses a plain PhotoEditController.
     */
    private int mStyle;
    /**
     * Set just before the camera starts; onActivityResult rebuilds the same temp file from this
     * name, because the camera writes to that file rather than returning data.
     */
    private String mCameraCapturingName;

    private int amount = 9; // 可选张数
    private int maxSize = Integer.MAX_VALUE;

    /**
     * 从Link跳转至此页面的标识
     */
    private String mFlagOfJump;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the extras because onSaveInstanceState writes the same keys;
        // amount, maxSize and the jump flag are not saved, so after a restore they fall back to
        // their defaults, such as 9 and Integer.MAX_VALUE.
        Bundle data = null;
        if (savedInstanceState != null) {
            data = savedInstanceState;
        } else {
            data = getIntent().getExtras();
        }

        mPath = data.getString(PHOTO_PATH);
        mStyle = data.getInt("act_style_key", 1);
        amount = data.getInt("params_picture_amount", 9);
        maxSize = data.getInt("params_picture_max_size", Integer.MAX_VALUE);
        mFlagOfJump = data.getString("params_picture_flag_of_jump", "");

        MLog.verbose(TAG, "photodev : onCreate, savedInstanceState = " + savedInstanceState + ", mPath = " + mPath + ", mStyle = " + mStyle);

        // 如果输入了图片地址, 意味着此时必须进入编辑模式
        if (!StringUtils.isEmptyString(mPath)) {
            // A non-empty path forces method 0 whatever method was requested; without a path the
            // method defaults to 2, the gallery.
            mMethod = 0;
        } else {
            mMethod = data.getInt("take_photo_method_key", 2);
        }

        if (mStyle == 1 ||
                mStyle == 2 ||
                mStyle == 5) {
            // Only style 1 compresses: style 1 gives true, styles 2 and 5 give false.
            final boolean needCompress = mStyle != 2 && mStyle != 5;
            mController = new TakePhotoController(this, needCompress);
            mSelectedPaths = data.getStringArrayList("act_extra_key_selected");
        } else {
            PhotoEditController controller = new PhotoEditController(this);
            if (mStyle == 4) {
                controller.enableClipPortrait(true);
            }
            mController = controller;
        }
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setContentView(mController.getContentView());
        // Style 5 always takes the TakePhotoController branch above, so these casts hold.
        if (mStyle == 5) {
            ((TakePhotoController) mController).setContentViewOkText("确认");
            ((TakePhotoController) mController).setContentViewTitle("确认图片");
        }
        // On restore the camera or gallery is not launched again; a valid saved result is posted
        // to the handler, so it reaches the controller after onCreate has returned.
        if (savedInstanceState != null) {
            final String[] result = savedInstanceState.getStringArray(RESULT_KEY);
            if (validateImages(result)) {
                getHandler().post(new Runnable() {

                    @Override
                    public void run() {
                        handleResult(result, mMethod);
                    }
                });
            }
            // Restored after the result check, but before any pending camera result arrives, so
            // request code 1 can still locate its file.
            mCameraCapturingName = savedInstanceState.getString(TAKE_PHOTO_FILE_PATH);
        } else {
            // 如果是编辑模式, 不能走拍照、选图等逻辑, 因为有可能没有内容, 只有一个选图的按钮, 但是编辑状态下, 拍照和选取的逻辑其实是一个
            if (mMethod == 0) {
                // Edit mode hands the given path to the controller as its result, kept for a restore;
                // opening the camera or gallery here could leave an edit screen with nothing in it.
                handleResult(new String[]{mPath}, mMethod);
            } else {
                takePhoto();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The controller hears the cancel before the default back handling finishes the activity.
        mController.onCancel();
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("act_style_key", mStyle);
        outState.putString(PHOTO_PATH, mPath);
        outState.putInt("take_photo_method_key", mMethod);
        // May be null if no result has arrived yet; validateImages rejects null on restore, so
        // nothing is replayed.
        outState.putStringArray(RESULT_KEY, mResultPath);
        outState.putString(TAKE_PHOTO_FILE_PATH, mCameraCapturingName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String[] paths = null;
        if (resultCode == RESULT_OK) {
            // Request code 1 is the camera. Its output goes to the EXTRA_OUTPUT file, so that file
            // is checked instead of the returned intent.
            if (requestCode == 1) {
                File file = YYFileUtils.getTempFile(this, mCameraCapturingName);
                MLog.debug(TAG, "PictureTaskerAct.onActivityResult, file = " + file);
                if (YYImageUtils.isImage(file)) {
                    MLog.debug(TAG, "PictureTaskerAct.onActivityResult, file is image");
                    paths = new String[]{file.getPath()};
                }
            }

            // 拍照已得到有效图片时不再读取返回的数据
            if (paths == null) {
                // Request code 3 returns a list of paths in an extra; any other code, such as 2
                // from the gallery, returns a content URI that is turned into a file path.
                if (requestCode == 3) {
                    // 通过活动中继的方式返回数据
                    if (null != data) {
                        ArrayList<String> pathList = data.getStringArrayListExtra("result_params_selected_paths");
                        paths = new String[pathList.size()];
                        pathList.toArray(paths);
                    }
                } else {
                    if (null != data) {
                        Uri uri = data.getData();
                        MLog.debug("pickdev", "PictureTaskerAct.onActivityResult, uri = " + uri);
                        paths = new String[]{YYFileUtils.getImageFilePathFromUri(this, uri)};
                    }
                }
            }
        }
        // The request code becomes the controller's method. For example, a camera result whose
        // file is not an image, with a null intent, leaves paths null and finishes the activity;
        // so do a cancel and an empty list.
        if (paths != null && validateImages(paths)) {
            handleResult(paths, requestCode);
        } else {
            finish();
        }
    }

    /**
     * 开始照片流程
     */
    public void takePhoto() {
        // Methods 0 and 1 open the camera, 2 the gallery and 3 multi-select; any other value
        // starts nothing.
        if (mMethod == 2) {
            selectPhoto();
        } else if (mMethod == 1 || mMethod == 0) {
            takePhotoFromCamera();
        } else if (mMethod == 3) {
            selectMultiPhoto();
        }
    }

    /**
     * 拍照获取照片
     */
    private void takePhotoFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each capture gets a time-stamped name. Deleting any old file of that name means the
        // later image check cannot pass on a leftover file if the camera writes nothing.
        mCameraCapturingName = CAMERA_PREFIX + System.currentTimeMillis() + ".jpg";
        File out = YYFileUtils.getTempFile(this, mCameraCapturingName);
        out.delete();
        Uri uri = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            // If no app can handle the intent, the exception is logged and the activity finishes
            // rather than waiting for a result.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            MLog.error(TAG, "takePotoFromCamera fail, %s", e);
            finish();
        }
    }

    /**
     * 从相册获取照片
     */
    private void selectPhoto() {
        // When the check fails, a toast asks for the background pop-up permission and the activity
        // stays open without a result.
        if (preCheckBeforeSelectPhoto()) {
            SingleToastUtil.showToast("请到设置页打开\"后台弹出界面权限\"");
            return;
        }
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_PICK);
        try {
            startActivityForResult(intent, 2);
        } catch (Exception e) {
            MLog.error(TAG, "selectPhoto fail, %s", e);
            finish();
        }
    }

    /**
     * 选择图片前的检查
     *
     * @return 是否需要中止选择图片
     */
    private boolean preCheckBeforeSelectPhoto() {
        // 特殊机型需要打开后台弹出界面权限才能够启动系统Activity去选择图片
        if ("Redmi Note 3".equals(Build.MODEL) && !canBackgroundStart(this)) {
            // Only this one model blocks, and only when canBackgroundStart reports no permission.
            MLog.info(TAG, "preCheckBeforeSelectPhoto: special devices = " + Build.MODEL);

            return true;
        }

        return false;
    }

    /**
     * 从相册获取多图
     */
    private void selectMultiPhoto() {
    }

    /**
     * Stored before forwarding so onSaveInstanceState sees the result the controller was given.
     */
    private void handleResult(final String[] paths, int funcMethod) {
        mResultPath = paths;
        mController.onResult(paths, funcMethod);
    }

    private boolean validateImages(String[] paths) {
        // A null or empty array is rejected, and one non-image path rejects the whole set.
        if (paths == null || paths.length == 0) {
            return false;
        }
        for (int i = 0; i < paths.length; i++) {
            String path = paths[i];
            if (!YYImageUtils.isImage(path)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Contract the activity drives: onResult for each accepted set of paths, onCancel on back, and
     * getContentView once in onCreate.
     */
    public interface IController {
        void onResult(String[] paths, int method);

        /**
         * 用户取消
         */
        void onCancel();

        /**
         * 获取主视图
         *
         * @return View
         */
        View getContentView();
    }

    /**
     * Created lazily on the first denied camera check and reused for later dialogs.
     */
    DialogLinkManager dialogManager;

    /**
     * When the app does not hold the camera permission, shows a dialog whose OK button dismisses
     * it and finishes the activity; when it does hold it, does nothing.
     */
    public void selectCameraManager() {
        PackageManager pm = getPackageManager();
        boolean permission = (PackageManager.PERMISSION_GRANTED ==
                pm.checkPermission("android.permission.CAMERA",
                        getPackageName()));
        if (!permission) {
            if (dialogManager == null) {
                dialogManager = getDialogLinkManager();
            }
            dialogManager.showDialog(new OkDialog(getContext()
                    .getString(R.string.str_camera_manager_fail), false, false, false, new OkDialogListener() {
                @Override
                public void onOk() {
                    dialogManager.dismissDialog();
                    finish();
                }
            }));
        }
    }

    protected boolean handleStatusBar() {
        // Sets a black status bar through ImmersionBar.
        ImmersionBar.with(this).statusBarColor(android.R.color.black).init();
        return true;
    }

    protected void configView() {
        // Grows the title bar by the status bar height. Its layout params must be RelativeLayout
        // params, or the cast throws.
        View view = findViewById(R.id.title);
        if (view != null) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) view.getLayoutParams();
            lp.height += ScreenUtil.getStatusBarHeight();
        }
    }

    /**
     * Android 4.4及以上手机检查 后台弹出界面权限
     *
     * @return 是否有权限后台弹出界面
     */
    public static boolean canBackgroundStart(Context context) {
        // Stays false below KitKat or when the reflective call fails, which makes the Redmi Note 3
        // check in preCheckBeforeSelectPhoto block.
        boolean canBackgroundStart = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                int op = 10021;
                // ops.checkOpNoThrow(op, uid, packageName)
                Method method = ops.getClass().getMethod("checkOpNoThrow", new Class[]{int.class, int.class, String.class});
                Integer result = (Integer) method.invoke(ops, op, android.os.Process.myUid(), context.getPackageName());
                canBackgroundStart = result == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                MLog.error(TAG, "not support", e);
            }
        }
        return canBackgroundStart;
    }}
