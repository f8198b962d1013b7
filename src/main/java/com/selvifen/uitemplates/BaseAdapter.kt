/*
 * Serves as a generic RecyclerView adapter base that holds a list of items, a click listener and
 * width and height values. Every row inflates the same dummy layout and gets the shared click
 * listener, and no item data is bound, so only the row count depends on the list.
 */
package com.selvifen.uitemplates

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.uitemplates.databinding.RowDummyBinding

open class BaseAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The JvmName renames on these accessors keep them from clashing with the hand-written
     * setItems, getItems, setMWidth and setMHeight functions below.
     */
    @set:JvmName("setMItemsValue") var mItems: List<T> = ArrayList()
    var mClickListener: View.OnClickListener? = null
    @set:JvmName("setMWidthValue") var mWidth = 0
    @set:JvmName("setMHeightValue") var mHeight = 0
    var items: List<T> @JvmName("getItemsValue") get() = mItems
        @JvmName("setItemsValue") set(value) { mItems = value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowDummyBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // The listener is read when a row is created, so setting it later does not reach rows
        // already made.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class ViewHolder(mBinding: RowDummyBinding) : RecyclerView.ViewHolder(mBinding.root)

    fun setItems(aItems: ArrayList<T>) {
        mItems = aItems
    }

    fun clearItems() {
        mItems = listOf()
    }

    fun getItems(): List<T> {
        return mItems
    }

    fun setMWidth(aWidth: Int) { mWidth = aWidth }

    fun setMHeight(aHeight: Int) { mHeight = aHeight }

    fun setOnClickListener(aClickListener: View.OnClickListener) {
        mClickListener = aClickListener
    }
}
