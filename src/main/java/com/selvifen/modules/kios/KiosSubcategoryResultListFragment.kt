/*
 * Shows a seller's commercial packages in a recycler view. Each package is marked as buyable when
 * the kios balance covers its rounded tariff. Inputs come from newInstance, and any saved
 * arguments read in onCreate override them. onViewCreated then fills the list, or shows an empty
 * state when no list was given. Tapping a buyable pack opens its details screen, while an
 * unaffordable pack raises a dialog whose OK button, handled in onOK, leads to top-up. The list
 * and grid icons switch both the adapter and the recycler layout, which only works after
 * populateList has created kiosPackAdapter.
 */
package com.selvifen.modules.kios

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.kios.adapter.KiosQuotaPackListAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosQuotaPackListBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Declared at top level, so it is a package-wide constant rather than a member of the fragment.
 */
const val TAG = "Search Result List"

@StabilityInferred(parameters = 0)
class KiosSubcategoryResultListFragment : BaseFragment(), OnItemClickListener, View.OnClickListener, IDialogCallbacks {

    /**
     * Request id given to the top-up dialog and checked again in onOK, so only that dialog's OK
     * redirects.
     */
    @JvmField
    val REDIRECT_TO_TOPUP = 4
    /**
     * Stays null when newInstance gets no list, which leads to the empty state; populateList casts
     * it to ArrayList, so the instance passed in has to be one.
     */
    var list: List<CommercialPackage>? = null
    var parent: BaseFragment? = null
    var tabName: String? = ""
    var mSelectedMSISDN: String = ""
    var mSelectedName: String = ""
    /**
     * Kept as text and turned into a whole number only in populateList.
     */
    var mKiosBalance: String = ""
    /**
     * Assigned only inside populateList; onClick and onItemClick both read it, so they rely on the
     * list having been populated.
     */
    lateinit var kiosPackAdapter: KiosQuotaPackListAdapter
    lateinit var mBinding: FragmentKiosQuotaPackListBinding

