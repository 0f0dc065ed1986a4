package kotlinx.android.synthetic.main.fragment_follow_live

import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yy.mobile.plugin.pluginunionmain.R

/**
 * The views of layout fragment_follow_live, looked up in a fragment's view (the accessors that
 * kotlinx.android.synthetic generates).
 */
val Fragment.recycler_view: RecyclerView
    get() = view!!.findViewById(R.id.recycler_view)

/**
 * Like recycler_view, it looks the view up on every access. It throws before the fragment's view
 * exists or after it is gone.
 */
val Fragment.smart_refresh_layout: SmartRefreshLayout
    get() = view!!.findViewById(R.id.smart_refresh_layout)
