// Stand-in for the host's payment core interface; payment is not rebuilt.
package com.yymobile.core.pay;

public interface IPayCore {
    void resetAliPayContext();
}
