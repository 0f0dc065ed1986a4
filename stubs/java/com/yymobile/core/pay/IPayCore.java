// Stand-in for the host's payment core interface; payment is not rebuilt.
package com.yymobile.core.pay;

import android.content.Context;

public interface IPayCore {
    void resetAliPayContext();

    boolean isSupportAliPay();

    boolean isSupportWXPay();

    boolean payOrder(Context context, String payType, String orderId);

    Object queryOrderStatus(String orderId);

    Object queryYbHistory(long uid, String query);

    Object queryHjbBalance(long uid);
}
