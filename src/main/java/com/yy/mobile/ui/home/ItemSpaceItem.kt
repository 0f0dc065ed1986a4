package com.yy.mobile.ui.home

import com.yy.mobile.util.ScreenUtil

/**
 * @function 空白间隔
 */
class ItemSpaceItem(var height: Int = ScreenUtil.getInstance().dip2px(8))
