/*
 * Shows one row of up to three live-stream cards (left, middle, right) from a ThreeLiveInfo as a
 * single RecyclerView item, laid out by vlayout's SingleLayoutHelper. onCreateViewHolder inflates
 * the row and builds CommonLiveVH, whose init finds each card's views, stores them in a
 * SingleViewHolder and sizes the thumbnails from the screen width. onBindViewHolder passes each
 * LiveItemInfo to bindSingleViewHolder, which sets every view and installs a click listener that
 * leads to doOnClick. On click, type 3 items open info.url through ARouter, and other types join a
 * channel through JoinChannelIntent. Exposure events are sent only when NearByLiveStore.index
 * equals the homepage core's curPos.
 */
package com.yy.mobile.ui.social.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.image.RoundConerPressedImageView
import com.yy.mobile.imageloader.ImageLoader
import com.yy.mobile.multivlayout.MultiAdapter
import com.yy.mobile.plugin.homepage.core.live.LiveCore.IHomepageLiveCore
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.common.baselist.ItemTypeData
import com.yy.mobile.ui.social.common.NearByLiveStore
import com.yy.mobile.ui.social.utils.NearStatisticUtil
import com.yy.mobile.ui.utils.ColorUtils
import com.yy.mobile.util.DimenConverter
import com.yy.mobile.util.FP
import com.yymobile.core.CoreManager
import com.yymobile.core.live.LiveCore.JoinChannelIntent
import com.yymobile.core.social.data.LiveItemInfo
import com.yymobile.core.social.data.ThreeLiveInfo

import java.util.HashMap

open class CommonLiveAdapter : MultiAdapter<ItemTypeData<ThreeLiveInfo>, RecyclerView.ViewHolder>() {

    /**
     * position is never read when binding, so every bind draws the same data.data row.
     */
    override fun getItemCount(): Int {
        return 1 // 只能有一条3连直播数据
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Holders of any other class are left untouched.
        if (holder is CommonLiveVH) {
            bindSingleViewHolder(context, data.data.left, holder.left)
            bindSingleViewHolder(context, data.data.middle, holder.middle)
            bindSingleViewHolder(context, data.data.right, holder.right)

            // Cards are always drawn, but load events go out only when the stored index matches
            // the homepage core's current position; when they differ, nothing is reported.
            val pos = NearByLiveStore.index
            val curpos = CoreManager.getCore(IHomepageLiveCore::class.java).curPos
            if (pos == curpos) { //左中右直播卡片单独上报
                data.data.left?.let {
                    loadEvent(data.data.left)
                }
                data.data.middle?.let {
                    loadEvent(data.data.middle)
                }
                data.data.right?.let {
                    loadEvent(data.data.right)
                }
            }
        }
    }

    /**
     * Only video-live items (type 3) produce a loading event; other types are dropped here, and
     * null cards are filtered out by the caller.
     */
    private fun loadEvent(liveItemInfo: LiveItemInfo) {
        liveItemInfo?.let {
            if (liveItemInfo.type == 3) {
                //视频直播
                //曝光&&加载上报
                NearStatisticUtil.playEntryNearLoadingEvent(liveItemInfo)
            }
        }
    }

