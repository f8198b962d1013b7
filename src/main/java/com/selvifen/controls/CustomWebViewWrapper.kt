/*
 * Shows a web view inside this frame layout, or a "no data" panel when no web view provider
 * package is found. loadWebView makes that check. On success, addWebview inflates the web view
 * layout into llWebView and mWrapperCallback is told. On failure, the panel's button opens the app
 * settings through mActivityResultHandler, and the check runs again when that screen returns. The
 * handler and the callbacks must be set before loadWebView, since every use of them is a null-safe
 * call that otherwise does nothing.
 */
package com.selvifen.controls

import android.content.Context
import android.content.Intent
import android.provider.Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.activity.result.ActivityResult

import com.selvifen.common.ActivityResultHandler
import com.selvifen.funtional.permissionchecker.callbacks.PermissionCallback
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.WebViewUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ChildCustomWebviewBinding
import com.ixranix.bimatri.databinding.LayoutNoDataFoundBinding
import com.ixranix.bimatri.databinding.WrapperCustomWebViewBinding

class CustomWebViewWrapper : FrameLayout,PermissionCallback {
    /**
     * Assigned in init by every constructor, so llWebView exists before any other method runs.
     */
    lateinit var mBinding : WrapperCustomWebViewBinding
    /**
     * Null until addWebview runs, and null again after removeWebView; customWebView and the
     * shimmer methods act only while it is set.
     */
    var mChildBinding : ChildCustomWebviewBinding? = null
    var mNoDataFoundBinding : LayoutNoDataFoundBinding? = null
    var mContext:Context?=null
    /**
     * If this is still null when the panel's button is tapped, nothing is launched and the panel
     * stays.
     */
    var mActivityResultHandler:ActivityResultHandler<Intent, ActivityResult>?=null
    interface CustomWebViewWrapperCallbacks{
        fun onWebViewAvailable()
        fun onWebViewNoAvailable()
    }

    var mWrapperCallback: CustomWebViewWrapperCallbacks?=null
    constructor(ctx: Context) : super(ctx){
        init(ctx,null)
    }
    constructor(ctx: Context, attrs: AttributeSet) : super(ctx,attrs){
        init(ctx,attrs)
    }
    constructor(context: Context, styleAttribute: Int) : super(context, null, styleAttribute) {
        init(context,null)
    }

    private fun init(context : Context,attrs : AttributeSet?){
        mContext=context
        mBinding = WrapperCustomWebViewBinding.inflate(LayoutInflater.from(context),this,true)

    }
    fun loadWebView(aContext : Context){
        // A null or empty package name counts as no web view provider and selects the panel
        // branch.
        val packageName=WebViewUtils.getWebViewPackageNameAlternative(aContext)
        val  inflater : LayoutInflater = LayoutInflater.from(aContext)
        // The panel's height wraps its content, while addWebview gives the web view MATCH_PARENT
        // in both directions.
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        if(packageName.isNullOrEmpty()){
            mNoDataFoundBinding=LayoutNoDataFoundBinding.inflate(inflater)
            mNoDataFoundBinding?.let { binding->
                binding.root.visibility=View.VISIBLE
                binding.ivNoRecord.setImageResource(R.drawable.ic_no_data_found)
                binding.tvTitle.text=aContext.resources.getString(R.string.ewv)
                binding.tvMessage.text=aContext.resources.getString(R.string.wi)
                binding.btnNoRecordAction.apply {
                    visibility=View.VISIBLE
                    text=aContext.resources.getString(R.string.gts)
                    setOnClickListener {
                        val intent = Intent(ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS)
                        // When the settings screen returns, the check is repeated. If a provider
                        // is found, the web view replaces the panel and onWebViewAvailable fires;
                        // otherwise the panel stays for another try.
                        mActivityResultHandler?.launch(intent,object : ActivityResultHandler.OnActivityResult<ActivityResult>{
                            override fun onActivityResult(result: ActivityResult) {
                                val packageName=WebViewUtils.getWebViewPackageNameAlternative(aContext)
                              if(!packageName.isNullOrEmpty()){
                                    addWebview()
                                  mWrapperCallback?.onWebViewAvailable()
                                }


                            }
                        })
                    }
                }
                mBinding.llWebView.addView(binding.root, params)
            }
            // This fires at once, so one load can report onWebViewNoAvailable and later
            // onWebViewAvailable.
            mWrapperCallback?.onWebViewNoAvailable()
        }else{
            addWebview()
            mWrapperCallback?.onWebViewAvailable()
        }
    }

    /**
     * Reads through mChildBinding, so it is null before a provider is found and after
     * removeWebView.
     */
    val customWebView get() = mChildBinding?.cwv

    fun hideWebViewShimmer(){
        // Does nothing while mChildBinding is null; an exception is logged rather than passed to
        // the caller.
        try{
            mChildBinding?.shimmerWebView?.apply {
                stopShimmer()
                visibility=View.GONE
            }
        }catch (exp : Exception){
            TraceUtils.logException(exp)
        }
    }

    fun startWebShimmer(){
        try{
            mChildBinding?.shimmerWebView?.apply {
                visibility=View.VISIBLE
            }
        }catch (exp : Exception){
            TraceUtils.logException(exp)
        }
    }

    fun setWrapperWebViewPermissionHandler(aActivityResultLauncher: ActivityResultHandler<Intent, ActivityResult>?){
        mActivityResultHandler=aActivityResultLauncher
    }

    fun setCustomWebViewWrapperCallbacks(aCallBack: CustomWebViewWrapperCallbacks) {
        mWrapperCallback = aCallBack
    }
    override fun granted(aPermissionId: Int) {

    }

    override fun denied(aPermissionId: Int) {

    }
    /** Releases the web view (its page stops loading) when the page that holds it goes away. */
    fun removeWebView() {
        customWebView?.destroy()
        // Clears everything in the container, including the no-data panel if it is showing.
        mBinding.llWebView.removeAllViews()
        mChildBinding = null
    }

    private fun addWebview() {
        // mContext is set in init, so this block runs on any constructed wrapper.
        mContext?.let {
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            val inflater : LayoutInflater = LayoutInflater.from(it)
            // Takes out the panel when the web view is added after a return from settings, so only
            // the web view remains.
            mBinding.llWebView.removeView(mNoDataFoundBinding?.root)
            // Each call replaces mChildBinding with a newly inflated layout.
            mChildBinding=ChildCustomWebviewBinding.inflate(inflater)
            mChildBinding?.let {childBinding->
                mBinding.llWebView.addView(childBinding.root,params)
                mBinding.llWebView.invalidate()
                mBinding.llWebView.requestLayout()
            }
        }
    }
}
