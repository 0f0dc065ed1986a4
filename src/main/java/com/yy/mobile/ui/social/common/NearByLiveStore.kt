/*
 * Holds one process-wide mutable index, which starts at -1.
 */
package com.yy.mobile.ui.social.common

object NearByLiveStore {

    var index: Int = -1

}
