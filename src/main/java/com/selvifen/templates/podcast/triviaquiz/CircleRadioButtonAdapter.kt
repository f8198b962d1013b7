/*
 * Binds grid rows from a list of Data items, each row showing a banner image loaded with Glide and
 * the offer type text. onCreateViewHolder inflates the row binding, and onBindViewHolder casts the
 * holder to this adapter's inner ViewHolder and calls bind, which reads the item at that position
 * from mItems.
 */
package com.selvifen.templates.podcast.triviaquiz

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.databinding.ItemRowGridRectTemplateBinding
import com.selvifen.uitemplates.datamodels.Data

class CircleRadioButtonAdapter<T>(val context: Context?) : BaseAdapter<T>() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CircleRadioButtonAdapter<T>.ViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRowGridRectTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }


    inner class ViewHolder(val binding: ItemRowGridRectTemplateBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The element is cast to Data whatever T the adapter was created with.
            val data = mItems[position] as Data
            // Without a context no image is loaded, but the offer text below is still set.
            if (context != null) {
                Glide.with(context).load(data.package_banner_image).into(binding.ivIcon)
            }
            binding.tvSelectNumberTxt.text = data.offertype
        }
    }
}
