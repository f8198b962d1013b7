/*
 * Shows one template-driven module of exclusive content in a fragment. onCreate reads the
 * arguments and prepares a TemplateBinding with the activity's language and its default pack and
 * footer backgrounds. onCreateView inflates the layout and sends a header when a title was
 * supplied, and onViewCreated binds the module into llContainer. Item clicks are passed unchanged
 * to DeeplinkHandler. The code depends on this lifecycle order, because showExclusive reads
 * binding and the argument fields that the earlier callbacks set.
 */
package com.selvifen.modules.lifestyle.exclusivemyim3

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.modules.buy.model.EntertainmentObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentExclusiveMyim3MoreBinding

@StabilityInferred(parameters = 0)
class ExclusiveMyIm3MoreFragment : BaseFragment(), OnItemClickListener, TemplateEvent {
    lateinit var binding: FragmentExclusiveMyim3MoreBinding
    var mData: EntertainmentObject? = null
    var mTemplateBinding: TemplateBinding? = null
    var mTemplate: String? = ""
    var mTitle: String? = ""
    var mAccessControl: Int = -1

    companion object {
        @JvmStatic
        fun newInstance(aTemplate: String? = null, url: String? = null) = ExclusiveMyIm3MoreFragment().apply {
            val bundle = Bundle()
            bundle.putString("template", aTemplate)
            bundle.putString("url", url)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTemplateBinding = TemplateBinding(this.mContext, "ExclusiveMyIm3More", this)
        this.mTemplateBinding?.setLanguage(this.mActivity.mLanguageId)
        // The pair's first value becomes the pack background and its second the footer background.
        val bg: Pair<String, String> = this.mActivity.defaultPackNFooterBgColor
        this.mTemplateBinding?.setDefaultPackBg(bg.first)
        this.mTemplateBinding?.setDefaultFooterBg(bg.second)
        arguments?.let {
            mTemplate = it.getString("template")
            mTitle = it.getString("title")
            mAccessControl = it.getInt("accessControl", -1)
            // From API 33 the typed getParcelable overload is used, and older releases fall back
            // to the deprecated untyped call; both yield null when "content" is absent.
            mData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                "content", EntertainmentObject::class.java
            )
            else @Suppress("DEPRECATION")
            it.getParcelable<EntertainmentObject>("content")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentExclusiveMyim3MoreBinding.inflate(layoutInflater)
        // When the title is null no header interaction is sent, and a null mListener also skips
        // it.
        mTitle?.let {
            mListener?.onFragmentInteraction(
                HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, it, -1, "", true
            )
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showExclusive()
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        DeeplinkHandler.redirectToPage(this.mActivity, customObject)
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
    }

    /**
     * Builds a single TemplateData from the fields read in onCreate and binds it into llContainer;
     * mData may be null and is passed through as is.
     */
    private fun showExclusive() {
        val data = TemplateData()
        data.positionId = 1
        data.moduleId = 9003
        data.data = mData
        data.metadata = Metadata(
            MetaAttributes(null, null, null, null, null, null, null, null, null, "")
        )
        data.accessControl = mAccessControl
        val layout = binding.llContainer
        this.mTemplateBinding?.bindModule(layout, data, this, null)
    }
}
