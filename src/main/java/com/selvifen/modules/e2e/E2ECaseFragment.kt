/*
 * Runs one complaint case screen in two modes, chosen by the "detail" argument that onCreate
 * reads. With no case it loads the case terms, which set the categories, description limits and
 * attachment cap, and it enables Create once a category, a subject and the minimum description are
 * there. Creating the case is followed by uploading each picked image against the new id, and the
 * page redirects to E2EDETAIL once every upload has answered. With a case it hides the form and
 * fires detail, attachment and comment requests, and each answer redraws the whole conversation.
 * All answers reach onSuccess or onError and are told apart by the fixed request ids.
 */
package com.selvifen.modules.e2e

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.OpenableColumns
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.e2e.model.CaseAddResponseObject
import com.selvifen.modules.e2e.model.CaseCategory
import com.selvifen.modules.e2e.model.CaseDetailObject
import com.selvifen.modules.e2e.model.CaseTermsObject
import com.selvifen.modules.e2e.model.ConversionObject
import com.selvifen.modules.e2e.model.Record
import com.selvifen.modules.e2e.repository.E2ERepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentE2ECaseBinding
import com.ixranix.bimatri.databinding.ItemConversionE2eBinding
import com.ixranix.bimatri.databinding.ItemImageAttachemtBinding
import org.json.JSONObject

/**
 * A complaint case. Without a "detail" (navigate_new_case, page key CREATETICKET) it is the new-case form: the
 * categories of the case terms (templatejson E2E_TERMS), subject, description within the terms' lengths and up to
 * their most images; the case is opened (e2eaddcase, whose answer may bring the survey), its images are attached
 * to it, and the page then shows the case. With a "detail" (navigate_case_detail, page key E2EDETAIL, the
 * myticket link) it shows that case: subject, category, number and status, and its conversation (the case's own
 * text with its attachments, then its comments).
 */
class E2ECaseFragment : BaseFragment(), IResponseHandler {

    private var mBinding: FragmentE2ECaseBinding? = null
    private val mRepository = E2ERepository()
    private var mCase: Record? = null
    private var mCategories: List<CaseCategory> = emptyList()
    /**
     * These three values apply until the terms answer replaces them, and they match
     * CaseTermsData's own defaults.
     */
    private var mDescMin = 20
    private var mDescMax = 1000
    private var mMaxFiles = 3
    /** The picked images: file name and content (Base64), sent once the case is open. */
    private val mAttachments = ArrayList<Pair<String, String>>()
    /**
     * Counts the attachment uploads still unanswered after the case is created; both onSuccess and
     * onError count it down, and reaching zero moves on to the case page.
     */
    private var mPendingUploads = 0
    private var mCaseId = ""
    /**
     * File names from the attachments answer, shown under the case's own message.
     */
    private var mAttachmentNames: List<String> = emptyList()
    private var mComments: List<Record> = emptyList()

