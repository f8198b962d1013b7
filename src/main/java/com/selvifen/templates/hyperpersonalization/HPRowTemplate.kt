package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.HPContentItemObject
import com.selvifen.uitemplates.BaseTemplate
import com.ixranix.bimatri.R

/**
 * The shape the hyper-personalised modules of CustomTimeBasedControl share: the module's title
 * over a row of its items, each tap handed to the module's click listener with the item.
 */
abstract class HPRowTemplate(val mContext: Context) : BaseTemplate() {

    /** The module's content groups (HPContentObject.hpContentData). */
    protected fun contents(): List<HPContentItemObject> =
        (templateData?.data as? List<*>)?.filterIsInstance<HPContentItemObject>() ?: emptyList()

    /** Adds the title and the row [aAdapter] to [llContainer]; an empty row adds nothing. */
    protected fun bindRow(llContainer: LinearLayout, aAdapter: RecyclerView.Adapter<*>) {
        if (aAdapter.itemCount == 0) return
        val root = LayoutInflater.from(mContext).inflate(R.layout.hpe_common_template, llContainer, false) as LinearLayout
        root.addView(CustomTextView(mContext).apply { text = templateData?.title ?: "" })
        root.addView(RecyclerView(mContext).apply {
            layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
            adapter = aAdapter
        })
        positionTheView(llContainer, templateData?.positionId ?: 0, root)
    }

    /** A row of [aItems], each drawn with the view binding that [aInflate] makes. */
    protected fun <T, B : ViewBinding> rowAdapter(
        aItems: List<T>,
        aInflate: (LayoutInflater, ViewGroup, Boolean) -> B,
        aBind: (B, T) -> Unit
    ): RecyclerView.Adapter<*> = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = aItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val binding = aInflate(LayoutInflater.from(parent.context), parent, false)
            return object : RecyclerView.ViewHolder(binding.root) {}.also { it.itemView.tag = binding }
        }

        @Suppress("UNCHECKED_CAST")
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            aBind(holder.itemView.tag as B, aItems[position])
            holder.itemView.setOnClickListener { view: View ->
                mItemClickListener?.onItemClick(view, position, aItems[position], templateData?.accessControl ?: -1)
            }
        }
    }

    abstract fun bindData(llContainer: LinearLayout)
}
