/*
 * Full-screen dialog that reports the progress of a dynamic module download and install. It fills
 * its title, icon and description from the popup data when the view is created. A caller then
 * pushes percentages through updateProgress and switches to the second progress view with
 * completedDownload. Finally, completedInstall dismisses the dialog after two seconds and notifies
 * the callback. The UI updates are posted to the main looper, so they can be called from a worker
 * thread, and the network and dialog callback overrides do nothing.
 */
package com.selvifen.modules.indepay

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import com.selvifen.base.BaseActivity
import com.selvifen.common.audioplayer.IDialogCallBack
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentDownloadDynamicModuleBinding
import androidx.fragment.app.DialogFragment

class IndepayDynamicStatusFragment() : DialogFragment(R.layout.fragment_download_dynamic_module), View.OnClickListener,
    IResponseHandler, IDialogCallbacks {
    /**
     * Assigned only in onViewCreated, so any UI update that runs before the view exists throws
     * because the property is uninitialized.
     */
    lateinit var binding: FragmentDownloadDynamicModuleBinding
    @JvmField
    var iDialogCallBack : IDialogCallBack?= null

    // A dialog re-created by the framework (rotation, restore) has no popup data; its texts are
    // then empty.
    var mPopupData: CommonDialogDisplayData? = null

    lateinit var mActivity: BaseActivity

    /**
     * Sets the activity and popup data directly, while the no-argument primary constructor remains
     * available for the framework to re-create the dialog.
     */
    constructor(aActivity: BaseActivity, aPopupData: CommonDialogDisplayData) : this() {
        mActivity = aActivity
        mPopupData = aPopupData
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Overwrites the constructor's activity with the attached context; hosting this dialog in
        // anything other than a BaseActivity fails with a ClassCastException here.
        mActivity = context as BaseActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog window is built, for the
        // full-screen theme to take effect.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.full_screen_dialog
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = FragmentDownloadDynamicModuleBinding.bind(view)
        initListener()
        initView()
    }

    fun initListener() {
        binding.imgBack.setOnClickListener(this)
    }
    fun close(){
        dismiss()
    }
    fun updateProgress(value: Int) {
        // Update UI on main thread
        Handler(Looper.getMainLooper()).post {
            binding.progressLoading.visibility = View.VISIBLE

            // A value of 45 shows as "45%" and sets the bar to 45; the value is not clamped, so
            // values outside 0–100 are passed through unchanged.
            binding.tvLoadingPercentage.text = "$value%"
            binding.tvLoadingPercentage.setTypeface(null, Typeface.BOLD)
            binding.progressLoading.progress = value
        }
    }

    fun completedInstall(){
        // After a 2000 ms delay the dialog is dismissed before the callback runs; if no callback
        // was set, the dialog only closes.
        Handler(Looper.getMainLooper()).postDelayed({
            dismiss()
            iDialogCallBack?.onFinished()
        }, 2000)


    }
    fun completedDownload() {
        TraceUtils.logE("TAG---","completedDownload")
        Handler(Looper.getMainLooper()).post {
            // Hides the percentage views and shows the second progress bar and loading text, which
            // initView hid earlier.
            binding.progressLoading.visibility = View.GONE
            binding.tvLoadingPercentage.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.tvLoadingContent.visibility = View.VISIBLE

        }
    }
    fun initView() {
        // A missing popup, hint or title all fall back to an empty string, as does the icon path
        // passed to the image loader below.
        binding.tvTittle.text = mPopupData?.hint?.title?:""

        val utils = AppImageUtils()
        utils.loadImageResource(
            mActivity ,
            binding.ivImage ,
            mPopupData?.hint?.icon ?:"",
            object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {

                override fun onLoadFailed(
                    e: com.bumptech.glide.load.engine.GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,

                    isFirstResource: Boolean
                ): Boolean {
                    // On failure the shimmer stops but stays visible; returning false leaves Glide
                    // free to apply its usual error handling to the target.
                    binding.shimmerView.stopShimmer();

                    return false
                }

                override fun onResourceReady(
                    resource: android.graphics.drawable.Drawable?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>?,
                    dataSource: com.bumptech.glide.load.DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE

                    // Returning false lets Glide still set the drawable into the image view after
                    // the shimmer is hidden.
                    return false
                }
            })
        binding.tvLoadingTitle.text = mPopupData?.hint?.desc?: ""
        // The second progress bar stays hidden during percentage updates until completedDownload
        // shows it.
        binding.progressBar.visibility = View.GONE

    }

    fun setIDialogCallBack(iDialogCallBack: IDialogCallBack) {
        this.iDialogCallBack = iDialogCallBack
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgBack -> {
                // Closing through the back icon does not invoke iDialogCallBack, so only
                // completedInstall reports completion.
                dismiss()
            }

        }
    }




    /**
     * These response and dialog callbacks are required by the implemented interfaces and are
     * intentionally left empty here.
     */
    override fun onError(aOnError: APIOnError) {

    }

    override fun onSessionExpired(aOnError: APIOnError) {

    }




    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {

    }

    override fun onOK(aRequestId: Int, obj: Any?) {

    }

    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    override fun onCSATSurvey(aSurvey: String) {

    }

}