    /**
     * One handler receives every answer, so these ids must stay distinct for onSuccess to route
     * each result.
     */
    private val mTermsRequestId = 1
    private val mCreateRequestId = 2
    private val mAttachRequestId = 3
    private val mDetailRequestId = 4
    private val mAttachmentsRequestId = 5
    private val mCommentsRequestId = 6

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; a cancelled pick yields a null Uri and is ignored.
     */
    private val mPickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { aUri ->
        aUri?.let { addAttachment(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the typed getParcelable; older versions fall back to the untyped overload.
        mCase = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("detail", Record::class.java)
        else arguments?.getParcelable("detail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentE2ECaseBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
            getString(if (mCase == null) R.string.create_case else R.string.case_details), -1, "", true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // Attached in both modes, though the field is hidden in detail mode; the counter shows the
        // raw length over mDescMax, for example 25/1000.
        binding.edTvDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvCharacterLimit.text = "${s?.length ?: 0}/$mDescMax"
                updateButton()
            }
        })
        val case = mCase
        if (case == null) {
            binding.edTvSubject.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) = updateButton()
            })
            // The picker opens only while fewer than mMaxFiles images are held; with the default
            // of 3, a fourth tap does nothing.
            binding.ivCaptureImage.setOnClickListener { if (mAttachments.size < mMaxFiles) mPickImage.launch("image/*") }
            binding.btnCreateCase.setOnClickListener { createCase() }
            updateButton()
            // The button was just disabled by updateButton, because mCategories stays empty until
            // this terms answer arrives.
            mRepository.getTermsCondition(mTermsRequestId, mContext, JSONObject().put("type", "E2E_TERMS").toString(), this)
        } else {
            listOf(binding.spinnerCategory, binding.edTvSubject, binding.ivCaptureImage, binding.tvAttachment, binding.tvMaxFiles,
                binding.tvDescriptionLimit, binding.edTvDescription, binding.tvCharacterLimit, binding.btnCreateCase)
                .forEach { it.visibility = View.GONE }
            // A case without an Id is requested with an empty caseid.
            loadCase(case.Id ?: "")
        }
    }

    private fun updateButton() {
        val binding = mBinding ?: return
        // The trimmed length is what counts: with mDescMin 20, a description of twenty spaces and
        // three letters counts as 3 and keeps Create disabled.
        val description = binding.edTvDescription.text?.toString()?.trim() ?: ""
        binding.btnCreateCase.isEnabled =
            mCategories.isNotEmpty() && !binding.edTvSubject.text.isNullOrBlank() && description.length >= mDescMin
    }

    /** Keeps a picked image (at most the terms' number) and shows it among the attachments. */
    private fun addAttachment(aUri: Uri) {
        val binding = mBinding ?: return
        val resolver = mContext.contentResolver
        // A Uri that cannot be opened adds nothing.
        val bytes = resolver.openInputStream(aUri)?.use { it.readBytes() } ?: return
        // Name lookup order: the provider's display name, then the Uri's last path segment, then
        // the literal "attachment".
        val name = resolver.query(aUri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: aUri.lastPathSegment ?: "attachment"
        // The whole file is held in memory as unwrapped Base64 until the case exists and the
        // uploads start.
        mAttachments.add(name to Base64.encodeToString(bytes, Base64.NO_WRAP))
        val row = ItemImageAttachemtBinding.inflate(layoutInflater, binding.llUserAttachment, false)
        // decodeByteArray returns null for content it cannot decode, which leaves the image view
        // empty.
        row.ivAttachment.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        row.ivAttachment.contentDescription = name
        binding.llUserAttachment.addView(row.root)
        binding.tvMaxFiles.text = "${mAttachments.size}/$mMaxFiles"
    }

    private fun createCase() {
        val binding = mBinding ?: return
        // The spinner position indexes mCategories directly, which works because the spinner
        // adapter was built from that list in the same order; with no selection nothing is sent.
        val category = mCategories.getOrNull(binding.spinnerCategory.selectedItemPosition) ?: return
        val body = JSONObject()
            .put("Origin", "App")
            .put("code", category.code ?: "")
            .put("priority", "High")
            .put("subject", binding.edTvSubject.text.toString().trim())
            .put("description", binding.edTvDescription.text.toString().trim())
            .put("type", category.category ?: "")
        // Disabled to block a second submission; if the create fails, onError re-enables it
        // through updateButton, since no uploads are pending then.
        binding.btnCreateCase.isEnabled = false
        mRepository.createCase(mCreateRequestId, mActivity, body.toString(), this)
    }

    private fun loadCase(aId: String) {
        val body = JSONObject().put("caseid", aId).toString()
        // The same body goes to all three requests, and their answers may arrive in any order.
        mRepository.getCaseDetailsById(mDetailRequestId, mContext, body, this)
        mRepository.getCaseAttachment(mAttachmentsRequestId, mContext, body, this)
        mRepository.getConversion(mCommentsRequestId, mContext, body, this)
    }

    /** The opened case goes on to its own page once its images are attached. */
    private fun showOpenedCase() {
        // The detail page gets a Record holding only the new id and loads the rest itself through
        // loadCase.
        DeeplinkHandler.redirectToPage(mActivity, "E2EDETAIL", Bundle().apply { putParcelable("detail", Record(Id = mCaseId)) })
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        val binding = mBinding ?: return
        when (aRequestId) {
            mTermsRequestId -> (aResults as? CaseTermsObject)?.data?.let { terms ->
                mCategories = terms.categoryIds ?: emptyList()
                mDescMin = terms.descLimitMin
                mDescMax = terms.descLimitMax
                mMaxFiles = terms.maxFiles
                binding.spinnerCategory.adapter = ArrayAdapter(mContext, android.R.layout.simple_spinner_dropdown_item,
                    mCategories.map { it.category ?: "" })
                binding.edTvDescription.filters = arrayOf(android.text.InputFilter.LengthFilter(mDescMax))
                binding.tvMaxFiles.text = "${mAttachments.size}/$mMaxFiles"
                updateButton()
            }
            mCreateRequestId -> (aResults as? CaseAddResponseObject)?.data?.let { added ->
                mCaseId = added.id
                // Set before any upload is sent, so every answer counts down from the full total:
                // two images give 2, and the page moves on after the second answer.
                mPendingUploads = mAttachments.size
                mAttachments.forEach { (name, file) ->
                    mRepository.addAttachment(mAttachRequestId, mContext,
                        JSONObject().put("caseid", mCaseId).put("filename", name).put("file", file).toString(), this)
                }
                // A case without images moves on at once.
                if (mPendingUploads == 0) showOpenedCase()
            }
            mAttachRequestId -> if (--mPendingUploads == 0) showOpenedCase()
            // Only the first record is used; it replaces the argument's case, so the conversation
            // then shows the loaded created date and description.
            mDetailRequestId -> (aResults as? CaseDetailObject)?.data?.records?.firstOrNull()?.let { case ->
                mCase = case
                binding.tvSubject.text = case.Subject
                binding.tvCategoryTitle.text = case.Type
                binding.customTextView8.text = "${case.CaseNumber} · ${case.Status}"
                showConversation()
            }
            mAttachmentsRequestId -> (aResults as? CaseDetailObject)?.data?.records?.let { records ->
                mAttachmentNames = records.map { it.Body ?: "" }
                showConversation()
            }
            mCommentsRequestId -> (aResults as? ConversionObject)?.data?.records?.let { records ->
                mComments = records
                showConversation()
            }
        }
    }

    /** The case's own text with its attachments, then each comment. */
    private fun showConversation() {
        val binding = mBinding ?: return
        val case = mCase ?: return
        // Cleared first because each of the three answers calls this again; without it, messages
        // would repeat.
        binding.llUserAttachment.removeAllViews()
        // The case's own message is labelled with the stored msisdn, and comments without a
        // CreatedById fall back to the same number.
        val number = AppPreference.getInstance(mContext).getFromStore("msisdn") ?: ""
        addMessage(number, case.CreatedDate, case.Description, mAttachmentNames)
        mComments.forEach { addMessage(it.CreatedById ?: number, it.CreatedDate, it.CommentBody, emptyList()) }
    }

    private fun addMessage(aUser: String?, aDate: String?, aText: String?, aAttachments: List<String>) {
        val binding = mBinding ?: return
        val row = ItemConversionE2eBinding.inflate(layoutInflater, binding.llUserAttachment, false)
        row.tvUserName.text = aUser
        row.tvDateTime.text = aDate
        row.tvTicketDesc.text = aText
        // Each message gets its own horizontal row of attachment cards; comments pass an empty
        // list.
        row.rvConversionAttachment.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        row.rvConversionAttachment.adapter = AttachmentsAdapter(aAttachments)
        binding.llUserAttachment.addView(row.root)
    }

    override fun onError(aOnError: APIOnError) {
        if (!isAdded) return
        // During uploads, an error counts as an answered upload, so a failed image still lets the
        // page move on; otherwise the Create button state is recomputed, which re-enables it after
        // a failed create.
        if (mPendingUploads > 0) {
            if (--mPendingUploads == 0) showOpenedCase()
        } else updateButton()
        mActivity.showToast(aOnError.statusDesc)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        if (isAdded) mActivity.showToast(aOnError.statusDesc)
    }

    /** A new case's survey goes to the screen, as the view models hand it on. */
    override fun onCSATSurvey(aSurvey: String) {
        // Guarded by isAdded because the answer may arrive after the fragment has left its
        // activity.
        if (isAdded) mActivity.onCSATSurvey(aSurvey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks return early through their own mBinding checks.
        mBinding = null
    }

    /** A message's attachments: one card each, named by its file. */
    private class AttachmentsAdapter(private val mNames: List<String>) : RecyclerView.Adapter<AttachmentsAdapter.Card>() {

        class Card(val mCard: ItemImageAttachemtBinding) : RecyclerView.ViewHolder(mCard.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Card(ItemImageAttachemtBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = mNames.size

        override fun onBindViewHolder(holder: Card, position: Int) {
            // Cards get no bitmap; only the file name is set, as a content description.
            holder.mCard.ivAttachment.contentDescription = mNames[position]
        }
    }
}
