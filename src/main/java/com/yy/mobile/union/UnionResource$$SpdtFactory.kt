/*
 * Builds the UnionResource for the current Spdt flavor: LaotieResource for LAOTIE, MIResource for
 * XIAOMI, and null for any other flavor.
 */
package com.yy.mobile.union

import com.unionyy.mobile.spdt.Spdt
import com.unionyy.mobile.spdt.SpdtExpectToActualFactory
import com.unionyy.mobile.spdt.annotation.LAOTIE
import com.unionyy.mobile.spdt.annotation.SpdtFlavor
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XIAOMI

@SpdtKeep
class `UnionResource$$SpdtFactory` : SpdtExpectToActualFactory<UnionResource> {
    override fun create(): UnionResource? {
        val currentFlavor = Spdt.currentFlavor()
        // Compares the flavor's exact runtime class, so a subclass of LAOTIE or XIAOMI falls
        // through to null.
        val flavorCls: Class<out SpdtFlavor?> = currentFlavor.javaClass
        return if (flavorCls == LAOTIE::class.java) {
            LaotieResource()
        } else if (flavorCls == XIAOMI::class.java) {
            MIResource()
        } else {
            null
        }
    }
}
