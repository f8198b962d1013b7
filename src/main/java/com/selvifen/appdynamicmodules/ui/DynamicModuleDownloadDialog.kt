/*
 * Shows a full-screen progress dialog for a dynamic module download and turns the result into
 * calls on a DynamicModuleCallback. The dialog does not run the download itself. It collects the
 * injected AppDynamicModuleManager's moduleState flow and maps each state onto the progress bar,
 * the percentage label and the action button. An Error state turns the action button into a retry
 * prompt, and each click asks the manager for the module again until maxRetries is used up.
 * Success fetches the loaded module, hands it to the callback and dismisses the dialog, and
 * destroying the view cleans up the manager and drops both references.
 */
package com.selvifen.appdynamicmodules.ui

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.airbnb.lottie.LottieCompositionFactory
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.appdynamicmodules.AppDynamicModuleManager
import com.selvifen.appdynamicmodules.DynamicModuleState
import com.selvifen.appdynamicmodules.R
import com.selvifen.appdynamicmodules.callbacks.DynamicModuleCallback
import com.selvifen.appdynamicmodules.databinding.FragmentDynamicModuleDownloadBinding
import com.selvifen.appdynamicmodules.model.DynamicModuleDownloadDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils

import kotlinx.coroutines.launch

/**
 * Call setManager and setCallback before the view is created, because observeModuleState returns
 * without collecting when no manager is set. Neither is kept in the arguments Bundle, so a
 * recreated instance starts without them.
 */
class DynamicModuleDownloadDialog : DialogFragment() {
    
    /**
     * Assigned in onCreateView; because the property is lateinit, any read before that throws.
     */
    lateinit var mBinding: FragmentDynamicModuleDownloadBinding
    
    /**
     * Receives the success or failure outcome. It is set to null in onDestroyView, so later safe
     * calls through it do nothing.
     */
    @JvmField
    var mDynamicModuleCallback: DynamicModuleCallback? = null
    /**
     * Supplies moduleState and takes the retry and cancel requests; it is cleaned up and cleared
     * in onDestroyView.
     */
    @JvmField
    var appDynamicModuleManager: AppDynamicModuleManager? = null
    /**
     * Read from arguments in onCreateView. When it is null, setupUI shows empty title and
     * description texts.
     */
    @JvmField
    var mDynamicModuleDownloadDisplayData: DynamicModuleDownloadDisplayData? = null
    
    // Retry functionality
    @JvmField
    var retryCount = 0
    /**
     * With 2 retries, the first error builds the retry label from ("1", "2") and the second from
     * ("2", "2"). A third error, with retryCount at 2, shows OK, which reports failure and closes.
     */
    @JvmField
    val maxRetries = 2 // 2 retry attempts
    
    companion object {
        /**
         * These key strings must match between newInstance and the readers in onCreateView and
         * startDownload.
         */
        const val ARG_DYNAMIC_MODULE_UNIQUE_ID = "module_name"
        const val DYNAMIC_MODULE_DOWNLOAD_DISPLAY_DATA = "common_dialog_object"

        /**
         * The display data may be null; it is stored as null and the dialog then shows empty
         * texts.
         */
        fun newInstance(dynamicModuleUniqueId : String, aDynamicModuleDownloadDisplayData: DynamicModuleDownloadDisplayData?): DynamicModuleDownloadDialog {
            val fragment = DynamicModuleDownloadDialog()
            val args = Bundle().apply {
                putString(ARG_DYNAMIC_MODULE_UNIQUE_ID, dynamicModuleUniqueId)
                putParcelable(DYNAMIC_MODULE_DOWNLOAD_DISPLAY_DATA, aDynamicModuleDownloadDisplayData)
            }
            fragment.arguments = args
            return fragment
        }
    }
    
    fun setManager(manager: AppDynamicModuleManager) {
        this.appDynamicModuleManager = manager
    }
    
    fun setCallback(callback: DynamicModuleCallback?) {
        this.mDynamicModuleCallback = callback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before the dialog is built, or the full-screen
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentDynamicModuleDownloadBinding.inflate(inflater, container, false)



        // The toolbar's top margin comes from the stored status bar height, with 28 used when
        // nothing is stored, and is applied as a pixel margin.
        val statusBarHeight = AppPreference.getInstance(requireContext())
            .getIntegerFromStore("statusBarHeight", 28)
        val mToolbar = mBinding.toolbar
        val statusParams = mToolbar.layoutParams as ViewGroup.MarginLayoutParams
        statusParams.topMargin = statusBarHeight
        mToolbar.layoutParams = statusParams


        // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older devices
        // use the deprecated untyped call.
        mDynamicModuleDownloadDisplayData =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    DYNAMIC_MODULE_DOWNLOAD_DISPLAY_DATA,
                    DynamicModuleDownloadDisplayData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(DYNAMIC_MODULE_DOWNLOAD_DISPLAY_DATA)
            }