    /**
     * A null info hides the card with INVISIBLE, which keeps its space so the other cards stay in
     * their columns. Every later view is set in both branches because holders are recycled and
     * would otherwise keep the previous card's state.
     */
    fun bindSingleViewHolder(context: Context, info: LiveItemInfo?, holder: CommonLiveVH.SingleViewHolder) {
        if (info == null) {
            holder.container?.visibility = View.INVISIBLE
            return
        }
        holder.container?.apply {
            if (visibility == View.INVISIBLE)
                visibility = View.VISIBLE
        }

        val img: String
        // thumb2 wins when it is non-empty; if it is null or empty, thumb is loaded instead, with
        // living_default_bg as the fallback drawable.
        img = if (TextUtils.isEmpty(info.thumb2)) info.thumb else info.thumb2

        ImageLoader.loadImage(img, holder.thumb, ImageConfig.defaultImageConfig(), R.drawable.living_default_bg)

        // Type 3 cards hide the site label and its background; every other type shows them.
        if (info.type == 3) {
            //此为视频直播
            holder.siteBg?.visibility = View.GONE
            holder.site?.visibility = View.GONE

        } else {
            //此为正常直播
            holder.siteBg?.visibility = View.VISIBLE
            holder.site?.visibility = View.VISIBLE
        }
        // linkMic values 1, 2 and 3 each pick their own icon; any other value, including 0, hides
        // the icon.
        if (info.linkMic == 1) {
            holder.linkMic?.setImageResource(R.drawable.live_link_mic_icon)
            holder.linkMic?.setVisibility(View.VISIBLE)
        } else if (info.linkMic == 2) {
            holder.linkMic?.setImageResource(R.drawable.live_link_mic_mini_icon_se)
            holder.linkMic?.setVisibility(View.VISIBLE)
        } else if (info.linkMic == 3) {
            holder.linkMic?.setImageResource(R.drawable.live_link_mul_mini_icon_se)
            holder.linkMic?.setVisibility(View.VISIBLE)
        } else {
            holder.linkMic?.setVisibility(View.GONE)
        }

        if (info.arGame == 1) {
            holder.arGame?.setVisibility(View.VISIBLE)
        } else {
            holder.arGame?.setVisibility(View.GONE)
        }

        if (!FP.empty(info.desc)) {
            holder.desc?.setVisibility(View.VISIBLE)
            holder.desc?.setText(info.desc)
        } else {
            holder.desc?.setVisibility(View.GONE)
        }

        // bgcolor is parsed only after ColorUtils.isRGB accepts it; otherwise the text falls back
        // to the txt_color_two resource.
        if (ColorUtils.isRGB(info.bgcolor)) {
            holder.desc?.setTextColor(Color.parseColor(info.bgcolor))
        } else {
            holder.desc?.setTextColor(context.getResources().getColor(R.color.txt_color_two))
        }
        if (!FP.empty(info.site)) {
            holder.site?.setVisibility(View.VISIBLE)
            holder.site?.setText(info.site)

            // A site starting with a digit, such as "12", gets a bottom padding of 1.5dp converted
            // to px. Any other first character resets the padding to zero, so a recycled view
            // drops padding set earlier.
            if (Character.isDigit(info.site[0])) {
                holder.site?.setPadding(0, 0, 0, DimenConverter.dip2px(context, 1.5f))
            } else {
                holder.site?.setPadding(0, 0, 0, 0)
            }
        } else {
            holder.site?.setText(" ") //上方的代码字体变小了，还是有个字符来占位，不然文字会居中
        }

        if (FP.empty(info.tag)) {
            holder.tvTag?.visibility = View.GONE
        } else {
            holder.tvTag?.text = info.tag
            holder.tvTag?.visibility = View.VISIBLE
        }
        // The listener captures this info, and each rebind replaces it, so a click always acts on
        // the card currently shown.
        holder.container?.setOnClickListener { v ->
            doOnClick(context, info)
        }

    }

    /**
     * For type 3, navigation happens only when context is an Activity, but the click event is
     * still sent. Other types join the channel with source "near_by_live", and the thumb passed is
     * thumb2 when type is 1, otherwise thumb.
     */
    private fun doOnClick(context: Context, info: LiveItemInfo) {
        if (info.type == 3) {
            //此为视频直播
            if (context is Activity) {
                ARouter.getInstance().build(Uri.parse(info.url)).navigation(context)
            }

            NearStatisticUtil.playEntryNearClickEvent(info)
        } else {
            //此为正常直播case
            JoinChannelIntent.instance(info.sid, info.ssid).src("near_by_live").anchorUid(info.uid).templateId(info.tpl).type(info.type)
                .thumb(if (info.type != 1) info.thumb else info.thumb2)
                .extendInfo(produceExtend(info)).build().joinChannel(context)
            NearStatisticUtil.nearCommonClickEvent(info)
        }
    }

    /**
     * The extend map holds only the item's token under the key "token".
     */
    private fun produceExtend(item: LiveItemInfo): HashMap<String, String> {
        val extend = HashMap<String, String>()
        extend.put("token", item.token)
        return extend
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return SingleLayoutHelper()
    }

    /**
     * moduleType 2000 selects the full three-card wiring in CommonLiveVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_near_by_live_content, parent, false)
        return CommonLiveVH(view, context, 2000)
    }

    /**
     * The view type is taken from the row data's moduleType, not from position.
     */
    override fun setItemViewType(position: Int): Int {
        return data.moduleType
    }

