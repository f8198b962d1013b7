/*
 * Shows a list of quiz questions, each with a nested RecyclerView of answer options driven by a
 * QuizOptionAdapter. onCreateViewHolder inflates the row and attaches mClickListener from
 * BaseAdapter to its root, and onBindViewHolder passes the question and its position to bind. bind
 * either shows the error view and detaches the options, or builds a fresh option adapter. That
 * adapter's click handler clears the selection across all questions, marks the chosen option and
 * records the question's failCount.
 */
package com.selvifen.templates.triviaquiz

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.TriviaQuizObject
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.HorizontalSpaceItemDecoration
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.databinding.RowQuizLayoutBinding
import com.calnevia.indosat.care.R

class QuizAdapter(aContext: Context) : BaseAdapter<TriviaQuizObject>() {
    var mItemClickListener: OnItemClickListener? = null
    val mContext: Context= aContext

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val interestData   = mItems[position]

        (holder as ViewHolder).bind(interestData, position)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val binding = RowQuizLayoutBinding.inflate(LayoutInflater.from(parent.context),parent,false)

        binding.root.setOnClickListener(mClickListener)
         return ViewHolder(binding)
    }

    fun setOnItemClickListener(aClickListener: OnItemClickListener) {
        this.mItemClickListener = aClickListener
    }
    inner class ViewHolder(val binding: RowQuizLayoutBinding)  :
        RecyclerView.ViewHolder(binding.root) {

       fun bind(interestData: TriviaQuizObject, parentposition: Int) {
            binding.tvQuestion.text = interestData.title

            // When isParentSelect is set, the options list is removed and only the error view is
            // shown.
            if (interestData.isParentSelect) {
                binding.errorView.visibility = View.VISIBLE
                binding.rvQuizAns.adapter = null
            } else {
                binding.errorView.visibility = View.GONE
                val adapter = QuizOptionAdapter(mContext)
                val spaceInPixels = mContext.resources.getDimensionPixelSize(R.dimen._8dp)
                // This check stops a recycled row from gaining another spacing decoration each
                // time it is bound.
                if (binding.rvQuizAns.itemDecorationCount == 0) {
                    binding.rvQuizAns.addItemDecoration(HorizontalSpaceItemDecoration(spaceInPixels))
                }

                adapter.setOnClickListener { _, _, pos, item ->
                    adapter.selectedPosition = pos

                    successVisiblity(true)

                    // This clears selectItem on every option of every question, so after the click
                    // at most one option in the whole list is selected.
                    mItems.forEach { data ->
                        data.options.forEach {
                            it.selectItem = false

                        }
                    }

                    item.selectItem = true

                    if(bindingAdapterPosition != -1) {
                        interestData.failCount = 0
                    }
                    // a correct answer clears the question's fail state
                    if(item.answer == 1){
                        interestData.failCount = 0
                    }else{
                        // Any answer value other than 1, for example 0, sets failCount to 1 and
                        // overrides the reset above.
                        interestData.failCount = 1
                    }

                    // A full refresh redraws every option row, so both the cleared and the newly
                    // set selectItem states are shown.
                    adapter.notifyDataSetChanged()
                }
                adapter.mItems = interestData.options
                binding.rvQuizAns.adapter = adapter

            }
        }
    }

    fun successVisiblity(visibility: Boolean) {
    }
}
