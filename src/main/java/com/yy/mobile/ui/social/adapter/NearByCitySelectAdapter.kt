package com.yy.mobile.ui.social.adapter

/**
 * The row of the city choice module, whose view is not in this plug-in: shown as an empty row.
 */
class NearByCitySelectAdapter : DefaultAdapter()