    companion object {
        @JvmStatic
        fun newInstance(
            tName: String?,
            packageList: List<CommercialPackage>?,
            msisdn: String,
            name: String,
            mKBalance: String,
            kiosFragment: BaseFragment
        ): KiosSubcategoryResultListFragment = KiosSubcategoryResultListFragment().apply {
            packageList?.let {
                this.list = it
            }
            this.parent = kiosFragment
            this.tabName = tName
            this.mSelectedMSISDN = msisdn
            this.mSelectedName = name
            this.mKiosBalance = mKBalance
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Values in arguments replace those set by newInstance; a missing "KiosBalance" key yields
        // "0", which makes only zero-tariff packs buyable.
        arguments?.let {
            tabName = it.getString("tabName", "")

            mSelectedMSISDN = it.getString("selectedMSISDN", "") ?: ""
            mSelectedName = it.getString("selectedName", "") ?: ""
            mKiosBalance = it.getString("KiosBalance", "0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentKiosQuotaPackListBinding.inflate(layoutInflater)

        mBinding.llViewType.run {

            // Clicks here reach onClick, whose when branches act only on the ivList and ivGrid
            // ids.
            setOnClickListener(this@KiosSubcategoryResultListFragment)
            tag = 1
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        // A null list skips the adapter setup, so kiosPackAdapter stays uninitialised in that
        // case.
        if (list != null) {
            populateList()
        } else {
            showEmptyData()
        }
    }

    private fun showEmptyData() {
        // Uses the recycler's own no-record message and image instead of an adapter.
        mBinding.rvList.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
        mBinding.rvList.setNoRecordImage(R.drawable.ic_no_data_found)
    }

    @SuppressLint("SetTextI18n")
    fun populateList() {
        // Digit-only text is parsed directly, e.g. "150" gives 150; other text is read as a double
        // and rounded, e.g. "12.5" gives 13.
        val balance = if (TextUtils.isDigitsOnly(mKiosBalance.trim())) mKiosBalance.trim().toInt() else {
            Math.round(mKiosBalance.trim().toDouble()).toInt()
        }

        mBinding.rvList.run {
            val adapter = KiosQuotaPackListAdapter(mActivity)
            val packages = list as ArrayList<CommercialPackage>
            // A pack can be bought only when the kios balance covers its tariff
            packages.onEach {
                // Tariffs are rounded the same way: with balance 150, a tariff of 149.6 rounds to
                // 150 and is available, while 150.5 rounds to 151 and is not.
                it.isAvailable = balance >= Math.round(it.tariff).toInt()
            }
            adapter.apply {
                // The adapter holds these same package objects, and onItemClick later looks items
                // up in it by position.
                items = packages
                setPackageDrawable(mActivity.getPackageDrawable())
                // The pair's first value colours the pack background and the second colours the
                // footer.
                val bgColor = mActivity.getDefaultPackNFooterBgColor()
                setDefaultPackBg(bgColor.first)
                setDefaultFooterBg(bgColor.second)
                setOnItemClickListener(this@KiosSubcategoryResultListFragment)
            }.also {
                kiosPackAdapter = it
            }

            setAdapter(adapter)
        }
        // The "[]" placeholder in the string is replaced with the package count.
        mBinding.tvPackages.text = resources.getString(R.string.showingpackages)
            .replace("[]", list?.size.toString())
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (customObject) {
            is CommercialPackage -> {
                // The flag set in populateList decides between opening details and offering a
                // top-up.
                if (customObject.isAvailable!!) {
                    mActivity.getNavController()?.run {
                        navigate(
                            R.id.navigate_kios_pack_details, Bundle().apply {
                                // The pack is sent as a Parcelable under "packDetails", together
                                // with the selected MSISDN and name, to the details destination.
                                putParcelable("packDetails", kiosPackAdapter.items[position] as Parcelable)
                                putString("selectedMSISDN", mSelectedMSISDN)
                                putString("selectedName", mSelectedName)
                            }
                        )
                    }
                } else {
                    // The fragment is passed as the dialog callback, so its OK button comes back
                    // through onOK with this request id.
                    val dialogData = CommonDialogObject().apply {
                        aRequestId = REDIRECT_TO_TOPUP
                        aImage = R.drawable.ic_information_red
                        aTitle = mActivity.resources.getString(R.string.sybinsftt)
                        aMessage = mActivity.resources.getString(R.string.ptuykmbtbatctt)
                        aPositiveButton = PositiveButtonObject().apply {
                            // Looks up the dynamic string under "tun" and falls back to the
                            // bundled resource.
                            aText = AppStrings.getInstance().getString(mContext, "tun", R.string.tun)
                        }
                    }
                    DialogUtils.showBottomMessageDialog(
                        mActivity, dialogData, this, null
                    )
                }
            }
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivList -> {
                mBinding.rvList.run {
                    // Records the tap against the state of the current page name before the layout
                    // changes.
                    mActivity.logEvent(
                        mActivity.getState((mActivity as MainActivity).currentPageName),
                        "click_btn",
                        "list",
                        "",
                        2
                    )
                    // List mode sets 1 on both the adapter and the recycler, then tints the list
                    // icon black and dims the grid icon.
                    kiosPackAdapter.setLayoutType(1)
                    recyclerLayoutType(1)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                }
            }
            R.id.ivGrid -> {
                mBinding.rvList.run {
                    mActivity.logEvent(
                        mActivity.getState((mActivity as MainActivity).currentPageName),
                        "click_btn",
                        "grid",
                        "",
                        2
                    )
                    // Grid mode passes 2 to the adapter but 3 to the recycler; the icon tints are
                    // the reverse of list mode.
                    kiosPackAdapter.setLayoutType(2)
                    recyclerLayoutType(3)

                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                }
            }
        }
    }

    /**
     * Request ids other than REDIRECT_TO_TOPUP are ignored; a match opens the "KIOSTOPUP" page
     * through the deeplink handler.
     */
    override fun onOK(aRequestId: Int, `object`: Any?) {
        if (aRequestId == REDIRECT_TO_TOPUP) {
            DeeplinkHandler.redirectToPage(
                mActivity,
                "KIOSTOPUP",
                null
            )
        }
    }

    /**
     * Cancelling the dialog triggers no action here.
     */
    override fun onCancel(aRequestId: Int, `object`: Any?) {
    }

}
