/*
 * Shows a list of SupportObject items in a RecyclerView, with one ItemSupportSdkBinding row for
 * each item. setSupportData swaps in the whole list and redraws every row, and setSupportListener
 * sets the callback that row clicks go to. On each bind, a "Report" row is hidden when the stored
 * "isreportenabled" flag is false. Every shown row gets outline and icon sizes computed at
 * construction, and disabled rows are dimmed. Rows whose icon is the block-disable drawable get a
 * grey title and no click handler.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.SupportObject
import com.selvifen.antispamlib.callmonitor.utils.JavaUtils
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.ItemSupportSdkBinding

class SupportAdapter (context: Context) :
    RecyclerView.Adapter<SupportAdapter.SupportViewHolder>() {
    /**
     * setSupportData replaces this reference with the caller's list, so the adapter holds that
     * same list and does not copy it.
     */
    private var supportList = ArrayList<SupportObject>()
    private var aContext = context
    /**
     * The outline box (40) and icon (24) sizes are computed once, when the adapter is built, and
     * then reused for every row.
     */
    private var imageOutlineWH = JavaUtils().getSizeByViewport(40, aContext)
    private var imageWH = JavaUtils().getSizeByViewport(24, aContext)

    private var supportListener: SupportListener? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SupportViewHolder {

        val binding =
            ItemSupportSdkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SupportViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SupportViewHolder, position: Int) =
        holder.bind(supportList[position], position)


    override fun getItemCount() = supportList.size

    /**
     * notifyDataSetChanged rebinds every visible row, so this method only fits replacing the whole
     * list at once.
     */
    fun setSupportData(supportData: ArrayList<SupportObject>) {
        this.supportList = supportData
        notifyDataSetChanged()
    }

    fun setSupportListener(aCallBack: SupportListener) {
        supportListener = aCallBack
    }

    inner class SupportViewHolder(val binding: ItemSupportSdkBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(supportData: SupportObject, position: Int) {
            binding.apply {
                // The "Report" item is only shown when reporting is enabled
                if (supportData.title.equals("Report", true)) {
                    // With the flag off, the row is set to GONE and to zero width and height, so
                    // it takes no space. The early return skips all later setup, including the
                    // click handler. The else branch restores WRAP_CONTENT because holders are
                    // reused.
                    if (!AppPreference.getInstance(aContext).getBooleanFromStore(
                            "isreportenabled",
                            false
                        )
                    ) {
                        root.visibility = View.GONE
                        root.layoutParams.width = 0
                        root.layoutParams.height = 0
                        return
                    } else {
                        root.visibility = View.VISIBLE
                        root.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
                }
                binding.llSupport.layoutParams.apply {
                    width = imageOutlineWH
                    height = imageOutlineWH
                }

                binding.ivSupport.layoutParams.apply {
                    width = imageWH
                    height = imageWH
                }
                // A disabled row is drawn at half opacity. The else branch resets it to enabled
                // and fully opaque, because a reused holder may still carry the dimmed state.
                if (!supportData.isEnabled) {
                    root.isEnabled = supportData.isEnabled
                    root.alpha = 0.5f
                } else {
                    root.isEnabled = true
                    root.alpha = 1f
                }
                binding.ivSupport.setImageResource(supportData.icon)

                TraceUtils.logE("Support Adapter","Support Adapter::"+ AntiSpamInitializer.getInstance().language)

                binding.tvSupportTitle.apply {
                    text = supportData.title
                }


                // The icon resource id picks the blocked look. Such a row loses its click listener
                // and gets a grey title, while every other row sends its clicks to
                // supportListener.
                if (supportData.icon == R.drawable.ic_block_disable) {
                    root.setOnClickListener(null)
                    binding.tvSupportTitle.setTextColor(
                        ContextCompat.getColor(
                            aContext,
                            R.color.gray2_sdk
                        )
                    )
                } else {
                    root.setOnClickListener {
                        // The ?. call makes clicks do nothing until a listener is set. position is
                        // the value captured at bind time.
                        supportListener?.onSupportItemClick(supportData, position)
                    }
                }
            }
        }
    }
}
