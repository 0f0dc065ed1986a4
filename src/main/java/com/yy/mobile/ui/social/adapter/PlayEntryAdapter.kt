/*
 * Renders one vlayout module: a titled strip of play entries over a stretched background image.
 * The outer MultiAdapter reports a single item. Each bind builds a fresh inner Adapter from the
 * PlayEntry in data.data and picks a horizontal list or an equal-column grid by entry count. It
 * also loads bgImg through Glide and sends a load statistic when NearByLiveStore.index equals the
 * live core's curPos. The inner Adapter must get its PlayEntry through setData before it is
 * attached, because its count and bind dereference it with !!.
 */
package com.yy.mobile.ui.social.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.yy.mobile.image.RecycleImageView
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.common.NearByLiveStore
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yy.mobile.util.DimenConverter
import com.yy.mobile.util.FP
import com.yymobile.core.CoreManager
import com.yymobile.core.social.data.PlayEntry

class PlayEntryAdapter : MultiAdapter<ItemTypeData<PlayEntry>, RecyclerView.ViewHolder>() {

    /**
     * Lets onBindViewHolder skip any holder it did not create itself.
     */
    class PlayEntryVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * SingleLayoutHelper lays out exactly one view, so the module always has one item however many
     * entries it holds.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlayEntryVH) {
            // Each bind replaces the inner RecyclerView's adapter with a new one, so rebinding
            // never reuses state from an earlier PlayEntry.
            val adapter = Adapter(context)
            // This local shadows the adapter's data property, so the lines below write this.data
            // to reach the ItemTypeData and this.data.data.data to reach the entry list.
            val data = data.data
            adapter.setData(data)
            // More than 4 entries scroll horizontally; 4 or fewer share the row as equal grid
            // columns, so 3 entries give a 3-column grid. An empty list gives one column.
            if (this.data.data.data.size > 4) {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_near_by_live_play).layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                holder.itemView.findViewById<RecyclerView>(R.id.rv_near_by_live_play).layoutManager = GridLayoutManager(context, maxOf(this.data.data.data.size, 1)
                )
            }
            holder.itemView.findViewById<RecyclerView>(R.id.rv_near_by_live_play).adapter = adapter
            // The target is not a view target, so the container is sized inside the callback
            // rather than by Glide.
            Glide.with(context).load(
                    this.data.data.bgImg
            ).into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(drawable: Drawable, transition: Transition<in Drawable>?) {
                    // Read when the image arrives, so the result depends on whether layout has
                    // already measured the container.
                    val targetWidth = holder.itemView.findViewById<RelativeLayout>(R.id.rl_near_by_live_play_bg).measuredWidth
                    val targetHeigth = holder.itemView.findViewById<RelativeLayout>(R.id.rl_near_by_live_play_bg).measuredHeight
                    // Not measured yet: use the drawable unscaled
                    if (targetHeigth == 0 || targetWidth == 0) {
                        holder.itemView.findViewById<RelativeLayout>(R.id.rl_near_by_live_play_bg).setBackgroundDrawable(drawable)
                        return
                    }
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    // Drawables that are not opaque keep their alpha in ARGB_8888 (4 bytes per
                    // pixel); opaque ones use RGB_565 at 2 bytes per pixel.
                    val config = if (drawable.opacity != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
                    val bitmap = Bitmap.createBitmap(width, height, config)
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, width, height)
                    drawable.draw(canvas)

                    // Stretch the image to the container's size
                    val matrix = Matrix()
                    // Width and height scale separately, so the aspect ratio is not kept: a
                    // 540x200 image in a 1080x300 container gives scales 2.0 and 1.5.
                    val scaleWidth = targetWidth.toFloat() / width
                    val scaleHeight = targetHeigth.toFloat() / height
                    matrix.postScale(scaleWidth, scaleHeight)

                    // Filtering smooths the resample; in the example above the new bitmap comes
                    // out at 1080x300, matching the container.
                    val newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
                    holder.itemView.findViewById<RelativeLayout>(R.id.rl_near_by_live_play_bg).setBackgroundDrawable(BitmapDrawable(context.resources, newbmp))
                }
            })

            holder.itemView.findViewById<TextView>(R.id.tv_near_by_live_play).text = this.data.data.name
            // The load event fires only while the page at NearByLiveStore.index is the live core's
            // current position, and every rebind on that page fires it again.
            val index = NearByLiveStore.index
            if (index == CoreManager.getCore(IHomepageLiveCore::class.java).curPos) {
                NearStatisticUtil.playEntryLoadEvent(this.data.data)
            }
        }
    }

    /**
     * One SingleLayoutHelper per module, matching the single item reported by getItemCount.
     */
    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.module_near_by_live_play, parent, false)
        // Added once per created view, not per bind, so offsets do not pile up when the holder is
        // rebound.
        view.findViewById<RecyclerView>(R.id.rv_near_by_live_play).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the first child gets a 3dp left inset; later children keep the default zero
                // offsets.
                if (parent!!.getChildAdapterPosition(view) == 0) {
                    outRect!!.left = DimenConverter.dip2px(context, 3f)
                }
            }
        })
        return PlayEntryVH(view)
    }

    /**
     * The view type is the module's type for every position, since the module has just one item.
     */
    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    class Adapter(val mContext: Context) : RecyclerView.Adapter<Adapter.ViewHolder>() {

        private var anchorsInfo: PlayEntry? = null

        /**
         * Does not notify observers, so it relies on being called before the adapter is set on its
         * RecyclerView.
         */
        fun setData(info: PlayEntry) {
            this.anchorsInfo = info
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_near_by_live_play, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = anchorsInfo!!.data[position]
            // Uses the same more-than-4 threshold as the outer layout choice: wrap-size items for
            // the horizontal scroll, full width so each grid cell is filled.
            if (anchorsInfo!!.data.size > 4) {
                holder.itemView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } else {
                holder.itemView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            holder.playNameTextView.text = info.name
            holder.playPeopleCnt.text = getUserCnt(info.users)
            Glide.with(mContext).load(info.icon).apply(RequestOptions().placeholder(R.drawable.default_portrait_140_140)).into(holder.playIcon)
            // Rebinding replaces the listener, so a recycled item always routes to the info of its
            // current position.
            holder.itemView.setOnClickListener {
                // The entry's url becomes a Uri, ARouter navigates to it from mContext, and the
                // click statistic is sent after that.
                val uri = Uri.parse(info.url)
                ARouter.getInstance().build(uri).navigation(mContext)
                NearStatisticUtil.playEntryClickEvent(info)
            }
        }

        override fun getItemCount(): Int {
            return FP.size(anchorsInfo!!.data)
        }

        // Counts of 10000 or more are shown in units of 10000 with one decimal
        private fun getUserCnt(users: Int): String {
            val sb = StringBuffer()
            // Truncates rather than rounds: 12345 gives 1 and 2345/1000 = 2, so "1.2"; 15999 gives
            // "1.5"; 9999 falls to the plain branch.
            if (users / 10000 != 0) {
                sb.append(users / 10000).append(".").append(users % 10000 / 1000).append("万")
            } else {
                sb.append(users)
            }
            sb.append("人在玩")

            return sb.toString()
        }

        /**
         * Looks up the three child views once per inflated item so that binds do no further
         * findViewById calls.
         */
        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            internal var playIcon: RecycleImageView
            internal var playNameTextView: TextView
            internal var playPeopleCnt: TextView

            init {
                playIcon = itemView.findViewById(R.id.iv_near_by_play_icon)
                playNameTextView = itemView.findViewById(R.id.tv_near_by_play_name)
                playPeopleCnt = itemView.findViewById(R.id.tv_near_by_play_people_cnt)
            }
        }
    }
}
