// Stand-in for the host's payment core, which is not rebuilt: a pay app is supported only when it
// is installed, and an order handed to a channel is recorded on the stand-in server and stays
// unpaid; only a test's own call marks payments as made, and an order's status follows it. Y-coin
// history and coin balance are asked of the stand-in server.
package com.yymobile.core.pay;

import android.content.Context;
import android.content.pm.PackageManager;

import com.yy.mobile.config.BasicConfig;
import com.yymobile.core.ent.EntServer;

public class PayCoreImpl implements IPayCore {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";
    private static final String WEIXIN_PACKAGE = "com.tencent.mm";

    private boolean paidByTest;

    /** For a test alone: whether the orders handed to a channel count as paid. */
    public void setPaidByTest(boolean paid) {
        paidByTest = paid;
    }

    @Override
    public void resetAliPayContext() {
    }

    @Override
    public boolean isSupportAliPay() {
        return installed(ALIPAY_PACKAGE);
    }

    @Override
    public boolean isSupportWXPay() {
        return installed(WEIXIN_PACKAGE);
    }

    /** Whether the order is paid after handing it to the channel ("ali", "wx" need their app). */
    @Override
    public boolean payOrder(Context context, String payType, String orderId) {
        if ("ali".equals(payType) && !isSupportAliPay() || "wx".equals(payType) && !isSupportWXPay()) {
            return false;
        }
        EntServer.query("IPayCore.payOrder", payType, orderId);
        return paidByTest;
    }

    /** Whether the order is paid: recorded on the stand-in server, answered as payOrder answers. */
    @Override
    public Object queryOrderStatus(String orderId) {
        EntServer.query("IPayCore.queryOrderStatus", orderId);
        return paidByTest;
    }

    @Override
    public Object queryYbHistory(long uid, String query) {
        return EntServer.query("IPayCore.queryYbHistory", uid, query);
    }

    @Override
    public Object queryHjbBalance(long uid) {
        return EntServer.query("IPayCore.queryHjbBalance", uid);
    }

    private static boolean installed(String packageName) {
        try {
            BasicConfig.getInstance().getAppContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
