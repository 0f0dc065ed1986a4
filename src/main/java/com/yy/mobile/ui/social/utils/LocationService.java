/*
 * Static location helpers. isOpenLocService reports whether both the GPS and network providers are
 * enabled. isHasLocationPermission reports whether coarse or fine location is granted, using
 * runtime checks on API 23 and above and the package manager below that. gotoLocServiceSettings
 * requests both permissions from an Activity on API 23 and above rather than opening a settings
 * screen; on older versions it builds a toast message instead.
 */
package com.yy.mobile.ui.social.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.yy.mobile.ui.widget.toast.Toast;

public class LocationService {
    private static final String TAG = "LocationService";

    /**
     * This code comes back in the Activity's permission-result callback, so the caller must match
     * 101 there to recognise this request.
     */
    private static final int REQUEST_CODE_ASK_PERMISSIONS = 101;


    /**
     * Returns true only when both providers are enabled. With GPS on and network off the result is
     * false, and a null context or a null LocationManager also gives false.
     */
    public static boolean isOpenLocService(Context context){
        boolean isGpsEnable = false;
        boolean isNetworkEnable = false;
        if(context != null){
            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            if(null != locationManager){
                isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
                isNetworkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            }
            if(isGpsEnable && isNetworkEnable){
                return true;
            }else {
                return false;
            }
        }else {
            return false;
        }
    }

    /**检测是否已获取到定位权限*/
    public static boolean isHasLocationPermission(Context context) {
        // A null context counts as no permission.
        if(context == null){
            return false;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//Android 6.0才判断是否授予位置权限:
            boolean isHasPermissionCoarse = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION));
            boolean isHasPermissionFine = (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION));
            if (isHasPermissionCoarse || isHasPermissionFine){//（只要有其一位置权限，就可以获取位置了）
                return true;
            }else {
                return false;
            }
        }else {//6.0以前按安装时声明的权限判断：
            // Below API 23, permissions are granted at install time, so the package manager is
            // asked about this app's own package name.
            boolean isHasPermissionCoarse = PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION, context.getPackageName());
            boolean isHasPermissionFine = PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, context.getPackageName());
            return isHasPermissionCoarse || isHasPermissionFine;
        }
    }

    /** 重新请求获取位置权限 */
    public static void gotoLocServiceSettings(Context context) {
        if(context != null){
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {//Android6.0(API 23)的运行时权限:
                // context must be an Activity on API 23 and above, or the cast fails. Coarse and
                // fine are requested together in one call with request code 101.
                ActivityCompat.requestPermissions((Activity) context, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_CODE_ASK_PERMISSIONS);//弹出提示
            }else {
                // Below API 23 there is no runtime request, so the only step is a message telling
                // the user to turn location on in the system permission settings.
                Toast.makeText(context, "已禁止“YY”读取位置信息的权限，请到设置-安全-应用权限管理-打开YY定位", 0);
            }
        }
    }
}