    /**
     * moduleType decides how the three SingleViewHolders are filled. 2000 wires all three cards
     * the same way, 220 wires the middle and right cards and only the left container, and any
     * other value leaves every field null, so the ?. calls in bindSingleViewHolder do nothing.
     */
    class CommonLiveVH(view: View, val context: Context, moduleType: Int) : RecyclerView.ViewHolder(view) {

        var left: SingleViewHolder = SingleViewHolder()
        var middle: SingleViewHolder = SingleViewHolder()
        var right: SingleViewHolder = SingleViewHolder()

        init {

            if (moduleType == 2000) {
                initSingleViewHolder(left, view.findViewById(R.id.rl_near_by_live_left))
                initSingleViewHolder(middle, view.findViewById(R.id.rl_near_by_live_middle))
                initSingleViewHolder(right, view.findViewById(R.id.rl_near_by_live_right))
            } else if (moduleType == 220) {
                //开播相关
                left.container = view.findViewById(R.id.rl_near_by_live_left)
                // The width is MATCH_PARENT, and the height matches the thumbnails of the other
                // cards.
                view.findViewById<View>(R.id.line_kaibo).layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                // For 220, the left card's views are sized here but never stored, so binding
                // cannot reach them.
                view.findViewById<View>(R.id.near_by_live_thumb_left).layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())

                // The middle and right cards leave tvTag, arGame and siteBg null for 220, so
                // bindSingleViewHolder skips those views.
                middle.container = view.findViewById(R.id.rl_near_by_live_middle)
                middle.thumb = view.findViewById(R.id.near_by_live_thumb_middle)
                middle.thumb?.apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                }
                middle.linkMic = view.findViewById(R.id.near_by_live_link_mic_middle)
                middle.desc = view.findViewById(R.id.near_by_live_desc_middle)
                middle.site = view.findViewById(R.id.near_by_live_site_middle)

                right.container = view.findViewById(R.id.rl_near_by_live_right)
                right.thumb = view.findViewById(R.id.near_by_live_thumb_right)
                right.thumb?.apply {
                    layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
                }
                right.linkMic = view.findViewById(R.id.near_by_live_link_mic_right)
                right.desc = view.findViewById(R.id.near_by_live_desc_right)
                right.site = view.findViewById(R.id.near_by_live_site_right)
            }
        }

        /**
         * Each card container reuses the same child ids, so the lookups are scoped to the
         * container to keep the three cards apart.
         */
        private fun initSingleViewHolder(viewHolder: SingleViewHolder, view: View) {
            viewHolder.container = view
            viewHolder.thumb = view.findViewById(R.id.near_by_live_thumb)
            viewHolder.thumb?.apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommonHeight())
            }
            viewHolder.linkMic = view.findViewById(R.id.near_by_live_link_mic)
            viewHolder.desc = view.findViewById(R.id.near_by_live_desc)
            viewHolder.site = view.findViewById(R.id.near_by_live_site)
            viewHolder.tvTag = view.findViewById(R.id.near_by_live_tag)
            viewHolder.arGame = view.findViewById(R.id.near_by_live_ar_game)
            viewHolder.siteBg = view.findViewById(R.id.near_by_live_site_bg)
        }

        /**
         * The screen width minus four gaps is split into three columns, and the height is 10/11 of
         * a column. For example, width 1080 px with a 12 px gap gives (1080 − 48) / 3 = 344, then
         * 344 × 10 / 11 = 312 after integer division.
         */
        private fun getCommonHeight(): Int {
            var dm = DisplayMetrics()
            (context as Activity).windowManager.defaultDisplay.getMetrics(dm)
            dm.widthPixels = ((dm.widthPixels - 4 * context.getResources().getDimensionPixelSize(R.dimen.near_by_live_horizontal_space)) / 3)
            return dm.widthPixels * 10 / 11
        }

        /**
         * All fields are nullable because each layout wires only some of them; a missing view
         * stays null and binding skips it.
         */
        class SingleViewHolder {
            var container: View? = null
            var thumb: RoundConerPressedImageView? = null
            var linkMic: ImageView? = null
            var arGame: ImageView? = null
            var desc: TextView? = null
            var site: TextView? = null
            var tvTag: TextView? = null
            var siteBg: View? = null
        }
    }
}
