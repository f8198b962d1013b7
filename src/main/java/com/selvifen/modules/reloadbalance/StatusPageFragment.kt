/*
 * Reload-balance confirmation screen. onCreateView inflates the binding, disables cbClose and
 * cbTransaction, and asks the host listener for an image-and-text header titled with the
 * confirmation string. onViewCreated then fills the bonus list with four fixed DialogListItem
 * rows, sizes and attaches the banner pager, and inflates three key/value rows into llItems.
 * Clicks from the list adapter are sent back to this fragment's onClick.
 */
package com.selvifen.modules.reloadbalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.CustomTextView
import com.selvifen.dialogs.model.DialogListItem
import com.selvifen.modules.reloadbalance.adapter.PaymentConfirmationAdapter
import com.selvifen.modules.reloadbalance.adapter.VerificationBannerAdapter
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentStatusPageBinding

class StatusPageFragment : BaseFragment(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStatusPageBinding.inflate(layoutInflater)

        binding.cbClose.isEnabled = false
        binding.cbTransaction.isEnabled = false

        // Safe call: when no listener is attached, the header update is skipped without error.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.confirmation),
            -1,
            "",
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.rvBonusList
        val adapter = PaymentConfirmationAdapter(mContext)
        // Item clicks in the adapter are routed to this fragment's onClick.
        adapter.setOnClickListener(this)

        // All four entries share id 1 and the same icon.
        val mPaymentMethods = ArrayList<DialogListItem>()
        mPaymentMethods.add(
            DialogListItem(
                1,
                "https://cdn0.iconfinder.com/data/icons/tiny-icons-1/100/tiny-05-1024.png",
                "Take photo using camera",
                ""
            )
        )
        mPaymentMethods.add(
            DialogListItem(
                1,
                "https://cdn0.iconfinder.com/data/icons/tiny-icons-1/100/tiny-05-1024.png",
                "Pick from Gallery",
                ""
            )
        )
        mPaymentMethods.add(
            DialogListItem(
                1,
                "https://cdn0.iconfinder.com/data/icons/tiny-icons-1/100/tiny-05-1024.png",
                "Pick from Gallery",
                ""
            )
        )
        mPaymentMethods.add(
            DialogListItem(
                1,
                "https://cdn0.iconfinder.com/data/icons/tiny-icons-1/100/tiny-05-1024.png",
                "Pick from Gallery",
                ""
            )
        )

        adapter.setItems(mPaymentMethods)

        recyclerView.adapter = adapter

        // Changes the existing layout params in place before layout runs, so the pager is measured
        // at the scaled 120 height. This relies on the inflated view already having layout params.
        binding.vpBanners.layoutParams.height = JavaUtils().getSizeByViewport(120, mContext)

        // Unlike the height, this margin is not passed through getSizeByViewport.
        binding.vpBanners.pageMargin = 15;

        // Sizes are set before notifyDataSetChanged so pages are built at the scaled banner size:
        // mBannerWidth 304 and height 120, each converted by getSizeByViewport.
        binding.vpBanners.adapter = VerificationBannerAdapter(mContext).apply {
            setWidthHeight(
                JavaUtils().getSizeByViewport(mBannerWidth, mContext),
                JavaUtils().getSizeByViewport(120, mContext)
            )
            notifyDataSetChanged()
        }
        binding.ivArrow.setOnClickListener {
        }

        // Clears llItems first so that the loop's rows are its only children, including any
        // declared in the layout.
        binding.llItems.removeAllViews()
        // Runs three times, so llItems ends with exactly three rows.
        for (i in 1..3) {
            // A null root with attachToRoot false returns the row unattached, and addView then
            // gives it llItems' default layout params.
            val mLayoutSyntaxView: View = LayoutInflater.from(context)
                .inflate(R.layout.row_item_balance_confirm, null, false)
            val tvKey: CustomTextView = mLayoutSyntaxView.findViewById(R.id.tvKey)
            val tvValue: CustomTextView = mLayoutSyntaxView.findViewById(R.id.tvValue)
            binding.llItems.addView(mLayoutSyntaxView)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

        }
    }

    /**
     * Assigned in onCreateView and read in onViewCreated, which the fragment lifecycle calls
     * afterwards.
     */
    lateinit var binding: FragmentStatusPageBinding
    /**
     * Unscaled banner width, converted by getSizeByViewport before it reaches the adapter.
     */
    val mBannerWidth = 304
}
