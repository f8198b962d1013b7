package com.selvifen.modules.siminformation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.PINPUKDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.modules.siminformation.viewmodel.SIMInformationModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSIMInformationBinding
import com.ixranix.bimatri.databinding.RowSimOptionsBinding

/**
 * The SIM information page (navigate_sim_information; page keys SIMINFORMATION, PIN and PUK, the last two
 * with the "option" to open at once): the number with its PIN and PUK rows. A row shows its code (getPUK)
 * in the PIN/PUK sheet, under the texts of popup.json's "pin" or "puk". The eSIM conversion's buttons stay
 * hidden: the tree holds no step of it after the buttons.
 */
class SIMInformationFragment : BaseFragment() {

    private var mBinding: FragmentSIMInformationBinding? = null
    private val mViewModel: SIMInformationModel by viewModels()
    /** The code asked for ("PIN" or "PUK") until its sheet shows, so a value kept by the view model shows nothing. */
    private var mAsked: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentSIMInformationBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.usage4_sim_information), -1, "", true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.ivSIMMSISDN.text = AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
        listOf(binding.btnChangeToESIM, binding.btnChangeToSIM, binding.btnCheckESIMSupport, binding.btnMoveESIM)
            .forEach { it.visibility = View.GONE }
        binding.rvSIMInformation.layoutManager = LinearLayoutManager(mContext)
        binding.rvSIMInformation.adapter = OptionsAdapter(
            listOf("PIN" to getString(R.string.usage4_sim_pin), "PUK" to getString(R.string.usage4_sim_puk))
        )
        mViewModel.pinObject.observe(viewLifecycleOwner) { if (mAsked == "PIN") mViewModel.getPINDetails(mContext) }
        mViewModel.pukObject.observe(viewLifecycleOwner) { if (mAsked == "PUK") mViewModel.getPUKDetails(mContext) }
        mViewModel.mPin.observe(viewLifecycleOwner) { showCode("PIN", mViewModel.pinObject.value, it) }
        mViewModel.mPUK.observe(viewLifecycleOwner) { showCode("PUK", mViewModel.pukObject.value, it) }
        mViewModel.apiError.observe(viewLifecycleOwner) { aError ->
            aError ?: return@observe
            mAsked = null
            mActivity.showToast(aError.statusDesc)
        }
        if (savedInstanceState == null) arguments?.getString("option")?.let { ask(it) }
    }

    /** Asks for the texts of the code's sheet, then for the code itself. */
    private fun ask(aOption: String) {
        mAsked = aOption
        if (aOption == "PIN") mViewModel.getPinDialog() else if (aOption == "PUK") mViewModel.getPukDialog()
    }

    private fun showCode(aOption: String, aTexts: CommonDialogDisplayData?, aCode: String?) {
        if (mAsked != aOption || aTexts == null || aCode == null) return
        mAsked = null
        DialogUtils.showPinPUKDialog(
            mActivity, PINPUKDialogObject(
                aTitle = aTexts.title, aMessage = aTexts.desc, aCode = aCode,
                aPositiveButton = PositiveButtonObject(aText = aTexts.positiveButtonTitle)
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /** The page's rows: each option's title; a tap asks for its code. */
    private inner class OptionsAdapter(private val mOptions: List<Pair<String, String>>) :
        RecyclerView.Adapter<OptionsAdapter.Row>() {

        inner class Row(val mRow: RowSimOptionsBinding) : RecyclerView.ViewHolder(mRow.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Row(RowSimOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = mOptions.size

        override fun onBindViewHolder(holder: Row, position: Int) {
            val (option, title) = mOptions[position]
            holder.mRow.tvTitle.text = title
            holder.mRow.cbJoin.visibility = View.GONE
            holder.mRow.switchButtonChangeTheme.visibility = View.GONE
            holder.mRow.root.setOnClickListener { ask(option) }
        }
    }
}
