/*
 * Shows partner items grouped by category, with one template module bound into llContainer for
 * each category. The host must call setType and then setData or setData1 before the view is
 * created. onViewCreated reads mType and iterates one of the lateinit maps, and that map throws if
 * it was never set. Each category becomes a TemplateData with fixed position and module ids, the
 * category's items as data and the access control value from the arguments. Item clicks go to
 * DeeplinkHandler, and the dialog and event callbacks do nothing.
 */
package com.selvifen.modules.partner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.databinding.FragmentPartnerCategoriesBinding

@StabilityInferred(parameters = 0)
class PartnerCategoriesFragment : BaseFragment(), IDialogCallbacks, OnItemClickListener,
    TemplateEvent {

    /**
     * Stays 0 unless setType receives a non-null value. A value of 4 switches rendering to
     * partnerData1.
     */
    private var mType = 0
    lateinit var mBinding: FragmentPartnerCategoriesBinding
    /**
     * Built in onCreate with this fragment as its event callback. Because bindModule is reached
     * through ?., nothing is bound while this is null.
     */
    private var mTemplateBinding: TemplateBinding? = null
    lateinit var partnerData: Map<String, List<NCItem>>
    lateinit var partnerData1: MutableMap<String, List<NCItem>>
    /**
     * Stays -1 when the arguments carry no access control value.
     */
    private var mAccessControl = -1

    companion object {
        @JvmStatic
        fun newInstance(aAccessControl: Int = -1): PartnerCategoriesFragment {
            val fragment = PartnerCategoriesFragment()
            val args = Bundle()

            args.putInt("accessControl", aAccessControl)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Takes the activity language and the activity's default pack and footer background
        // colors, which come as the first and second values of a pair.
        mTemplateBinding = TemplateBinding(mContext,"PartnerCategories",this).apply {
            setLanguage(mActivity.mLanguageId)
            val colorBg = mActivity.getDefaultPackNFooterBgColor()
            setDefaultPackBg(colorBg.first)
            setDefaultFooterBg(colorBg.second)
        }

        arguments?.let {
            mAccessControl = it.getInt("accessControl", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // llContainer in this layout is the parent handed to bindModule for every category.
        mBinding = FragmentPartnerCategoriesBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Source type 4 is bound from the second data set, without the TV category
        if (mType == 4)
            showCategories1()
        else
            showCategories()
    }

   private fun showCategories() {
        // Binds one module per map entry in the map's iteration order, so an empty map binds
        // nothing.
        for ((categoryKey, categorizedPartners) in partnerData) {
            if (categorizedPartners != null) {
                val templateData = TemplateData().apply {
                    positionId = 1
                    moduleId = 3256
                    data = categorizedPartners
                    sourceId = mType
                    // Both attributes carry the same show-all title and use the category key as
                    // url, so each category's key is passed on as its show-all link.
                    metadata = (
                        Metadata(
                            MetaAttributes(
                                title = getString(R.string.showall),
                                url = categoryKey
                            ),
                            MetaAttributes(
                                title = getString(R.string.showall),
                                url = categoryKey
                            )
                        )
                    )
                    accessControl = mAccessControl
                }
                mTemplateBinding?.bindModule(mBinding.llContainer, templateData, this, null)
            }
        }
    }

    private fun showCategories1() {
        for ((categoryKey, categorizedPartners) in partnerData1) {
            // Entries keyed "tv" are skipped. For example, keys "tv" and "games" bind only the
            // games module.
            if (categoryKey != "tv") {
                if (categorizedPartners != null) {
                    val templateData = TemplateData().apply {
                        positionId = 1
                        moduleId = 3256
                        data = categorizedPartners
                        sourceId = mType
                        metadata = (
                            Metadata(
                                MetaAttributes(
                                    title = getString(R.string.showall),
                                    url = categoryKey
                                ),
                                MetaAttributes(
                                    title = getString(R.string.showall),
                                    url = categoryKey
                                )
                            )
                        )
                        accessControl = mAccessControl
                    }
                    mTemplateBinding?.bindModule(mBinding.llContainer, templateData, this, null)
                }
            }
        }
    }

    override fun onItemClick(aView: View, aPosition: Int, aObject: Any?, anInt: Int) {
        // The clicked object is handed unchanged to DeeplinkHandler along with the hosting
        // activity.
        DeeplinkHandler.redirectToPage(mActivity, aObject)
    }

    override fun logEvent(aEventObject: EventObject, anInt: Int, aParam: Any?) {

    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    override fun onOK(aRequestId: Int, aObject: Any?) {

    }

    fun setData(aPartnerData: Map<String, List<NCItem>>) {
        partnerData = aPartnerData
    }

    fun setData1(aPartnerData: MutableMap<String, List<NCItem>>) {
        partnerData1 = aPartnerData
    }

    /**
     * A null type leaves the current type unchanged.
     */
    fun setType(type: Int?) {
        if (type != null) {
            mType = type
        }
    }

}
