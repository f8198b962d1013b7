/*
 * Loads the interest categories through InterestViewModel, holds them in mInterests, and saves the
 * chosen category ids. Both the fragment and its inner adapter read and write mInterests. The
 * shimmer runs from the first request until a list or an error arrives. Each tap in the grid flips
 * isSelected on the item object itself and rechecks the button, so the items carry the selection.
 * A reload replaces the items with whatever isSelected they arrive with.
 */
package com.selvifen.modules.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.interest.model.InterestData
import com.selvifen.modules.interest.viewmodel.InterestViewModel
import com.selvifen.storage.AppPreference
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInterestBinding
import com.ixranix.bimatri.databinding.RowInterestBinding

/**
 * Interests (navigate_interest, page keys INTEREST / PREFERENCES). Arguments: name (the greeting)
 * and navFrom ("profile" inside the sign-in flow). Lists the interest categories, lets the user
 * pick at least three and saves them; inside the sign-in flow the app then opens MainActivity,
 * elsewhere the screen closes.
 */
class InterestFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentInterestBinding

    private val mViewModel: InterestViewModel by viewModels()

    private var mNavFrom: String = ""
    private var mName: String = ""
    private val mInterests = ArrayList<InterestData>()
    /**
     * The button state and onClick both compare against this count.
     */
    private val mMinimumInterests = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mName = it.getString("name").orEmpty()
            // navFrom decides where onInterestsSaved goes. Missing arguments leave both strings
            // empty, which leads to the pop-back path.
            mNavFrom = it.getString("navFrom").orEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentInterestBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.MIDDLE_TEXT_END_TEXT,
            -1,
            "",
            -1,
            getString(R.string.maybelater),
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding.tvHelloUser.text = mName
        mBinding.tvMsg.text = getString(R.string.choose_at_least_three_interests_to_start)
        mBinding.btnGetStarted.setOnClickListener(this)
        mBinding.rvInterest.layoutManager = GridLayoutManager(mContext, 3)
        mBinding.rvInterest.adapter = InterestAdapter()
        // The button starts disabled, since mInterests is empty until the list arrives.
        updateButton()

        mViewModel.mGetInterest.observe(viewLifecycleOwner) { aObject ->
            showShimmer(false)
            mInterests.clear()
            // Items are sorted by order read as a number. An order that does not parse, such as ""
            // or "x", sorts last as Int.MAX_VALUE. For example, orders "2", "x", "1" come out as
            // 1, 2, x.
            aObject?.data?.let { mInterests.addAll(it.sortedBy { item -> item.order.toIntOrNull() ?: Int.MAX_VALUE }) }
            // The adapter reads mInterests directly, so the whole grid is redrawn after the list
            // changes.
            mBinding.rvInterest.adapter?.notifyDataSetChanged()
            updateButton()
        }

        mViewModel.apiError.observe(viewLifecycleOwner) { aOnError ->
            aOnError?.let {
                // An error from either request also ends the shimmer. If the list request failed,
                // this leaves an empty grid.
                showShimmer(false)
                mBinding.customToastView.setText(it.statusDesc)
                mBinding.customToastView.show()
            }
        }

        // Any non-null reply counts as saved. Its content is not checked.
        mViewModel.mSaveInterest.observe(viewLifecycleOwner) { aObject ->
            aObject?.let { onInterestsSaved() }
        }

        showShimmer(true)
        mViewModel.getInterest(mActivity)
    }

    override fun onClick(v: View) {
        if (v == mBinding.btnGetStarted) {
            // The category ids are sent in list order, which is the sorted order.
            val lSelected = ArrayList(mInterests.filter { it.isSelected }.map { it.categoryId })
            // This repeats the button's own check, so a click with fewer than three chosen sends
            // nothing.
            if (lSelected.size >= mMinimumInterests) {
                mViewModel.saveUserInterest(mActivity, lSelected)
            }
        }
    }

    private fun onInterestsSaved() {
        if (mNavFrom == "profile") {
            // Inside the sign-in flow, the flag is stored before MainActivity opens. This activity
            // then finishes, which takes it off the back stack.
            AppPreference.getInstance(mActivity).addBooleanToStore("isNewSession", true)
            mActivity.launchActivity(MainActivity::class.java)
            mActivity.finish()
        } else {
            // Outside the sign-in flow, only this fragment leaves the navigation stack.
            mActivity.navController?.popBackStack()
        }
    }

    private fun updateButton() {
        mBinding.btnGetStarted.isEnabled = mInterests.count { it.isSelected } >= mMinimumInterests
    }

    private fun showShimmer(aShow: Boolean) {
        if (aShow) {
            mBinding.shimmerView.visibility = View.VISIBLE
            mBinding.shimmerView.startShimmer()
            mBinding.rvInterest.visibility = View.GONE
        } else {
            mBinding.shimmerView.stopShimmer()
            mBinding.shimmerView.visibility = View.GONE
            mBinding.rvInterest.visibility = View.VISIBLE
        }
    }

    /**
     * One row_interest per category; a tap toggles its selection.
     */
    private inner class InterestAdapter : RecyclerView.Adapter<InterestAdapter.ViewHolder>() {

        inner class ViewHolder(val binding: RowInterestBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(RowInterestBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int = mInterests.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val lItem = mInterests[position]
            holder.binding.setMInterestItem(lItem)
            holder.binding.llInterest.isSelected = lItem.isSelected
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous item.
            holder.binding.executePendingBindings()
            holder.binding.root.setOnClickListener {
                // The position is read at click time, not taken from bind, so the toggle hits the
                // right item after the list shifts. NO_POSITION means the row is leaving the list,
                // and the tap is dropped.
                val lPosition = holder.bindingAdapterPosition
                if (lPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                mInterests[lPosition].isSelected = !mInterests[lPosition].isSelected
                // Only this row rebinds, which updates llInterest's selected state to match the
                // flipped flag.
                notifyItemChanged(lPosition)
                updateButton()
            }
        }
    }
}
