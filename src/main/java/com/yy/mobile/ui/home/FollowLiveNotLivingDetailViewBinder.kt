/*
 * Binds a followed user who is not live into a subscribe-item row of a multitype list. It loads
 * the portrait, picks a badge from vLevel, fills in the name and fan count, and hides the live and
 * love icons. The more button opens a popup with one unsubscribe button, and that button opens a
 * confirm dialog. Confirming checks the network, then unsubscribes item.uid and refreshes the
 * binder's adapter. Tapping the row opens that user's person page.
 */
package com.yy.mobile.ui.home

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.yy.mobile.image.CircleImageView
import com.yy.mobile.image.ImageConfig
import com.yy.mobile.memoryrecycle.views.YYRelativeLayout
import com.yy.mobile.memoryrecycle.views.YYTextView
import com.yy.mobile.plugin.pluginunionmain.R
import com.yy.mobile.ui.BaseActivity
import com.yy.mobile.ui.dialog.IDialogLinkManagerCore
import com.yy.mobile.ui.utils.NavigationUtils
import com.yy.mobile.ui.utils.dialog.BaseOkCancelDialogListener
import com.yy.mobile.ui.utils.dialog.DialogLinkManager
import com.yy.mobile.ui.utils.dialog.OkCancelDialog
import com.yy.mobile.ui.widget.dialog.ButtonItem
import com.yymobile.core.CoreManager
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.subscribe.ISubscribeCore
import me.drakeet.multitype.ItemViewBinder

class FollowLiveNotLivingDetailViewBinder : ItemViewBinder<FollowLiveNotLivingDetailEntity, FollowLiveNotLivingDetailViewBinder.ViewHolder>() {
    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val root = inflater.inflate(R.layout.layout_subscribe_item, parent, false)
        return ViewHolder(root)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FollowLiveNotLivingDetailEntity) {
        // FaceHelper decides how iconUrl and portraitIndex combine into the shown portrait, with
        // default_portrait passed as the drawable for this row type.
        FaceHelper.loadFace(
            item.iconUrl, item.portraitIndex,
            FaceHelperFactory.FaceType.FriendFace,
            holder.portraitIv,
            ImageConfig.defaultImageConfig(),
            R.drawable.default_portrait
        )


        // Every branch sets visibility, so a recycled holder never keeps the previous item's
        // badge. For example, vLevel 2 shows common_portrait_auth_v_10, while 0 or 3 hides the
        // icon.
        when (item.vLevel) {


            1 -> {
                holder.authVIcon.setBackgroundResource(R.drawable.me_icon_vip)
                holder.authVIcon.visibility = View.VISIBLE
            }
            2 -> {
                holder.authVIcon.setBackgroundResource(R.drawable.common_portrait_auth_v_10)
                holder.authVIcon.visibility = View.VISIBLE
            }
            else -> {
                holder.authVIcon.visibility = View.GONE
            }
        }
        holder.nameTv.text = item.nickName
        // The count is shown through toString with no grouping or unit formatting.
        holder.fansCountTv.text = item.fansCount.toString()
        // This binder never shows either icon, and both are reset on each bind because the holder
        // may come from another row type's earlier binding.
        holder.ivOnLive.visibility = View.GONE
        holder.ivLove.visibility = View.GONE
        // The listener is set again on each bind, so the closure captures the current item and
        // holder rather than those of an earlier binding.
        holder.moreIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A capacity of 1 matches the single button added below.
                val buttonList = ArrayList<ButtonItem>(1).apply {
                    this += ButtonItem("取消关注", object : ButtonItem.OnClickListener {
                        override fun onClick() {
                            // The confirm dialog goes through a new DialogLinkManager built on the
                            // button's context, not through the core manager used for the popup
                            // below.
                            DialogLinkManager(holder.moreIv.context).showDialog(OkCancelDialog(
                                "是否取消关注？", false,
                                object :
                                    BaseOkCancelDialogListener() {
                                    override fun onOk() {
                                        // The cast requires the row to live in a BaseActivity.
                                        // When checkNetToast returns false, nothing is
                                        // unsubscribed or refreshed.
                                        if (!(holder.moreIv.context as BaseActivity<*, *>).checkNetToast()) {
                                            return
                                        }
                                        // Unsubscribes by uid through the subscribe core. The call
                                        // is made on the non-null result of getCore.
                                        CoreManager.getCore(ISubscribeCore::class.java)!!.unSubscribe(item.uid)
                                        // adapter is the one this binder is registered with, and
                                        // notifyDataSetChanged rebinds every visible row.
                                        adapter.notifyDataSetChanged()

                                    }

                                }))
                        }
                    })
                }
                // The popup goes through the dialog link manager owned by the core, not through a
                // new instance.
                val dialogManager = ICoreManagerBase.getCore(
                    IDialogLinkManagerCore::class.java
                )
                // The cancel entry's label comes from the cancel string resource on the button's
                // context.
                dialogManager.dialogLinkManager.showCommonPopupDialog(
                    buttonList,
                    holder.moreIv.context.getString(R.string.cancel), true, true
                )
            }
        })
        // Any view in the row gives the same context for navigation; ivOnLive is used here
        // although it is hidden.
        holder.rlRoot.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                NavigationUtils.toPersonPage(holder.ivOnLive.context, item.uid)
            }

        })
    }

    /**
     * Inner, not nested, so it can reach the binder's members. Every lookup below throws if the
     * layout holds a different view type under that id.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val portraitIv: CircleImageView = itemView.findViewById(R.id.iv_portrait_headIcon)
        val authVIcon: CircleImageView = itemView.findViewById(R.id.iv_portrait_authVIcon)
        val nameTv: TextView = itemView.findViewById(R.id.tv_name)
        val fansCountTv: YYTextView = itemView.findViewById(R.id.tv_fans_count)
        val moreIv: ImageView = itemView.findViewById(R.id.iv_more)
        val ivOnLive: ImageView = itemView.findViewById(R.id.iv_on_live)
        val ivLove: ImageView = itemView.findViewById(R.id.iv_love)
        val rlRoot:YYRelativeLayout = itemView.findViewById(R.id.rl_root)
    }
}
