/*
 * Shows a partner bank's terms-and-conditions screen and starts its join flow. onCreate copies
 * bankType and a Data parcel from the arguments into the activity-scoped SharedViewModel; this
 * must happen before onCreateView runs initView, which reads the texts, icon and userId back from
 * that view model. The join button starts disabled, and only the checkbox listener enables it.
 * onClick then hands the stored Data and the profile msisdn to UcanUtils or AllowBankUtils,
 * depending on bankType. Every analytics call goes through logEvent, using bankType as its
 * category.
 */
package com.selvifen.modules.ucanallbank

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.ucanallobank.Data
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AllowBankUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.UcanUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTcUcanAllowBinding
import com.ixranix.dynamicstrings.AppStrings

class UcanAlloBankTCFragment : BaseFragment(), View.OnClickListener {
    lateinit var binding: FragmentTcUcanAllowBinding
    val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * If the argument is missing, String?.toString() yields the text "null". That matches neither
     * branch in onClick, so the button then only logs.
     */
    private var bankType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bankType = arguments?.getString("bankType").toString()
        // API 33+ uses the typed getParcelable overload and older versions use the untyped one. A
        // missing "userData" writes null into the shared LiveData, replacing any earlier value.
        sharedViewModel.mUcanAlloBankObject.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("userData", Data::class.java)
        } else {
            arguments?.getParcelable<Data>("userData")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logEvent("screenview")
        binding = FragmentTcUcanAllowBinding.inflate(layoutInflater)
        // The button stays disabled until the checkbox listener set in initView receives a checked
        // state.
        binding.tvJoinAllowBank.isEnabled = false
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            AppStrings.getInstance().getString(mActivity, "tac", R.string.tac),
            -1,
            "",
            true
        )
        initView()
        return binding.root
    }

    fun initView() {
        // When terms is null the run block below is skipped and the texts keep their layout
        // defaults. The icon sizing and listeners are still applied.
        val userData = sharedViewModel.mUcanAlloBankObject.value?.terms
        // A null Data object makes the template store the string "null" as the user id.
        AppPreference.getInstance(mActivity)
            .addToStore("ALLOW_BANK_USER_ID", "${sharedViewModel.mUcanAlloBankObject.value?.userId}")
        userData?.run {
            // The shimmer is stopped in both Glide callbacks. On failure it stays visible but
            // frozen, and ivAllowBank is never made visible.
            binding.shimmerView.startShimmer()
            val utils = AppImageUtils()
            utils.loadImageResource(
                mActivity,
                binding.ivAllowBank,
                top_icon,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.shimmerView.stopShimmer()
                        // Returning false lets Glide go on to handle the failure on the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.ivAllowBank.visibility = View.VISIBLE
                        binding.shimmerView.stopShimmer()
                        binding.shimmerView.visibility = View.GONE
                        // Returning false lets Glide still set the drawable on ivAllowBank.
                        return false
                    }
                }
            )
            binding.tvTopTitle.text = top_title
            binding.tvFirstTitleDesc.text = title1
            binding.tvFirstDesc.text = description1
            binding.tvTermsConditionTitle.text = title2
            // Replacements run in order, case-sensitive. For example, "Hi (MSISDN)\nPartner X"
            // with msisdn 62811 and top_title "Ucan" becomes "Hi 62811<br><font
            // color='#EE0000'><b>Ucan</b></font>" before HTML parsing.
            binding.tvTermsCondition.text = Html.fromHtml(
                description2.replace(
                    "(MSISDN)",
                    "${sharedViewModel.mProfileObject.value?.msisdn}",
                    false
                ).replace("Partner X", "<font color='#EE0000'><b>" + top_title + "</b></font>", false
                ).replace("\n", "<br>", false))
            binding.tvTermsConditions.text = bottom_title
            binding.tvJoinAllowBank.text = button_title
        }
        // Both sides get the same viewport-scaled size of 64 units, whether or not terms was
        // present.
        binding.ivAllowBank.layoutParams.width = JavaUtils().getSizeByViewport(64, mActivity)
        binding.ivAllowBank.layoutParams.height = JavaUtils().getSizeByViewport(64, mActivity)
        binding.cbTermsConditions.setOnCheckedChangeListener { buttonView, isChecked ->
            logEvent(if (isChecked) "click_checkbox_active" else "click_checkbox_inactive")
            binding.tvJoinAllowBank.isEnabled = isChecked
        }
        binding.tvJoinAllowBank.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.tvJoinAllowBank) {
            logEvent("click_btn_primary", "mfs partner page", binding.tvJoinAllowBank.text.toString())
            // Lowercasing lets any casing of "ucan" or "allobank" match. Other values only log the
            // click.
            when (bankType.lowercase()) {
                "ucan" -> {
                    // Inside run, this is the stored Data object. If it is null, nothing is
                    // launched.
                    sharedViewModel.mUcanAlloBankObject.value?.run {
                        UcanUtils(mActivity).handleUcanClickAction(
                            mActivity,
                            this,
                            "${sharedViewModel.mProfileObject.value?.msisdn}",
                            true
                        )
                    }
                }

                "allobank" -> {
                    sharedViewModel.mUcanAlloBankObject.value?.run {
                        AllowBankUtils(mActivity).handleAlloBankClickAction(
                            mActivity,
                            this,
                            "${sharedViewModel.mProfileObject.value?.msisdn}",
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Wraps the event in an EventObject with a fixed screen name and bankType as its category,
     * then forwards it to the activity with -1 and extra. Callers omit pageName and text except
     * for the button click.
     */
    private fun logEvent(
        eventName: String,
        pageName: String = "",
        text: String = "",
        extra: Any? = null
    ) {
        EventObject(
            aScreenName = "terms and conditions page",
            aCategoryName = bankType,
            aEventName = eventName,
            aEventProperties = EventProperties(pageName = pageName, text = text)
        ).run {
            mActivity.logEvent(this, -1, extra)
        }
    }
}
