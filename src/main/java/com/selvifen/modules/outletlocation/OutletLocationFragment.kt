/*
 * Shows the outlet list as one bound row per outlet under a search field, rebuilding the rows on
 * each change of the text. onViewCreated adds the search view and a row container below the
 * inflated layout, then asks OutletViewModel for the list. The answer is kept in mOutlets, so
 * typing filters the kept list without a new request.
 */
package com.selvifen.modules.outletlocation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.outletlocation.model.Outlet
import com.selvifen.modules.outletlocation.viewmodel.OutletViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemOutletLocationDetailsBinding
import com.ixranix.bimatri.databinding.RowOutletBinding

/**
 * The outlet page (navigate_outlet_location, page keys OUTLET and STORE): the outlets of the outlet list
 * (callCenter), one row (RowOutlet: name, distance, address) each, under a search field that keeps the outlets
 * whose name or address holds the typed text.
 */
class OutletLocationFragment : BaseFragment() {

    private var mRoot: LinearLayout? = null
    private var mRows: LinearLayout? = null
    private val mViewModel: OutletViewModel by viewModels()
    private var mOutlets: List<Outlet> = emptyList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mRoot = inflater.inflate(R.layout.fragment_outlet_locations, container, false) as LinearLayout
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, arguments?.getString("title") ?: "", -1, "", true
        )
        return mRoot
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = mRoot ?: return
        val search = ItemOutletLocationDetailsBinding.inflate(layoutInflater, root, false)
        // The location-tracking part of the shared search layout is hidden on this page.
        search.llTrackLocation.visibility = View.GONE
        search.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = showOutlets(s?.toString() ?: "")
        })
        root.addView(search.root)
        mRows = LinearLayout(mContext).apply { orientation = LinearLayout.VERTICAL }
        root.addView(mRows)
        mViewModel.apiSuccess.observe(viewLifecycleOwner) { aData ->
            mOutlets = aData?.outlets ?: emptyList()
            // The filter is reapplied with the text already typed, so a list arriving after the
            // user typed stays filtered; a null answer empties the list.
            showOutlets(search.etSearch.text?.toString() ?: "")
        }
        mViewModel.getOutlet(mContext)
    }

    /** The outlets whose name or address holds the text, in the list's order. */
    private fun showOutlets(aText: String) {
        val rows = mRows ?: return
        rows.removeAllViews()
        // A blank text keeps every outlet; otherwise the trimmed text is matched ignoring case in
        // the name or the address, with null fields read as empty. For example, "  mall " keeps an
        // outlet named "Grand Mall".
        mOutlets.filter { aText.isBlank() || (it.name ?: "").contains(aText.trim(), true) || (it.address ?: "").contains(aText.trim(), true) }
            .forEach { outlet ->
                val row = RowOutletBinding.inflate(layoutInflater, rows, false)
                row.setMOutlet(outlet)
                // The binding is flushed now, so the row carries its values as soon as it is added
                // rather than on the next frame.
                row.executePendingBindings()
                rows.addView(row.root)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the views makes a late showOutlets call return early instead of touching a
        // destroyed view.
        mRoot = null
        mRows = null
    }
}
