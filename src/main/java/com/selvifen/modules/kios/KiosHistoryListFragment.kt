/*
 * Shows one tab of kiosk history, chosen by a status code ("0" balance, "1" transactions, "2"
 * earnings, "3" balance by id). The host must call setViewModel before the view is created;
 * onViewCreated then binds to the parent KiosHistoryFragment and observes the view model's history
 * data. Each emission flattens the grouped history, sums earnings, filters the rows for this tab
 * and hands them to updateList. updateList fills the adapter, refreshes the earnings header and
 * sets an empty state whose button leads to onRecordButtonClicked. Tapping a row opens a detail
 * page built from that entry.
 */
package com.selvifen.modules.kios

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.NoteObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.kios.adapter.KiosHistoryAdapter
import com.selvifen.modules.kios.model.TransactionHistory
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.transactionhistory.model.ActionButton
import com.selvifen.modules.transactionhistory.model.TransactionItem
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosHistoryListBinding
import java.util.Locale

class KiosHistoryListFragment : BaseFragment(), View.OnClickListener, OnItemClickListener,
    CustomRecyclerView.NoRecordActionCallBack, IDialogCallbacks {

    /**
     * One of the four status codes; it drives filtering, the header, empty-state text and button
     * routing.
     */
    private var mStatus: String = ""
    /**
     * Set only through setFilterApplied and used only in the empty earnings message.
     */
    private var startDate: String = ""
    private var endDate: String = ""
    private lateinit var mBinding: FragmentKiosHistoryListBinding
    private var mKiosViewModel: KiosViewModel? = null
    private var mAdapter: KiosHistoryAdapter? = null
    private lateinit var kiosHistoryFragment: KiosHistoryFragment

    /**
     * The same codes are compared against both mStatus and each entry's transtype.
     */
    private  val BALANCE = "0"
    private  val TRANSACTION = "1"
    private  val EARNINGS = "2"
    private  val BALANCEID = "3"

    /**
     * Read from the arguments; defaults to "0" and must parse as a number when the transactions
     * empty-state button is pressed.
     */
    var mKiosBalance: String = ""
    var mTotalEarnings: String = ""
    /**
     * Request id given to the start-selling dialog so onOK can recognise its callback.
     */
    private val startSellingRID = 4
    /**
     * Sum of every parsed totalEarnings value, rebuilt on each history emission and shown in the
     * earnings header.
     */
    private var mTotalEarningsDouble: Double = 0.0
    private var isFilterApplied: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // newInstance only puts "status", so KiosBalance stays "0" unless the caller adds it to
        // the arguments.
        arguments?.let {
            mStatus = it.getString("status")?:""
            mKiosBalance = it.getString("KiosBalance","0")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent; the fragment returns the root as its view.
        mBinding = FragmentKiosHistoryListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Observation starts only when this fragment is nested, and the cast requires the parent
        // to be a KiosHistoryFragment; updateList depends on kiosHistoryFragment being set here.
        if (parentFragment != null) {
            kiosHistoryFragment = parentFragment as KiosHistoryFragment
            handleSuccess()
        }
    }

    private fun handleSuccess() {
        // Scoped to the view lifecycle, and each emission rebuilds the list and totals from
        // scratch.
        mKiosViewModel?.mHistoryLiveData?.observe(this.viewLifecycleOwner) {
            var mTransactionList = ArrayList<TransactionHistory>()
            mTotalEarningsDouble = 0.0
            mTotalEarnings = ""
            mTotalEarningsDouble = 0.0
            it?.let {
                if (it.isNotEmpty()) {
                    for (items in it) {
                        // Only groups typed "1" add to the total, e.g. "1500" and "2500" give
                        // 4000.0; blank values are skipped, a parse failure is logged and skipped,
                        // and mTotalEarnings keeps the last raw string.
                        if (items.transtype == TRANSACTION) {
                            items.totalEarnings?.let {
                                mTotalEarnings = it
                                try {
                                    if (it.isNotEmpty()){
                                        mTotalEarningsDouble += it.toDouble()
                                    }
                                } catch (e: Exception) {
                                    TraceUtils.logException(e)
                                }
                            }
                        }
                        // On the earnings tab, rows whose earningamount starts with "0" (such as
                        // "0" or "0.00") are dropped; rows with a null earningamount stay, because
                        // the test is "!= true".
                        if (items.transtype == TRANSACTION && mStatus == EARNINGS) {
                            items.transactions =
                                items.transactions.filter { it.earningamount?.startsWith("0") != true } as MutableList<TransactionHistory>
                        }
                        // Flattens every group's rows into one list before the tab filter runs.
                        mTransactionList.addAll(items.transactions)
                    }
                }
            }
            // The transactions tab keeps rows typed "1" or "2", the earnings tab keeps only "1",
            // and the balance tabs keep rows whose type equals their own code exactly.
            if (mStatus == TRANSACTION) {
                mTransactionList =
                    mTransactionList.filter { it.transtype == EARNINGS || it.transtype == TRANSACTION } as ArrayList<TransactionHistory>
                updateList(mTransactionList)
            } else if (mStatus == EARNINGS) {
                mTransactionList =
                    mTransactionList.filter { it.transtype == TRANSACTION } as ArrayList<TransactionHistory>
                updateList(mTransactionList)
            } else {
                mTransactionList =
                    mTransactionList.filter { (it.transtype) == mStatus } as ArrayList<TransactionHistory>
                updateList(mTransactionList)
            }

        }
    }

    fun updateList(list: List<TransactionHistory>) {
        // Asks the parent to resize its pager before the item list changes.
        kiosHistoryFragment.updateViewPagerHeight()
        // Replaces the whole list and redraws every row.
        mAdapter?.mItems = list
        mAdapter?.notifyDataSetChanged()

        if (mStatus == EARNINGS) {
            var description = mBinding.kiosBalance.resources.getString(R.string.kios_total_earnings)
            val historyFragment = parentFragment as KiosHistoryFragment
            // The date is appended only when the parent has a start date and at least one selected
            // filter; it is converted from DATE_FORMAT_3 to DATE_FORMAT_6.
            if (historyFragment.startDate.isNotEmpty() && historyFragment.selectedFilterList.size > 0) {
                description += " - " + DateUtils().getParsedDate(historyFragment.startDate, DateUtils.DATE_FORMAT_3, DateUtils.DATE_FORMAT_6)
            }
            mBinding.kiosBalance.setTitle(description)
            // Uses the sum from handleSuccess as a Double string, e.g. 4000.0 becomes "4000.0"
            // before conversion for display.
            mBinding.kiosBalance.setPrice(AppUtils.getAmountWithConversion(mTotalEarningsDouble.toString(),getMContext()))
            mBinding.kiosBalance.showTopUpButton(false)
        }
        if (list.isEmpty()) {
                if (mStatus == TRANSACTION) {
                    showEmptyData(
                        resources.getString(R.string.no_transaction_history_yet),
                        resources.getString(
                            R.string.start_selling_now
                        )
                    )
                } else if (mStatus == EARNINGS) {
                    // With a filter, one day uses the "on date" wording; a range uses "between"
                    // with "start - end", e.g. "01 Jan - 05 Jan", and the button reopens the
                    // filter.
                    if (isFilterApplied) {
                        var emptyText = resources.getString(
                            R.string.no_earning_history_empty_text,
                            resources.getString(R.string.on_date, startDate)
                        )
                        if (startDate != endDate) {
                            emptyText =
                                resources.getString(R.string.no_earning_history_empty_text, resources.getString(R.string.between_date, "$startDate - $endDate"))
                        }
                        showEmptyData(emptyText, resources.getString(R.string.find_other_date))
                    } else {
                        showEmptyData(
                            resources.getString(R.string.no_earning_history_yet),
                            resources.getString(
                                R.string.start_selling_now
                            )
                        )
                    }
                } else if(mStatus == BALANCE || mStatus == BALANCEID){
                    showEmptyData(
                        resources.getString(R.string.no_balance_history_yet),
                        resources.getString(R.string.topup_balance_now)
                    )
                } else {
                    // An unknown status gets a blank message and no button.
                    showEmptyData("")
                }
        }
    }

    private fun initView() {
        mBinding.rvBillingList.apply {
            // The adapter gets the status so rows can be drawn per tab, and the fragment receives
            // row taps.
            adapter = KiosHistoryAdapter(getMContext(), mStatus).also {
                it.setOnItemClickListener(this@KiosHistoryListFragment)
                mAdapter = it
            }
        }
        // The earnings header card is made visible only on the earnings tab.
        if (mStatus == EARNINGS) {
            mBinding.kiosBalance.apply {
                setTitle(resources.getString(R.string.kios_total_earnings))
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * A null button label leaves the button unset; the callback sends taps to
     * onRecordButtonClicked.
     */
    private fun showEmptyData(msg: String, btnString: String? = null) {
        mBinding.rvBillingList.apply {
            setNoRecordMessages(arrayOf(msg))
            setNoRecordImage(R.drawable.ic_shop)
            btnString?.let {
                setNoRecordButton(it)
            }
            setNoRecordActionCallback(this@KiosHistoryListFragment)
        }
    }

    /**
     * Must be called before onViewCreated, otherwise handleSuccess finds no view model and nothing
     * is observed.
     */
    fun setViewModel(mViewModel: KiosViewModel) {
        mKiosViewModel = mViewModel
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Only TransactionHistory rows open a detail page; other payloads are ignored.
        when (customObject) {
            is TransactionHistory -> {
                val reTryButton = ActionButton(
                    getMContext().resources.getString(R.string.retry1), "KIOS_MAIN"
                )
                // The status is mapped case-insensitively (INPROGRESS to PENDING, COMPLETED to
                // SUCCESS) and any other value passes through unchanged; a retry button is
                // attached only for FAILED.
                val item = TransactionItem(
                    id = customObject.tid.toString(),
                    title = customObject.productname.toString(),
                    discount = customObject.discount.toString(),
                    status = when (customObject.status.uppercase(Locale.ROOT)) {
                        "INPROGRESS" -> "PENDING"
                        "COMPLETED" -> "SUCCESS"
                        "FAILED" -> "FAILED"
                        else -> customObject.status
                    },
                    category = when (customObject.transtype) {
                        // The category is derived from the row type; "3" and unknown types get an
                        // empty category.
                        BALANCE -> "KIOSTOPUP"
                        TRANSACTION -> "KIOSPACKAGES"
                        EARNINGS -> "KIOSPULSA"
                        else -> ""
                    },
                    transDate = DateUtils().formatDate(
                        customObject.transdate.toString(),
                        DateUtils.DATE_FORMAT_7, DateUtils.DATE_FORMAT_28
                    ),
                    paymentType = when (customObject.type?.lowercase(Locale.ROOT)) {
                        "indosat reload" -> getMContext().getString(
                            R.string.balance
                        )

                        "transfer" -> getMContext().getString(R.string.balance2)
                        "purchase data package" -> getMContext().getString(
                            R.string._package
                        )

                        // A missing type and an unrecognised type both show the data package
                        // label.
                        null -> getMContext().resources.getString(R.string.data_package)
                        else -> getMContext().resources.getString(R.string.data_package)
                    },
                    cta = if (customObject.status.uppercase(Locale.ROOT)
                            .equals("FAILED", true)
                    ) reTryButton else null,
                    totalAmount = AppUtils.getAmountWithConversion(
                        customObject.amount.toString(),getMContext()
                    ),
                    phoneNumber = customObject.toomsisdn.toString(),
                    earning = AppUtils.getAmountWithConversion(
                        customObject.earningamount.toString(),getMContext()
                    )
                )
                // The detail page receives the mapped item plus a flag marking it as opened from
                // kiosk history.
                DeeplinkHandler.redirectToPage(
                    getMActivity(), "TRANSACTIONHISTORYDETAILS", Bundle().apply {
                        putParcelable("detail", item)
                        putBoolean("isFromKiosHistory",true)
                    })

            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

    override fun onRecordButtonClicked(aLabel: String) {
        // Leaves this screen, then opens the packages page at index 2 with the balance rounded to
        // a whole number, e.g. "12500.75" becomes "12501".
        if (mStatus == TRANSACTION) {
            getMActivity().getNavController()?.popBackStack()
            DeeplinkHandler.redirectToPage(getMActivity(), "KIOSPACKS", Bundle().apply {
                putInt("page", 2)
                putString("KiosBalance",String.format("%.0f", mKiosBalance.toDouble()))
            })
        } else if (mStatus == EARNINGS) {
            // With a filter active the button reopens the parent's filter dialog; otherwise it
            // requests the start-selling popup data and shows it when the data arrives.
            if (isFilterApplied) {
                (parentFragment as? KiosHistoryFragment)?.showFilterDialog()
            } else {
                mKiosViewModel?.getStartSellingPopup()
                mKiosViewModel?.mStartSellingPopup?.observe(
                    this.viewLifecycleOwner,
                    this::showStartSellingPopup
                )
            }
        }else if(mStatus == BALANCE || mStatus == BALANCEID){
            // Both balance tabs lead to the top-up page.
            DeeplinkHandler.redirectToPage(getMActivity(), "KIOSTOPUP",null)
        }
    }

    /**
     * Builds a bottom dialog from the fetched data, with a note only when a hint is present.
     */
    private fun showStartSellingPopup(commonDialogDisplayData: CommonDialogDisplayData) {
        val obj: CommonDialogObject = CommonDialogObject()
        obj.aRequestId = startSellingRID
        obj.aImage = commonDialogDisplayData.icon
        obj.aTitleGravity = Gravity.START
        obj.aTitle = commonDialogDisplayData.title
        obj.aMessage = commonDialogDisplayData.desc
        obj.aMessageGravity = Gravity.START
        commonDialogDisplayData.hint?.let {
            obj.aNote = NoteObject(
                1,
                R.drawable.ic_info,
                "",
                R.color.black_484848,
                it.desc,
                com.selvifen.controls.R.color.light_yellow
            )
        }
        obj.aPositiveButton = PositiveButtonObject().apply {
            aText = commonDialogDisplayData.positiveButtonTitle
        }
        // The stored flag means the popup appears only once; after that, pressing the button just
        // pops the back stack.
        if(!AppPreference.getInstance(getMActivity()).getBooleanFromStore("SHOW_SELLTOPUP",false)){
            DialogUtils.showBottomMessageDialog(
                getMActivity(), obj, this, null
            )
            AppPreference.getInstance(getMActivity()).addBooleanToStore("SHOW_SELLTOPUP",true)
        }else{
            getMActivity().getNavController()?.popBackStack()
        }
    }

    /**
     * Confirming the start-selling popup closes this screen; other request ids are ignored.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {
        if (aRequestId == startSellingRID) {
            getMActivity().getNavController()?.popBackStack()
        }
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        // do nothing
    }

    override fun onRecordButtonClicked2(aLabel: String) {
        // do nothing
    }

    companion object {
        /**
         * Creates the fragment with only the status argument set.
         */
        @JvmStatic
        fun newInstance(aStatus: String): KiosHistoryListFragment =
            KiosHistoryListFragment().apply {
                arguments = Bundle().apply {
                    putString("status", aStatus)
                }
            }
    }

    /**
     * Saves the filter state only; it is read the next time updateList shows an empty earnings
     * list and does not reload data.
     */
    fun setFilterApplied(aIsApplied: Boolean, startDate: String, endDate: String) {
        isFilterApplied = aIsApplied
        this.startDate = startDate
        this.endDate = endDate
    }
}
