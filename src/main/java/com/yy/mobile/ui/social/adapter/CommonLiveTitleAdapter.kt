package com.yy.mobile.ui.social.adapter

/**
 * The row of the live-list title module, whose view is not in this plug-in: shown as an empty row.
 */
class CommonLiveTitleAdapter : DefaultAdapter()
