/*
 * Lists preferred-network entries as expandable rows, each showing a title, with a details section
 * holding the item's long description parsed as HTML. Tapping a row toggles that section, reports
 * the tap to an OnItemClickListener with code 1 when collapsing and 0 when expanding, and rotates
 * the arrow button 180 degrees the matching way. When setVolteData has given a non-blank label,
 * each row also shows a button with that label; its tap stores the paired value in the item's url
 * and reports code 4.
 */
package com.selvifen.templates.networkcoverage.preferrednetwork

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.common.R
import com.selvifen.dataclass.Item
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowPreferredNetworkBinding

class PreferredNetworkAdapter(private val mContext: Context) : BaseAdapter<Item>() {
    var mItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    /**
     * The first value is the button label and the second the value written into the item's url.
     * The pair is read at bind time, so rows bound before setVolteData keep the old value until
     * they are bound again.
     */
    var volteDetail=Pair("","")
    fun setVolteData(volteDetail:Pair<String,String>){
        this.volteDetail=volteDetail
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowPreferredNetworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(position)
    }

    inner class ViewHolder(private val mBinding: RowPreferredNetworkBinding) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(position: Int) {
            // The position is captured by the click lambdas below, so their callbacks report the
            // position this row had when it was bound.
            val item = mItems[position]
            mBinding.apply {
                tvName.text = item.title
                // A recycled view may still show another row's expanded state, so start collapsed.
                btnMore.animate().cancel()
                btnMore.rotation = 0f
                tvName.setCustomTypeFace(mContext.resources.getInteger(R.integer.noto_san_regular))
                clExpandedLayout.visibility = View.GONE
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24, so
                // older versions use the one-argument form.
                tvDeviceIdText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(item.longDescription, Html.FROM_HTML_MODE_LEGACY)
                } else Html.fromHtml(item.longDescription)
                // Toggles the expanded details of the row
                mainLayout.setOnClickListener { view ->
                    if (clExpandedLayout.visibility == View.VISIBLE) {
                        mItemClickListener?.onItemClick(view, position, item, 1)
                        tvName.setCustomTypeFace(mContext.resources.getInteger(R.integer.noto_san_regular))
                        // Rotating by +180 here undoes the -180 from expanding, bringing the arrow
                        // back to the 0 rotation set at bind time.
                        btnMore.animate().rotationBy(180f).start()
                        clExpandedLayout.visibility = View.GONE
                    } else {
                        mItemClickListener?.onItemClick(view, position, item, 0)
                        tvName.setCustomTypeFace(mContext.resources.getInteger(R.integer.noto_sans_bold))
                        btnMore.animate().rotationBy(-180f).start()
                        clExpandedLayout.visibility = View.VISIBLE
                    }
                }
                // A label made only of spaces counts as empty, so the button is then left as it
                // is.
                if(volteDetail.first.trim().isNotEmpty()){
                    btnVolte.text=volteDetail.first
                    btnVolte.visibility=View.VISIBLE
                    btnVolte.setOnClickListener {
                        // The item is changed in place, so the listener receives the same object
                        // with its url replaced by the second value of the pair.
                        item.url=volteDetail.second
                        mItemClickListener?.onItemClick(it,position,item,4)

                    }

                }
            }
        }
    }
}
