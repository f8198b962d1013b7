/*
 * Shows a row for each connected partner app, each with a details panel that the more icon expands
 * and collapses. The row handles this toggle itself: when expanded it rotates the icon to 180
 * degrees, uses a bold name, shows the panel and hides `view`. bind resets every row to the
 * collapsed state first, because recycled holders can still carry the expanded state of another
 * item. Clicks are passed on to mItemClickListener, and the more icon adds the extra argument 1,
 * which the revoke button does not.
 */
package com.selvifen.modules.connectedapps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.modules.connectedapps.model.ConnectedData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowConnectedAppsBinding

class ConnectedAppsAdapter(private val mContext: Context) : BaseAdapter<ConnectedData>() {

    /**
     * Null until setOnItemClickListener is called; until then, taps only toggle the row's own UI.
     */
    var mItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val mFodOverFlowCurrentBinding =
            RowConnectedAppsBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // A tap on the whole row goes to the base adapter's mClickListener, not to
        // mItemClickListener.
        mFodOverFlowCurrentBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(mFodOverFlowCurrentBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(private val binding: RowConnectedAppsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(connectedData: ConnectedData) {
            // Converts connectedSince from the pattern "yyyy-MM-dd HH:mm:ss" into day, full month
            // name and year.
            var updatedDate = AppUtils.formatDate(
                connectedData.connectedSince,
                "yyyy-MM-dd HH:mm:ss",
                "dd MMMM yyyy"
            )
            with(binding) {
                tvName.setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
                // Stops any rotation still running and puts the row back into the collapsed state
                // before it is reused.
                ivMore.animate().cancel()
                ivMore.rotation = 0.0f
                clExpandedLayout.visibility = View.GONE
                view.visibility = View.VISIBLE
                // With an empty userName, the title shows only the partner name and the "connected
                // with" pair is hidden.
                if (connectedData.userName.isNotEmpty()) {
                    tvName.text = "${connectedData.partnerName} - ${connectedData.userName}"
                    tvConnectedWith.visibility = View.VISIBLE
                    tvConnectedWithValue.visibility = View.VISIBLE
                    tvConnectedWithValue.text = "${connectedData.userName}"
                } else {
                    tvConnectedWith.visibility = View.GONE
                    tvConnectedWithValue.visibility = View.GONE
                    tvName.text = connectedData.partnerName
                }

                tvConnectedTime.text =
                    "${mContext.resources.getString(R.string.connectedsince)} ${updatedDate}"
                tvUrl.text = "${connectedData.homePageUrl}"
                tvConnected.text = "${updatedDate}"

                ivMore.setOnClickListener(
                    View.OnClickListener {
                        // The listener is told first, with type 1, and the row then toggles
                        // whether or not a listener exists.
                        mItemClickListener?.onItemClick(
                            it,
                            absoluteAdapterPosition,
                            connectedData,
                            1
                        )
                        if (clExpandedLayout.visibility == View.VISIBLE) {
                            tvName.setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
                            ivMore.animate().setDuration(200).rotation(0.0f)
                            clExpandedLayout.visibility = View.GONE
                            view.visibility = View.VISIBLE
                        } else {
                            tvName.setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_sans_bold))
                            ivMore.animate().setDuration(200).rotation(180.0f)
                            clExpandedLayout.visibility = View.VISIBLE
                            view.visibility = View.GONE
                        }
                    })
                // The lambda's `view` is the tapped button, not the binding's `view`. The panel is
                // collapsed before the listener is told, and this call passes no type argument.
                btnRevokeAccess.setOnClickListener(View.OnClickListener { view ->
                    ivMore.animate().setDuration(200).rotation(0.0f)
                    clExpandedLayout.visibility = View.GONE
                    mItemClickListener?.onItemClick(view, adapterPosition, connectedData)
                })
            }
        }
    }

}
