/*
 * Shows a list of legal and policy items in a RecyclerView through SIMInformationAdapter, and
 * opens a tapped item with DeeplinkHandler after logging a click event. Items are read from the
 * "items" argument in onCreate and handed to the adapter in onViewCreated. onClick finds the
 * tapped item by its adapter position. mState is resolved through the activity in onCreateView and
 * becomes the event name of every logged click.
 */
package com.selvifen.modules.legalpolicies

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.modules.siminformation.adapter.SIMInformationAdapter
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLegalPoliciesBinding

/**
 * Displays the list of Legal & Policies links.
 * The items are read from the fragment arguments in [onCreate].
 */
class LegalPoliciesFragment : BaseFragment(), View.OnClickListener {

    private lateinit var mBinding: FragmentLegalPoliciesBinding
    private var mAdapter: SIMInformationAdapter? = null
    private var mItems: ArrayList<Item>? = null
    /**
     * Default state key; onCreateView replaces it with whatever mActivity.getState returns for it.
     */
    private var mState = "legal_policies"

    companion object {
        @JvmStatic
        fun newInstance(): LegalPoliciesFragment {
            val fragment = LegalPoliciesFragment()
            val args = Bundle()
            // The bundle holds no "items", so mItems stays null unless a caller adds that key.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above use the typed overload; older versions fall back to the untyped
            // one.
            mItems = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("items", Item::class.java)
            } else {
                it.getParcelableArrayList("items")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentLegalPoliciesBinding.inflate(layoutInflater)
        // This must run before any click so that logEvent reports the resolved state, not the
        // default.
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.legal_policies), -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = SIMInformationAdapter(mContext).apply {
            setOnClickListener(this@LegalPoliciesFragment)
            // When mItems is null, setItems is skipped and the adapter keeps whatever list it
            // starts with.
            mItems?.let { setItems(it) }
        }
        mBinding.rvLegalPolicies.adapter = mAdapter
    }

    override fun onClick(v: View?) {
        v ?: return
        val adapter  = mAdapter                             ?: return
        val position = mBinding.rvLegalPolicies.getChildAdapterPosition(v)
        // getChildAdapterPosition returns -1 when the view has no adapter position, so this guard
        // stops an out-of-range index.
        if (position < 0) return
        // An item with a null url is logged with an empty next state.
        val link     = adapter.getItems()[position].url     ?: ""
        logEvent("click_btn",link,adapter.getItems()[position].title?:"")

        DeeplinkHandler.redirectToPage(mActivity,adapter.getItems()[position])
    }

    private fun logEvent(
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val eventObject = EventObject(
            name  = mState,
            event = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        )
        mActivity.logEvent(eventObject)
    }
}
