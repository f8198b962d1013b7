/*
 * Shows a bottom-sheet dialog with a title, a description, a widget preview image and two
 * collapsible instruction sections, one for Android and one for iOS. The caller passes an
 * AppWidgetDialogObjectData under the "dialogObject" key through newInstance. onCreateView
 * inflates the binding, then onViewCreated reads that object and calls setupUI, which fills the
 * views and attaches listeners. The two expansion flags are shared by both toggle methods, which
 * keep at most one section open at a time.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.datamodels.AppWidgetDialogObjectData
import com.selvifen.datamodels.Options
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.AnimationUtils
import com.selvifen.utils.JavaUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogAddWidgetBinding

class AppWidgetDialog() : BaseBottomDialog(), View.OnClickListener {

    /**
     * Set in onCreateView. setupUI and the toggles do nothing while it is null.
     */
    private var mBinding: DialogAddWidgetBinding? = null
    private var mJavaUtils: JavaUtils = JavaUtils()

    /**
     * Read from the arguments in onViewCreated. When it is missing, setupUI returns early, so
     * nothing is filled in and no click listeners are attached.
     */
    private var mDialogObject: AppWidgetDialogObjectData? = null

    /**
     * Chosen in setupUI by matching option titles. A null iosOption hides the whole iOS section.
     */
    private var androidOption: Options? = null
    private var iosOption: Options? = null

    /**
     * These flags track which section is open. Android starts open, which matches the 180° chevron
     * set in setupUI, and iOS starts closed, which matches its content being set to GONE.
     */
    private var isAndroidExpanded = true
    private var isIosExpanded = false

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) =
            AppWidgetDialog().apply {
                arguments = bundle
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val style: Int = R.style.DialogStyle
        setStyle(STYLE_NORMAL, style)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // API 33 and later use the type-checked getParcelable overload. Older versions fall back
        // to the untyped call.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "dialogObject",
            AppWidgetDialogObjectData::class.java
        ) else arguments?.getParcelable("dialogObject")

        setupUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Runs before inflation, so any window settings it applies are in place before the view
        // exists.
        dialogSettings()
        mBinding = DialogAddWidgetBinding.inflate(inflater, container, false)
        return mBinding!!.getRoot()
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.btnPositive -> {
                dismiss()
            }

            R.id.ivClose -> {
                dismiss()
            }

        }
    }

    override fun onStart() {
        super.onStart()

        // The dialog's root view sits inside the bottom-sheet container. BottomSheetBehavior is
        // looked up on that parent, and the sheet is forced fully open instead of starting at its
        // peek height.
        val view: View = requireView().parent as View
        val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from<View>(view)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setupUI() {
        if (mDialogObject == null || mBinding == null) {
            return
        }

        // The same two sizes go to both the shimmer placeholder and the preview, so swapping one
        // for the other on load does not shift the layout.
        val sfWidth = mJavaUtils.getSizeByViewport(278, requireContext())
        val sfHeight = mJavaUtils.getSizeByViewport(251, requireContext())

        val binding: DialogAddWidgetBinding = mBinding ?: return

        // The shimmer stays visible until the image request calls back.
        binding.sfWidget.startShimmer()
        binding.sfWidget.visibility = View.VISIBLE

        binding.sfWidget.layoutParams.apply {
            width = sfWidth
            height = sfHeight
        }
        binding.ivWidgetPreview.layoutParams.apply {
            width = sfWidth
            height = sfHeight
        }

        binding.tvTitle.text = mDialogObject!!.title
        binding.tvDesc.text = mDialogObject!!.desc

        // Titles are matched case-insensitively, and "Android" is checked first. A title such as
        // "Android & iOS" therefore becomes androidOption. If two options match the same platform,
        // the later one overwrites the earlier.
        mDialogObject!!.options?.forEach { option ->
            if (option.title?.contains("Android", true) == true) {
                androidOption = option
            } else if (option.title?.contains("iOS", true) == true) {
                iosOption = option
            }
        }

        androidOption?.let { opt ->
            binding.tvAndroidTitle.text = opt.title
            // The description is parsed as HTML in legacy mode. If desc is null, the content view
            // keeps its layout text.
            opt.desc?.let { desc ->
                binding.tvAndroidContent.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
        }

        iosOption?.let { opt ->
            binding.tvIosTitle.text = opt.title
            opt.desc?.let { desc ->
                binding.tvIosContent.text = HtmlCompat.fromHtml(desc, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            binding.tvIosContent.visibility = View.GONE
        } ?: run {
            binding.tvIosTitle.visibility = View.GONE
            binding.ivIosChevron.visibility = View.GONE
            binding.tvIosContent.visibility = View.GONE
        }

        // Blank or whitespace-only icon strings skip loading. In that case the shimmer keeps
        // running.
        mDialogObject!!.icon?.let { icon ->
            if (icon.trim().length > 0) {
                AppImageUtils().loadImageResource(
                    requireContext(), binding.ivWidgetPreview, icon,
                    object : RequestListener<Drawable> {

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer stops animating but stays shown. The preview
                            // is not made visible.
                            binding.sfWidget.stopShimmer()

                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On success the placeholder is swapped for the loaded preview.
                            // Returning false lets Glide set the drawable on the target itself.
                            binding.sfWidget.stopShimmer()
                            binding.sfWidget.visibility = View.GONE
                            binding.ivWidgetPreview.visibility = View.VISIBLE

                            return false
                        }
                    })
            }
        }

        binding.btnPositive.text = mDialogObject!!.positivebuttontitle

        // A 180° chevron marks an expanded section and 0° a collapsed one. The toggles animate
        // between these two values over 200 ms.
        binding.ivAndroidChevron.rotation = 180f
        binding.ivIosChevron.rotation = 0f

        binding.tvAndroidTitle.setOnClickListener { toggleAndroidSection() }
        binding.ivAndroidChevron.setOnClickListener { toggleAndroidSection() }

        binding.tvIosTitle.setOnClickListener { toggleIosSection() }
        binding.ivIosChevron.setOnClickListener { toggleIosSection() }

        binding.btnPositive.setOnClickListener(this)
        binding.ivClose.setOnClickListener(this)
    }

    // Expanding one section collapses the other one
    private fun toggleAndroidSection() {
        // Collapsing Android leaves iOS as it is. Expanding Android also collapses iOS, so with
        // both closed a tap opens only Android.
        val binding = mBinding ?: return

        if (isAndroidExpanded) {
            binding.ivAndroidChevron.animate().setDuration(200L).rotation(0f)
            AnimationUtils().collapses(binding.tvAndroidContent)
            isAndroidExpanded = false
        } else {
            binding.ivAndroidChevron.animate().setDuration(200L).rotation(180f)
            AnimationUtils().expands(binding.tvAndroidContent)
            isAndroidExpanded = true

            if (isIosExpanded) {
                binding.ivIosChevron.animate().setDuration(200L).rotation(0f)
                AnimationUtils().collapses(binding.tvIosContent)
                isIosExpanded = false
            }
        }
    }

    /**
     * This mirrors toggleAndroidSection with the roles swapped. For example, with Android open, a
     * tap on the iOS title rotates the iOS chevron to 180°, expands the iOS content, and then
     * rotates the Android chevron to 0° and collapses its content.
     */
    private fun toggleIosSection() {
        val binding = mBinding ?: return

        if (isIosExpanded) {
            binding.ivIosChevron.animate().setDuration(200L).rotation(0f)
            AnimationUtils().collapses(binding.tvIosContent)
            isIosExpanded = false
        } else {
            binding.ivIosChevron.animate().setDuration(200L).rotation(180f)
            AnimationUtils().expands(binding.tvIosContent)
            isIosExpanded = true

            if (isAndroidExpanded) {
                binding.ivAndroidChevron.animate().setDuration(200L).rotation(0f)
                AnimationUtils().collapses(binding.tvAndroidContent)
                isAndroidExpanded = false
            }
        }
    }
}
