/*
 * Builds the plus-plan protection card and keeps it current while it walks the user through the
 * runtime permissions, the overlay permission and the default caller-ID setting the plan needs.
 * bindData inflates the card once. It fills a header row and a list of remaining setup rows
 * through processAntiProtectionItems and loadAntiProtectionUI, then places the card in the
 * container. Permission results arrive through granted and denied, and host signals arrive through
 * update. Each of these either advances antiProtectionPermissionCycle or re-runs
 * checkPermissionStatus, which rebuilds rows and shows a blurred access prompt. All paths share
 * the cached grant flags, isPendingPermission and isPendingPermissionAllowed, and each path
 * re-reads the flags from AntiProtection only at certain points.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.navigation.NavOptions
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.selvifen.MainActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.common.AppFonts
import com.selvifen.dataclass.CoachMarkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Item
import com.selvifen.funtional.AntiProtection
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.ItemAntiProtectionBinding
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionPlusBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.example.youtubesdksample.BlurViewUtils
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Acts as its own permission callback, UI updater and template-event sink, so every request made
 * through requestPermission reports back to granted or denied on this same object. The context
 * must be a MainActivity, because the cast in the field initialiser throws otherwise.
 */
class AntiProtectionPlusTemplate(var aContext: Context, val mSharedViewModel: SharedViewModel) : BaseTemplate(),
    OnItemClickListener, PermissionCallback, ICustomUIUpdater, TemplateEvent {

    /**
     * Null until bindData inflates the card. Callbacks that arrive earlier, or after bindData
     * skipped inflation, reach the views through ?.let and do nothing.
     */
    var mBinding: TemplateAntiProtectionPlusBinding? = null
    private var mContext: Context = aContext
    private var mActivity: MainActivity = (aContext as MainActivity)
    private var mJavaUtils: JavaUtils = JavaUtils()
    /**
     * Icon size in pixels, from 40 viewport units; it is applied to both the shimmer placeholder
     * and the image view of every row.
     */
    private var imageWH: Int = mJavaUtils.getSizeByViewport(40, mContext)
    /**
     * Cached grant states for call logs, contacts and phone, copied from the first, second and
     * third values of getAntiProtectionPermission. They are only as fresh as the last bindData,
     * checkPermissionStatus or antiProtectionPermissionCycle call.
     */
    private var isCallGranted: Boolean = false
    private var isContactGranted: Boolean = false
    private var isPhoneGranted: Boolean = false
    /**
     * Unfiltered item list from the bound payload, kept so checkPermissionStatus can rebuild the
     * rows later against newer grant states.
     */
    private var mProtectionItem: List<Item> = ArrayList()
    private var mAntiProtection = AntiProtection(mActivity)
    /**
     * Set when bindData finds metadata whose subTitle is "permission". No shown path clears it, so
     * the card keeps the permission layout for the life of this object.
     */
    private var isPendingPermission: Boolean = false
    /**
     * Set when the user taps the activate or access button. From then on, grant callbacks and
     * update("3") continue antiProtectionPermissionCycle instead of only re-checking status. No
     * shown path clears it.
     */
    private var isPendingPermissionAllowed: Boolean = false
    /**
     * Arrow size in pixels from 16 viewport units; it is also reused as the top margin of
     * clAntiScamPeace.
     */
    private val arrowImgWH: Int = mJavaUtils.getSizeByViewport(16, mContext)
    /**
     * Kept apart from the three flags above because getAntiProtectionPermission does not return
     * it. checkPermissionStatus never re-reads it, so only bindData and the cycle update it.
     */
    private var isAnswerPhoneCallGranted : Boolean = false

    /**
     * Builds the card only for the plus plan and only when templateData and its payload are
     * present. It reads the grant states first, because every later layout decision depends on
     * them.
     */
    fun bindData(llContainer: LinearLayout) {
        val data = templateData
        val antiProtectionPlan = mAntiProtection.getAntiProtectionPlan()
        // Any plan other than ANTI_PROTECTION_PLUS, compared ignoring case, leaves the card
        // unbuilt and mBinding null.
        if (antiProtectionPlan.trim().isNotEmpty() && antiProtectionPlan.equals(
                "ANTI_PROTECTION_PLUS",
                true
            )
        ) {
            if (data != null) {
                val firstPair = mAntiProtection.getAntiProtectionPermission()
                isCallGranted = firstPair.first
                isContactGranted = firstPair.second
                isPhoneGranted = firstPair.third
                isAnswerPhoneCallGranted = mAntiProtection.getAnswerPhoneCallsPermission()
                val antiProtectionDetail = data.data
                if (antiProtectionDetail != null) {
                    // The cast throws ClassCastException if the template payload is not an Item.
                    antiProtectionDetail as Item
                    mBinding = TemplateAntiProtectionPlusBinding.inflate(LayoutInflater.from(mContext))
                    mBinding?.let {
                        it.clAntiScamPeace.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            topMargin = arrowImgWH
                        }
                        val metadata = data.metadata
                        if (metadata != null) {
                            val metaObject = getMetaObject(metadata)
                            if (metaObject != null) {
                                if (metaObject.subTitle != null && metaObject.subTitle.equals("permission", true)) {
                                    isPendingPermission = true
                                    // This local Item shadows the outer antiProtectionDetail and
                                    // only feeds the header. The row list further down still comes
                                    // from the outer payload's items. Users who are not postpaid
                                    // see the inactive text instead of the metadata description.
                                    val antiProtectionDetail = Item(
                                        icon = metaObject.icon,
                                        title = metaObject.title,
                                        shortDescription = if (mActivity.isPostPaidUser()) metaObject.description else AppStrings.getInstance().getString(mActivity, "anti_protection_inactive", R.string.apinactive)
                                    )
                                    // Pair(false, true) keeps the bold title and description
                                    // visible and the small permission label hidden, while hiding
                                    // the arrow. hideDivider hides the header divider.
                                    loadAntiProtectionUI(
                                        antiProtectionDetail, it, true,
                                        Pair(first = false, second = true)
                                    )
                                    // On the permission layout the plan block gets a gray outlined
                                    // background, a 28-unit top margin and 6-unit side margins,
                                    // and it shows the second title and the common title from the
                                    // metadata.
                                    val llAntPlusPlan = it.llAntPlusPlan
                                    val px = mJavaUtils.getSizeByViewport(6, mContext)
                                    (llAntPlusPlan.layoutParams as ViewGroup.MarginLayoutParams).apply {
                                        topMargin = mJavaUtils.getSizeByViewport(28, mContext)
                                        leftMargin = px
                                        rightMargin = px
                                    }

                                    llAntPlusPlan.background =
                                        ContextCompat.getDrawable(
                                            mContext,
                                            R.drawable.bg_outline_gray_16_radius
                                        )
                                    llAntPlusPlan.backgroundTintList = ContextCompat.getColorStateList(
                                        mContext,
                                        com.selvifen.uitemplates.R.color.gray_23
                                    )

                                    val tvPlusTitle = it.tvPlusTitle
                                    tvPlusTitle.text = metaObject.title2
                                    tvPlusTitle.visibility = View.VISIBLE

                                    val tvlPlusDesc = it.tvlPlusDesc
                                    tvlPlusDesc.text = metaObject.commonTitle
                                    tvlPlusDesc.visibility = View.VISIBLE

                                    val padding16 = mJavaUtils.getSizeByViewport(16, mContext)
                                    it.llAntiProtectionPlan.setPadding(padding16, 0, padding16, 0)
                                }
                                // The activate button appears only on the permission layout and
                                // only when moreTitle is set; its click handler is attached later
                                // in processAntiProtectionItems.
                                if (isPendingPermission) {
                                    val btnActivate = it.btnActivate
                                    if (metaObject.moreTitle != null) {
                                        btnActivate.visibility = View.VISIBLE
                                        btnActivate.text = metaObject.moreTitle
                                    }
                                }
                            }
                        }
                        // With nothing left to set up and no permission layout, a coach-mark click
                        // with position -1 is posted to the main thread 500 ms later. With exactly
                        // one item outstanding, the status check runs at once, before the rows
                        // below exist.
                        if (mAntiProtection.getPermissionCount() == 0 && !isPendingPermission) {
                            Handler(Looper.getMainLooper()).postDelayed({
                                mItemClickListener?.onItemClick(
                                    it.root,
                                    -1,
                                    CoachMarkObject(-1)
                                )
                            }, 500)
                        } else if (mAntiProtection.getPermissionCount() == 1) {
                            checkPermissionStatus()
                        }
                        // Rows are built and the card is placed only when the payload has items.
                        // With null items the card is inflated but never added to llContainer.
                        val protection = antiProtectionDetail.items
                        if (protection != null) {
                            mBinding?.let { bind ->
                                mProtectionItem = protection
                                processAntiProtectionItems(protection, bind)
                            }
                            // The root is tagged with the module id before positionTheView places
                            // it at positionId.
                            it.root.tag = data.moduleUniqueId
                            positionTheView(llContainer, data.positionId, it.root)
                        }
                    }
                }
            }
        }
    }

    /**
     * Fills one row, either the header or a list row, from an Item. The Pair is unpacked as
     * (isPendingPermission, hideArrow). The pending flag swaps the bold title and description for
     * the small permission label. hideArrow also makes the description's first colour red instead
     * of green.
     */
    private fun loadAntiProtectionUI(
        antiProtectionDetail: Item,
        mBinding: Any,
        hideDivider: Boolean = false,
        isPendingPermissionNHideArrow: Pair<Boolean, Boolean> = Pair(first = false, second = false)
    ) {
        val (isPendingPermission, hideArrow) = isPendingPermissionNHideArrow
        // Only the two binding types are accepted. The header uses the plus binding's
        // protectionPlus row, which exposes the same views as a list row. Any other type throws at
        // the cast.
        val binding = when (mBinding) {
            is TemplateAntiProtectionPlusBinding -> mBinding.protectionPlus
            else -> {
                mBinding as ItemAntiProtectionBinding
            }
        }

        binding.tvTitle.let {
            it.text = antiProtectionDetail.title
            it.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.black1
                )
            )
            it.visibility =
                if (isPendingPermission) View.GONE else View.VISIBLE
            it.typeface = AppFonts.getInstance(mContext).getTypeface(Typeface.BOLD)
            // Rows whose mapping key is exactly "xiaomi" get a 12sp title; all others get 14sp.
            it.setTextSize(
                if (antiProtectionDetail.mappingKey == "xiaomi") 12F else 14F
            )
            // The gradient span is given the title again, with an empty second part, running from
            // blue55 to bluec.
            val utils = SpannableUtils()
            utils.setOoredoHeavyGradientTextSpanStyle(
                mContext,
                it,
                antiProtectionDetail.title ?: "",
                "",
                R.color.blue55,
                R.color.bluec
            )
        }

        binding.tvPermissionLabel.let {
            it.text = antiProtectionDetail.title
            it.visibility = if (isPendingPermission) View.VISIBLE else View.GONE
            it.setTextSize(12F)
        }

        binding.tvDesc.let {
            it.text = antiProtectionDetail.shortDescription
            it.visibility =
                if (isPendingPermission) View.GONE else View.VISIBLE
            it.setTextSize(12F)
            // With exactly one setup item outstanding, the styled description uses longDescription
            // instead of shortDescription. Otherwise the [DATE] placeholder in shortDescription is
            // replaced by the stored ANTI_PLAN_VALIDITY value, or removed when none is stored,
            // before styling.
            if (mAntiProtection.getPermissionCount() == 1) {
                val utils = SpannableUtils()
                utils.setOoredoHeavyTextMultipleSpanStyle(
                    mContext,
                    binding.tvDesc,
                    antiProtectionDetail.longDescription ?: "",
                    arrayOf(R.color.pigment_red,R.color.black1)
                )
            }
            else {
                val utils = SpannableUtils()
                utils.setOoredoHeavyTextMultipleSpanStyle(
                    mContext,
                    binding.tvDesc,
                    (antiProtectionDetail.shortDescription ?: "").replace("[DATE]", AppPreference.getInstance(mContext).getFromStore(
                        "ANTI_PLAN_VALIDITY", "")),
                    arrayOf(if (hideArrow) R.color.pigment_red else R.color.green, R.color.black1))
            }
        }
        // The shimmer stands in for the icon until the image request below reports back.
        binding.sfIcon.startShimmer()
        binding.sfIcon.visibility = View.VISIBLE
        binding.sfIcon.layoutParams.apply {
            width = imageWH
            height = imageWH
        }

        binding.ivIcon.layoutParams.apply {
            width = imageWH
            height = imageWH
        }

        if (antiProtectionDetail.icon.isNullOrBlank().not()) {
            val utils = AppImageUtils()
            utils.loadImageResource(
                mContext,
                binding.ivIcon,
                antiProtectionDetail.icon,
                object : RequestListener<Drawable> {
                    // On failure the shimmer stops but stays visible, and ivIcon is not made
                    // visible. Returning false lets Glide go on with its normal failure handling.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable?>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfIcon.stopShimmer()
                        return false
                    }

                    // Returning false lets Glide still deliver the drawable to ivIcon after the
                    // placeholder has been hidden.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Drawable?>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sfIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        binding.ivIcon.visibility = View.VISIBLE
                        return false
                    }
                }
            )
        }

        // The divider is inset 58 viewport units from the left and 12 from the top on every call,
        // so rebuilt rows get the same margins.
        binding.divider.let {
            val dividerTopMargin = mJavaUtils.getSizeByViewport(12, mActivity)
            val dividerLeftMargin = mJavaUtils.getSizeByViewport(58, mActivity)
            (it.layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                dividerLeftMargin,
                dividerTopMargin,
                0,
                0
            )
            it.visibility = if (hideDivider) View.GONE else View.VISIBLE
            it.backgroundTintList = ContextCompat.getColorStateList(
                mContext,
                R.color.grey21
            )
        }
        // The arrow is hidden for the header while setup items are outstanding and for every row
        // on the permission layout.
        binding.ivArrow.let {
            it.visibility = if (hideArrow) View.GONE else View.VISIBLE
            it.layoutParams.apply {
                height = arrowImgWH
                width = arrowImgWH
            }
        }

    }

    /**
     * Ids 20202, 20203, 40404 and 5555 all take the same route. After a user tap the cycle picks
     * the next request; before any tap only the status and prompt are refreshed.
     */
    override fun granted(aPermissionId: Int) {
        when (aPermissionId) {
            20202, 20203, 40404 -> {
                TraceUtils.logE("permissionlogs", "call log granted")
                if (isPendingPermissionAllowed) {
                    antiProtectionPermissionCycle()
                } else if (!isPendingPermissionAllowed) {
                    checkPermissionStatus()
                }
            }

            5555 -> {
                if (isPendingPermissionAllowed) {
                    antiProtectionPermissionCycle()
                } else if (!isPendingPermissionAllowed) {
                    checkPermissionStatus()
                }
            }

            // A granted call-log request (30303) picks the next request from the cached flags,
            // which are not re-read after this grant. For example, if call logs were missing when
            // the request was made, isCallGranted is still false here, so the chain moves on to
            // contacts (5555).
            30303 -> {
                if(!isPhoneGranted && isAnswerPhoneCallGranted && isCallGranted && isContactGranted){
                    requestPermission(20203,"PHONE")
                }else if(!isAnswerPhoneCallGranted && isPhoneGranted && isCallGranted && isContactGranted){
                    requestPermission(40404,"ANSWERPHONCALLLOGS")
                }else {
                    //Contact
                    requestPermission(5555,"CONTACT")
                }
            }
        }
    }

    /**
     * A denial of contacts, 20202 or phone only re-checks status. Ids not listed here, such as
     * 40404, do nothing.
     */
    override fun denied(aPermissionId: Int) {
        when (aPermissionId) {
            5555 -> {
                checkPermissionStatus()
            }
            20202 -> {
                checkPermissionStatus()
            }

            // A call-log denial still moves on to the next request by the same rule as in granted,
            // so one denial does not stop the chain.
            30303 -> {
                if(!isPhoneGranted && isAnswerPhoneCallGranted && isCallGranted && isContactGranted){
                    requestPermission(20203,"PHONE")
                }else if(!isAnswerPhoneCallGranted && isPhoneGranted && isCallGranted && isContactGranted){
                    requestPermission(40404,"ANSWERPHONCALLLOGS")
                }else{
                    //Contact
                    requestPermission(5555,"CONTACT")
                }
            }

            20203 -> {
                checkPermissionStatus()
            }
        }
    }

    /**
     * Any exception thrown while asking is logged and swallowed, so neither granted nor denied is
     * called for that request.
     */
    private fun requestPermission(permissionId: Int, arrayType: String) {
        try {
            mActivity.permissionChecker(permissionId, arrayType, this)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Re-reads the three runtime grants, rebuilds rows when more than one item is outstanding, and
     * then shows the single most pressing access prompt, or hides the prompt once everything is in
     * place.
     */
    private fun checkPermissionStatus() {
        val firstPair = mAntiProtection.getAntiProtectionPermission()
        isCallGranted = firstPair.first
        isContactGranted = firstPair.second
        isPhoneGranted = firstPair.third

        // Same delayed coach mark as in bindData. The binding is looked up again when the block
        // runs, so nothing happens if the card was never inflated.
        if (mAntiProtection.getPermissionCount() == 0 && !isPendingPermission) {
            Handler(Looper.getMainLooper()).postDelayed({
                mBinding?.let {
                    mItemClickListener?.onItemClick(
                        it.root,
                        -1,
                        CoachMarkObject(-1)
                    )
                }
            }, 500)
        }

        // With more than one item outstanding, the rows are rebuilt so that items whose
        // requirement is now met drop out of the list.
        if (mAntiProtection.getPermissionCount() > 1) {
            mBinding?.let {
                processAntiProtectionItems(mProtectionItem, it)
            }
        }

        // The checks run in order, and the first match wins. Example: only call logs granted gives
        // a count of 1, so the all-denied text shows. Call logs and contacts granted without phone
        // gives the phone-denied text. The overlay and caller-ID checks can only be reached once
        // all three grants are true.
        if (listOf(isCallGranted, isContactGranted, isPhoneGranted).count { it } <= 1) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_permission_all_denied", R.string.amtaclscotd))
        } else if (!isPhoneGranted && isCallGranted && isContactGranted) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_permission_phone_denied", R.string.amtap))
        } else if (!isCallGranted && isContactGranted && isPhoneGranted) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_permission_call_denied", R.string.amtacl))
        } else if (!isContactGranted && isCallGranted && isPhoneGranted) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_permission_contact_denied", R.string.amtac))
        } else if (!mAntiProtection.isOverlayPermissionEnabled()) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_overlay_denied", R.string.emtdottooa),
                AppStrings.getInstance().getString(mContext, "anti_overlay_desc_denied", R.string.emtdotttfotf),"overlay")
        } else if (!mAntiProtection.isDefaultCallerIdEnabled()) {
            setAccessDetails(AppStrings.getInstance().getString(mContext, "anti_caller_id_denied", R.string.emadciasa),
                AppStrings.getInstance().getString(mContext, "anti_callerId_desc_denied", R.string.smadtfotf), "callerId")
        } else {
            // Everything is in place, so the blur is hidden. Only after a user tap with nothing
            // outstanding is the page refreshed (on the permission layout) and the header reloaded
            // from the first unfiltered item with its arrow shown.
            mBinding?.let {

                it.flBlurView.visibility = View.GONE
                if (isPendingPermissionAllowed && mAntiProtection.getPermissionCount() == 0) {
                    if (isPendingPermission) {
                        refreshAntiProtectionPage()
                    }
                    if (mProtectionItem.isNotEmpty()) {
                        val antiProtectionDetail = mProtectionItem[0]
                        loadAntiProtectionUI(
                            antiProtectionDetail,
                            it.protectionPlus,
                            hideDivider = false,
                            Pair(isPendingPermission, false)
                        )
                    }
                }
            }
        }
    }

    /**
     * The order is: all four runtime grants, then overlay, then default caller ID. The page is
     * refreshed before the caller-ID request is shown. When everything is granted, the final
     * refresh is skipped if update("1") has already refreshed. Any mix other than "phone missing
     * with call logs and contacts granted" or "only answer-calls missing" restarts at "CALLLOGS".
     */
    private fun antiProtectionPermissionCycle() {
        val firstPair = mAntiProtection.getAntiProtectionPermission()
        isCallGranted = firstPair.first
        isContactGranted = firstPair.second
        isPhoneGranted = firstPair.third
        // Unlike checkPermissionStatus, this also re-reads the answer-calls grant before choosing
        // the next step.
        isAnswerPhoneCallGranted = mAntiProtection.getAnswerPhoneCallsPermission()
        if (isCallGranted && isContactGranted && isPhoneGranted && isAnswerPhoneCallGranted) {
            if (!mAntiProtection.isOverlayPermissionEnabled()) {
                mActivity.checkOverlayPermission()
            } else if (!mAntiProtection.isDefaultCallerIdEnabled()) {
                refreshAntiProtectionPage()
                mActivity.setAdMyim3DefaultCallerId()
            } else if (!isPageRefresh) {
                refreshAntiProtectionPage()
            }
        } else if (isCallGranted && isContactGranted && !isPhoneGranted) {
            requestPermission(20203,"PHONE")

        } else if (isCallGranted && isContactGranted && isPhoneGranted && !isAnswerPhoneCallGranted) {
            requestPermission(40404,"ANSWERPHONCALLLOGS")

        }
        else {
            requestPermission(30303,"CALLLOGS")
        }
    }

    /**
     * Set only by update("1"); nothing shown resets it, so it stays true for the rest of this
     * object's life.
     */
    private var isPageRefresh: Boolean = false

    /**
     * Shows the blurred access prompt with a title, a description and a button. The description
     * falls back to a default text when aDes is null. The button's label and action depend on
     * accessType: "overlay", "callerId", or anything else for the runtime-permission chain.
     */
    private fun setAccessDetails(aTitle: String, aDes: String? = null, accessType: String="") {
        mBinding?.let {
            // On the permission layout the blur overlay stays hidden, though its texts and button
            // are still filled in.
            it.flBlurView.visibility = if (isPendingPermission) View.GONE else View.VISIBLE
            val llAntiProtectionPlan = it.llAntiProtectionPlan
            // Blur a snapshot of the plan list once it has been laid out
            llAntiProtectionPlan.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first makes it fire only once per call. Each call to
                    // setAccessDetails adds a fresh listener, so the snapshot is retaken after
                    // each new prompt.
                    llAntiProtectionPlan.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // If no bitmap can be captured, ivBlurView keeps its previous content, but the
                    // views are still re-laid out.
                    BlurViewUtils.captureViewBitmap(mActivity, llAntiProtectionPlan)?.let { bitmap ->
                        BlurViewUtils.applyBlur(mContext, bitmap, it.ivBlurView)
                    }
                    it.ivBlurView.requestLayout()
                    it.ivBlurView.invalidate()

                    it.tvSubTitle.requestLayout()
                    it.tvSubTitle.invalidate()

                    it.tvSubDesc.requestLayout()
                    it.tvSubDesc.invalidate()
                }
            })
            it.tvSubTitle.text = aTitle
            it.tvSubDesc.text = aDes ?: AppStrings.getInstance().getString(mContext, "anti_desc_denied", R.string.aptfotf)
            val btnNegative = it.btnNegative
            btnNegative.text = if(accessType == "overlay") {
                AppStrings.getInstance().getString(mContext, "anti_btn_overlay", R.string.antien)
            }else if(accessType == "callerId") {
                AppStrings.getInstance().getString(mContext, "anti_btn_callerId", R.string.antisad)
            }else AppStrings.getInstance().getString(mContext, "anti_allow_access", R.string.allowaccess)
            btnNegative.setOnClickListener {
               if(accessType == "overlay") {
                   mActivity.checkOverlayPermission()
               }else if(accessType == "callerId"){
                   mActivity.setAdMyim3DefaultCallerId()
               } else {
                   // The same phone, answer-calls, else call-log choice is used by btnActivate, so
                   // both buttons start the chain at the same point for the same flags.
                   if (!isPhoneGranted && isAnswerPhoneCallGranted && isCallGranted && isContactGranted) {
                       requestPermission(20203,"PHONE")
                   } else if (!isAnswerPhoneCallGranted && isPhoneGranted && isCallGranted && isContactGranted) {
                       requestPermission(40404,"ANSWERPHONCALLLOGS")
                   } else {
                       requestPermission(30303,"CALLLOGS")
                   }
               }
               // The event label is the button's current text, so the log shows which kind of
               // prompt was tapped.
               logProtectionPlusEvent(
                   "Click_floating_btn",
                   1,
                   aAny = mAntiProtection.getAntiProtectionParam(),
                   mCategory = "Floating permission",
                   aNextState = "Permission page",
                   aLabel = btnNegative.text.toString()
               )
                // Marking the tap lets the following grant results and update("3") drive
                // antiProtectionPermissionCycle.
                isPendingPermissionAllowed = true
            }

        }
    }

    /**
     * Reacts to host signals. "1" refreshes only when nothing is outstanding and the card is on
     * the permission layout, was tapped, or shows the blur. "2" always refreshes. "3" continues
     * the cycle after a tap, or otherwise refreshes when the blur is up and nothing is
     * outstanding. Other values, including null, are ignored.
     */
    override fun update(aValue: String?) {
        when (aValue) {
            "1" -> {
                if(mAntiProtection.getPermissionCount() == 0) {
                    val vFlBlurView = mBinding?.flBlurView
                    if (isPendingPermission || isPendingPermissionAllowed || vFlBlurView?.visibility == View.VISIBLE) {
                        // Setting isPageRefresh here stops antiProtectionPermissionCycle from
                        // navigating again once everything is granted.
                        isPageRefresh = true
                        refreshAntiProtectionPage()
                    }
                }
            }
            "2" -> {
                refreshAntiProtectionPage()
            }

            "3" -> {
                if (isPendingPermissionAllowed) {
                    antiProtectionPermissionCycle()
                } else mBinding?.let {
                    if (it.flBlurView.visibility == View.VISIBLE && mAntiProtection.getPermissionCount() == 0) {
                        refreshAntiProtectionPage()
                    }
                }
            }
        }
    }

    /**
     * Filters the items to those still needing action, splits off a header unless on the
     * permission layout, inflates one row per remaining item and wires the activate button. An
     * empty input list leaves the existing rows and button untouched.
     */
    private fun processAntiProtectionItems(
        antiProtectionList: List<Item>,
        binding: TemplateAntiProtectionPlusBinding
    ) {
        if (antiProtectionList.isNotEmpty()) {
            // Leave out the items whose requirement is already fulfilled
            val antiProtection = antiProtectionList.filter {
                // Keys are compared ignoring case. A null key matches none of the cases, so that
                // item is always kept.
                val mappingKey = it.mappingKey?.lowercase()
                when {
                    // The permission item is dropped once the three cached grants are true; the
                    // answer-calls grant is not part of this test.
                    mappingKey.equals("permission", true) && isCallGranted && isContactGranted && isPhoneGranted -> false
                    mappingKey.equals("overlay", true) && mAntiProtection.isOverlayPermissionEnabled() -> false
                    mappingKey.equals("callerid", true) && mAntiProtection.isDefaultCallerIdEnabled() -> false
                    mappingKey.equals("xiaomi", true) && !mAntiProtection.isXiaomiDevice() -> false
                    else -> true
                }
            }
            // Outside the permission layout, the first remaining item becomes the header and the
            // rest become rows. On the permission layout, every remaining item becomes a row. The
            // header path indexes antiProtection[0], so it needs at least one item to survive the
            // filter.
            val list = if (!isPendingPermission) {
                // The arrow is hidden whenever setup items are outstanding. In that case the
                // header is not clickable, its divider is hidden, and users who are not postpaid
                // see the inactive text instead of the description.
                val hideArrow = mAntiProtection.getPermissionCount() != 0

                val protectionPlus = binding.protectionPlus
                var antiProtectionDetail = Item(
                    icon = antiProtection[0].icon,
                    title = antiProtection[0].title,
                    shortDescription = antiProtection[0].shortDescription,
                )
                if (hideArrow) {
                    antiProtectionDetail = Item(
                        icon = antiProtection[0].icon,
                        title = antiProtection[0].title,
                        shortDescription = if (mActivity.isPostPaidUser()) antiProtection[0].shortDescription else AppStrings.getInstance().getString(mActivity, "anti_protection_inactive", R.string.apinactive),
                    )
                }

                loadAntiProtectionUI(
                    antiProtectionDetail,
                    binding,
                    hideDivider = hideArrow,
                    Pair(isPendingPermission, hideArrow)
                )
                if (!hideArrow) {
                    protectionPlus.clAntiProtect.setOnClickListener {
                        // A header click passes position 0, the same index that the first row
                        // below also receives.
                        mItemClickListener?.onItemClick(it, 0, antiProtection[0])
                    }
                }
                // Example: filtered items [A, B, C] give header A, then row B at index 0 and row C
                // at index 1.
                antiProtection.drop(1)
            } else antiProtection
            binding.llAntiProtectionPlan.removeAllViews()
            list.forEachIndexed { index, item ->
                val itemBinding =
                    ItemAntiProtectionBinding.inflate(LayoutInflater.from(mContext))
                // Xiaomi rows keep the normal title and description even on the permission layout,
                // while their arrow is still hidden there.
                var pendingPermission = isPendingPermission
                if(item.mappingKey?.trim()?.equals("xiaomi",true) == true){
                    pendingPermission = false
                }
                loadAntiProtectionUI(
                    item,
                    itemBinding,
                    hideDivider = item == antiProtection.last(),
                    Pair(pendingPermission, isPendingPermission)
                )
                // Only the row equal to the last filtered item loses its divider, which overrides
                // what loadAntiProtectionUI set.
                itemBinding.divider.visibility =
                    if (item == antiProtection.last()) View.GONE else View.VISIBLE
                itemBinding.root.setOnClickListener {
                    mItemClickListener?.onItemClick(it, index, item)
                }
                binding.llAntiProtectionPlan.addView(itemBinding.root)
            }
            // The button acts only on the first filtered item's key. Any other key skips the
            // request but still logs the tap and sets isPendingPermissionAllowed.
            binding.btnActivate.setOnClickListener {
                if(antiProtection.isNotEmpty()) {
                    if (antiProtection[0].mappingKey.equals("permission", true)) {
                        if (!isPhoneGranted && isAnswerPhoneCallGranted && isCallGranted && isContactGranted) {
                            requestPermission(
                                20203, "PHONE"
                            )
                        } else if (!isAnswerPhoneCallGranted && isPhoneGranted && isCallGranted && isContactGranted) {
                            requestPermission(
                                40404, "ANSWERPHONCALLLOGS"
                            )
                        } else {
                            requestPermission(30303, "CALLLOGS")
                        }
                    } else if (antiProtection[0].mappingKey.equals("callerid", true)) {
                       mActivity.setAdMyim3DefaultCallerId()
                    }else if (antiProtection[0].mappingKey.equals("overlay", true)) {
                        mActivity.checkOverlayPermission()
                    }
                }
                logProtectionPlusEvent(
                    "Click_floating_btn",
                    1,
                    aAny = mAntiProtection.getAntiProtectionParam(),
                    mCategory = "Floating permission",
                    aNextState = "Permission page",
                    aLabel = binding.btnActivate.text.toString()
                )
                isPendingPermissionAllowed = true
            }
        }
    }

    /**
     * Runs the Xiaomi and usage-access redirects, then navigates to
     * navigate_anti_spam_protection_v1 while popping that destination inclusively. This replaces
     * the current instance instead of stacking a new one. Navigation is skipped when navController
     * is null.
     */
    private fun refreshAntiProtectionPage() {
        redirectToXiaomiSetting()
        val navOption = NavOptions.Builder()
            .setPopUpTo(R.id.navigate_anti_spam_protection_v1, true).build()
        mActivity.navController?.navigate(R.id.navigate_anti_spam_protection_v1, null, navOption)
    }

    /**
     * Acts only when nothing is outstanding. On Xiaomi devices the special setting request is made
     * only once, because the XIAOMI_SETTING flag is stored before the request is handled. The
     * usage-access redirect has no such flag and repeats on each refresh while access is missing.
     */
    private fun redirectToXiaomiSetting() {
        if (mAntiProtection.getPermissionCount() == 0 && mAntiProtection.isXiaomiDevice()) {
            if (!AppPreference.getInstance(mActivity)
                    .getBooleanFromStore("XIAOMI_SETTING",
                        false)
            ) {
                AppPreference.getInstance(mActivity)
                    .addBooleanToStore("XIAOMI_SETTING", true)
                mAntiProtection.handleXiaomiPermissionRequest()
            }
        }
        if (mAntiProtection.getPermissionCount() == 0 && !mAntiProtection.isUsageAccessAvailable()) {
            mAntiProtection.redirectToUsageAccessAvailable()
        }
    }

    /**
     * Events from this template are forwarded unchanged to the activity's logger.
     */
    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?) {
        mActivity.logEvent(aEventObject, aType, aAny)
    }

    /**
     * Required by OnItemClickListener. Clicks from this template go out through
     * mItemClickListener, not through this method.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {}

    /**
     * Builds the tracking event from the base screen name and the template's moduleId, sent as
     * type 2. The moduleId becomes the string "null" when templateData or its moduleId is null.
     */
    private fun logProtectionPlusEvent(aEventType: String, aPosition: Int = 1, mCategory: String="",aNextState: String="",aLabel: String="",aAny: Any? = null) {
        logEvent(EventObject(screenName, mCategory, eventName = aEventType,
           eventProperties = EventProperties(position = aPosition,nextState = aNextState,moduleId = templateData?.moduleId.toString(),label = aLabel)), 2, aAny)
    }
}