        // The display data must be read before setupUI, which fills the header and starts the icon
        // load from it.
        setupUI()
        setupListeners()
        observeModuleState()
        
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialogSettings()
    }

    fun dialogSettings() {
        try {
            val dialog = dialog
            if (dialog != null) {

                // The transparent window background lets the layout's own background fill the
                // screen.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(true)

                // Returning true for KEYCODE_BACK consumes the key, so back never cancels the
                // dialog even though it is cancelable. Other keys return false and are handled as
                // usual. The dialog is left through imgBack or the action button.
                dialog.setOnKeyListener { _, keyCode, _ ->
                    keyCode == KeyEvent.KEYCODE_BACK 
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun setupUI() {
        with(mBinding) {
            tvHeaderTitle.text = mDynamicModuleDownloadDisplayData?.title ?: ""
            tvTitle.text = mDynamicModuleDownloadDisplayData?.desc ?: ""

            loadImage(mBinding,mDynamicModuleDownloadDisplayData?.icon ?: "")
            
            progressLoading.progress = 0
            // The action button stays hidden until an Error state makes it visible.
            actionButton.visibility = View.GONE 
        }
    }

    private fun setupListeners() {
        with(mBinding) {
            InstrumentationCallbacks.setOnClickListenerCalled(imgBack, View.OnClickListener {
                closeDialog()
            })
            InstrumentationCallbacks.setOnClickListenerCalled(actionButton, View.OnClickListener {
                handleActionClick()
            })
        }
    }

    fun closeDialog(){
        try {
            // dismissAllowingStateLoss does not throw after the state is saved, so the coroutines
            // that finish late can still close the dialog.
            dismissAllowingStateLoss()
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }


    private fun observeModuleState() {
        // Without a manager nothing is collected, and the dialog keeps its initial UI.
        val manager = appDynamicModuleManager ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop,
            // and a new collect begins on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                manager.moduleState.collect { state ->
                    updateUI(state)
                }
            }
        }
    }

    /**
     * Update UI based on module state
     */
    internal fun updateUI(state: DynamicModuleState) {
        // Only Progress writes the percentage label, so the other states leave its last text in
        // place. Installing and Success set the bar to 100, and every non-error state hides the
        // action button.
        when (state) {
            is DynamicModuleState.Idle -> {
                mBinding.progressLoading.progress = 0
            }
            is DynamicModuleState.Downloading -> {
                mBinding.progressLoading.progress = 0
                mBinding.actionButton.visibility = View.GONE
            }
            is DynamicModuleState.Progress -> {
                mBinding.tvLoadingPercentage.text = " ${state.progress}%"
                mBinding.progressLoading.progress = state.progress
                mBinding.actionButton.visibility = View.GONE
            }
            is DynamicModuleState.Installing -> {
                mBinding.progressLoading.progress = 100
                mBinding.actionButton.visibility = View.GONE
            }
            is DynamicModuleState.Success -> {
                mBinding.progressLoading.progress = 100
                mBinding.actionButton.visibility = View.GONE
                TraceUtils.logE("DynamicModuleDialog", "Module downloaded and installed successfully")
                
                // Get loaded module and notify callback
                viewLifecycleOwner.lifecycleScope.launch {
                    // This runs in a coroutine so that getLoadedModule can be called. A null
                    // module sends no callback, but the dialog still closes. An exception reports
                    // failure instead. closeDialog runs in every case.
                    try {
                        val loadedModule = appDynamicModuleManager?.getLoadedModule()
                        if (loadedModule != null) {
                            mDynamicModuleCallback?.onModuleDownloadSuccess(loadedModule)
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                        mDynamicModuleCallback?.onModuleDownloadFailed("Error retrieving module after installation", e)
                    }
                    closeDialog()
                }
            }
            is DynamicModuleState.Error -> {
                handleError(state.message, state.exception)
            }
        }
    }
    
    /**
     * Handle error state with retry capability
     */
    private fun handleError(errorMessage: String?, exception: Throwable?) {
        // The title is replaced by the error marker; handleActionClick restores the description
        // when the user retries.
        mBinding.tvTitle.text = "\u2717 Error"
        mBinding.progressLoading.progress = 0
        
        // Show retry button if retries are available
        if (retryCount < maxRetries) {
            // The format arguments are the attempt about to be made and the limit. For example,
            // retryCount 0 gives "1" and "2".
            mBinding.actionButton.text = requireContext().getString(R.string.retryModule, (retryCount + 1).toString(),maxRetries.toString())
            mBinding.actionButton.visibility = View.VISIBLE
        } else {
            mBinding.actionButton.text = requireContext().getString(R.string.ok)
            mBinding.actionButton.visibility = View.VISIBLE
        }
        
        TraceUtils.logE("DynamicModuleDialog", "Module download error: $errorMessage")
        TraceUtils.logThrowable(exception)
    }
    
    /**
     * Start downloading the module
     */
    private fun startDownload() {
        // The module name falls back to "feature_module" when the argument is missing. Without a
        // manager, no request is made.
        val moduleName = arguments?.getString(ARG_DYNAMIC_MODULE_UNIQUE_ID) ?: "feature_module"
        val manager = appDynamicModuleManager ?: return
        
        viewLifecycleOwner.lifecycleScope.launch {
            // Only the request is started here; its progress and result arrive through
            // moduleState. If the request throws, failure is reported and the dialog closes
            // without offering a retry.
            try {
                // Delegate download to manager; dialog only observes state
                manager.requestDynamicModule(moduleName)
                TraceUtils.logE("DynamicModuleDialog", "Module request initiated for: $moduleName")
            } catch (e: Exception) {
                TraceUtils.logException(e)
                TraceUtils.logE("DynamicModuleDialog", "Error initiating module request${e.message}")
                mDynamicModuleCallback?.onModuleDownloadFailed("Failed to initiate module request", e)
                closeDialog()
            }
        }
    }
    
    /**
     * Cancels through the manager, reports failure without an exception, and closes.
     */
    private fun handleCancelClick() {
        TraceUtils.logE("DynamicModuleDialog", "Cancel button clicked")
        appDynamicModuleManager?.cancelDownload()
        mDynamicModuleCallback?.onModuleDownloadFailed("Download cancelled by user")
        closeDialog()
    }
    
    /**
     * Handle action button clicks (retry/ok)
     */
    private fun handleActionClick() {
        // This uses the same check as handleError, so the button's label and its action always
        // agree. Before the new request, progress resets and the title returns to the description.
        if (retryCount < maxRetries) {
            // Retry the download
            retryCount++
            TraceUtils.logE("DynamicModuleDialog", "Retrying download (attempt $retryCount/$maxRetries)")
            mBinding.progressLoading.progress = 0
            mBinding.tvTitle.text = mDynamicModuleDownloadDisplayData?.desc ?: ""
            
            // Start new download request via manager
            startDownload()
        } else {
            // Close dialog when max retries reached or user clicks OK
            TraceUtils.logE("DynamicModuleDialog", "Max retries reached, closing dialog")
            // Once the retries are used up, the click on OK reports failure and closes the dialog.
            mDynamicModuleCallback?.onModuleDownloadFailed("Download failed after maximum retries")
            closeDialog()
        }
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are cleared here, so if this instance creates a view again it has no
        // manager to observe.
        try {
            // Cleanup via manager only
            appDynamicModuleManager?.cleanup()
            appDynamicModuleManager = null
            
            mDynamicModuleCallback = null
            
            TraceUtils.logE("DynamicModuleDialog", "Dialog destroyed, resources cleaned up")
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }




    /**
     * URLs that pass isValidPngGifJpg are loaded through AppImageUtils with a Glide listener; any
     * other URL is fetched as a Lottie composition. Returning false from both Glide callbacks lets
     * Glide set the image or the error on the target itself. On success the shimmer stops and is
     * hidden; on failure it stops but stays visible.
     */
    private fun loadImage(binding: FragmentDynamicModuleDownloadBinding,aURL : String) {
        if(Utils().isValidPngGifJpg(aURL)){
            AppImageUtils().loadImageResource(requireContext(), binding.ivImage, aURL,object :
                RequestListener<Drawable>{
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                    binding.shimmerView.stopShimmer()
                    return false
                }

                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                                             isFirstResource: Boolean): Boolean {
                    binding.shimmerView.stopShimmer()
                    binding.shimmerView.visibility = View.GONE
                    return false
                }
            })
        }else{
            LottieCompositionFactory.fromUrl(requireContext(), aURL)
                .addListener { composition ->
                    if (composition != null) {
                        // The view is made visible and enabled before the composition is set and
                        // played.
                        binding.ivImage.run {
                            isVisible = true
                            isEnabled = true
                            setComposition(composition)
                            playAnimation()
                            resumeAnimation()
                        }
                        binding.shimmerView.run {
                            stopShimmer()
                            visibility = View.GONE
                        }
                    }
                }
                .addFailureListener { losErr ->
                    binding.shimmerView.stopShimmer()
                    // A Lottie failure stops the shimmer, leaves it visible and logs the
                    // throwable.
                    TraceUtils.logThrowable(losErr)
                }
        }
    }

    override fun onPause() {
        // In each lifecycle override the instrumentation callback runs before super.
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}

const val TAG: String = "DynamicModuleDialog"
