/*
 * Builds one account-options section per sub-item of the template data and relays the resulting
 * clicks. For each sub-item with children, bindData inflates a TemplateModuleAccountBinding,
 * filters its entries, wires an AccountListAdapter to the list view and places the section with
 * positionTheView. Row clicks and toggle clicks both log a "click_btn" event and then go on to
 * mItemClickListener. update takes "action#index" commands that change the default flag on the
 * shared view model's channel object and redraw one row. A "tokenization" template in the metadata
 * trims padding, hides a view and leaves the item out of logged events.
 */
package com.selvifen.templates.accountoptions

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.common.GlobalSettings
import com.selvifen.dataclass.Item
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.datamodels.DashboardData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.databinding.TemplateModuleAccountBinding
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel

class AccountOptionsTemplate(private var mContext: Context, private var mSharedViewModel: SharedViewModel) :
    BaseTemplate(), ICustomUIUpdater, OnItemClickListener {

    /**
     * Set again for each section, so after bindData it holds the last section's title, or empty
     * when that title is null; onItemClick logs with it.
     */
    var mTitle = ""
    /**
     * Only the adapter of the last section bound is kept, so update and onDestroyView act on that
     * list alone.
     */
    private var mAccountListAdapter: AccountListAdapter? = null

    fun bindData(llContainer: LinearLayout) {
        // Without template data nothing is drawn.
        val templateData = templateData ?: return

        // data must be an Item whose items is an ArrayList of Item, or the casts throw.
        val data = templateData.data as Item
        val itemsLinearLayouts = data.items as ArrayList<Item>

        // Read once from the metadata and reused for every section and click handler.
        val tokenization = isTokenization()

        for (itemsLinearLayout in itemsLinearLayouts) {
            // Sub-items with a null or empty child list get no section.
            if (!itemsLinearLayout.items.isNullOrEmpty()) {

                val bindingAccounts: TemplateModuleAccountBinding = TemplateModuleAccountBinding.inflate(LayoutInflater.from(mContext))
                if (tokenization) {
                    val padding = bindingAccounts.root.paddingStart
                    // Removes only the top padding; the start padding value is used for the sides
                    // and the bottom.
                    bindingAccounts.root.setPadding(padding, 0, padding, padding)
                }

                if (itemsLinearLayout.title.isNullOrBlank()) {
                    bindingAccounts.tvTitle.visibility = View.GONE
                } else {
                    bindingAccounts.tvTitle.text = itemsLinearLayout.title
                }

                // Null becomes empty here, while the text view below is given the title as is.
                mTitle = itemsLinearLayout.title ?: ""
                bindingAccounts.tvTitle.text = itemsLinearLayout.title

                // "Platinum Circle" entries are dropped unless the platinum referral smart alert is present
                var hidePlatinum = true
                // A copy, so the item's own list keeps the entries removed here.
                val accountsList = ArrayList(itemsLinearLayout.items as ArrayList<Item>)
                try {
                    val iterator: MutableIterator<Item> = accountsList.iterator()
                    while (iterator.hasNext()) {
                        val accountObject = iterator.next()
                        if ("Platinum Circle".equals(accountObject.type, true)) {
                            // hidePlatinum is set before the loop and never reset, so once an
                            // alert is found every later "Platinum Circle" entry in this section
                            // is kept too. With the feature disabled it stays true and each such
                            // entry is removed.
                            if (!GlobalSettings.getInstance(mContext).isFeatureDisabled("PLATINUM_REFERRAL")) {
                                val dashBoardData: DashboardData? = mSharedViewModel.dashBoardData
                                if (dashBoardData != null) {
                                    val smartAlerts = dashBoardData.smartAlerts
                                    if (smartAlerts != null) {
                                        for (smartAlert in smartAlerts) {
                                            if (smartAlert.rule.equals("PLATINUM_REFERRAL", true)) {
                                                hidePlatinum = false
                                            }
                                        }
                                    }
                                }
                            }
                            if (hidePlatinum) {
                                iterator.remove()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // The list keeps any removals made before the failure and is still shown.
                    TraceUtils.logException(e)
                }

                val accountListAdapter = AccountListAdapter(mContext, mSharedViewModel)
                accountListAdapter.setItems(accountsList)
                accountListAdapter.setOnItemClickListener(this)
                accountListAdapter.setThemeActive(AppPreference.getInstance(mContext).getBooleanFromStore("themeActive", false))
                accountListAdapter.setLanguage(mLanguage)
                accountListAdapter.setTokenization(tokenization)
                accountListAdapter.setOnClickListener { v ->
                    val pos = bindingAccounts.rvAccount.getChildAdapterPosition(v)
                    // A view that is no longer bound reports a negative position, so the click is
                    // ignored.
                    if (pos < 0) {
                        return@setOnClickListener
                    }

                    val subModuleTitle = bindingAccounts.tvTitle.text.toString()
                    // Logged positions are 1-based: the first row is logged as 1.
                    val position = pos + 1
                    val link = accountListAdapter.items[pos].url ?: ""
                    val actionLabel = accountListAdapter.items[pos].title ?: ""
                    // With tokenization the item itself is not sent with the event.
                    logEvent("click_btn", subModuleTitle, 2, position, link,actionLabel, if(tokenization) null else accountListAdapter.items[pos])
                    if (mItemClickListener != null) {
                        mItemClickListener!!.onItemClick(v, pos, accountListAdapter.items[pos])
                    }
                }

                // If dashboard data is not loaded yet, the list is redrawn when it arrives, with the
                // "Platinum Circle" entries back when it holds the platinum referral alert. The
                // observer is tied to the activity's lifecycle, so mContext must be a
                // BaseActivity.
                if (mSharedViewModel.dashBoardData == null) {
                    mSharedViewModel.mDashboard.observe(mContext as BaseActivity) { dashBoardData ->
                        if (!GlobalSettings.getInstance(mContext).isFeatureDisabled("PLATINUM_REFERRAL") && dashBoardData?.smartAlerts?.any { it.rule.equals("PLATINUM_REFERRAL", true) } == true) {
                            accountListAdapter.setItems(ArrayList(itemsLinearLayout.items as ArrayList<Item>))
                        }
                        // Without the alert the filtered list stays and is only redrawn.
                        accountListAdapter.notifyDataSetChanged()
                    }
                }

                mAccountListAdapter = accountListAdapter
                bindingAccounts.rvAccount.adapter = accountListAdapter

                if (tokenization) {
                    bindingAccounts.view.visibility = View.GONE
                }

                positionTheView(llContainer, templateData.positionId, bindingAccounts.root)
            }
        }
    }

    /**
     * Expects "action#index"; parts beyond the second are ignored, and an index that is not a
     * number makes toInt throw. For example, "removeDefaultChannel#2" sets isDefault to true and
     * redraws row 2. "setDefaultChannel" sets it to false instead.
     */
    override fun update(aValue: String?) {
        aValue ?: return
        val params = aValue.split("#").toTypedArray()
        if (params.size >= 2) {
            val action = params[0]
            val index = params[1]

            if (action.equals("setDefaultChannel", true)) {
                // Before bindData, or after onDestroyView, there is no adapter and the command
                // does nothing.
                if (mAccountListAdapter != null) {
                    if (mSharedViewModel.mChannelDetailObject != null) {
                        mSharedViewModel.mChannelDetailObject!!.isDefault = false
                    }
                    mAccountListAdapter!!.notifyItemChanged(index.toInt())
                }
            } else if (action.equals("removeDefaultChannel", true)) {
                if (mAccountListAdapter != null) {
                    if (mSharedViewModel.mChannelDetailObject != null) {
                        mSharedViewModel.mChannelDetailObject!!.isDefault = true
                    }
                    mAccountListAdapter!!.notifyItemChanged(index.toInt())
                }
            }
        }
    }

    /**
     * accessControl 0 gives "toggle on" and any other value "toggle off". For example, title
     * "Alerts" with accessControl 1 at position 0 logs "Alerts toggle off" at position 1.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject != null && customObject is Item) {
            val actionLabel = if (accessControl == 0) ("${customObject.title} toggle on") else ("${customObject.title} toggle off")
            val link = customObject.url ?: ""
            logEvent("click_btn", mTitle, 2, position + 1, link, actionLabel, if(isTokenization()) null else customObject)
        }

        // The click is forwarded even when customObject is not an Item.
        if (mItemClickListener != null) {
            mItemClickListener!!.onItemClick(view, position, customObject, accessControl)
        }
    }

    /**
     * True only when the metadata's meta object has a template equal to "tokenization", ignoring
     * case; missing template data, metadata or template gives false.
     */
    private fun isTokenization(): Boolean {
        val templateData = templateData
        val metadata = templateData?.metadata ?: return false
        val metaObject: MetaAttributes? = getMetaObject(metadata)
        val template = metaObject?.template ?: return false
        return template.equals("tokenization", true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mItemClickListener = null
        // Only the last section's adapter is cleared. After this, update finds no adapter and
        // ignores its commands.
        mAccountListAdapter?.clearItems()
        mAccountListAdapter = null
    }

}
