/*
 * Inflates a semantic search layout into this LinearLayout, sizes its loading animation and backs
 * its prompt list with a SearchPromptAdapter. Callers push results through setAdapterData and
 * route item clicks through setOnItemClickListener, both of which reach the adapter created in
 * init. setText fills the header. shareViewModel picks the loading animation source from the
 * shared settings, hides the shimmer placeholder and starts an endless loop. The binding field is
 * set only when a non-null context reaches init, which every constructor supplies.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.airbnb.lottie.LottieDrawable
import com.selvifen.modules.search.adapter.SearchPromptAdapter
import com.selvifen.modules.search.model.SearchSemanticData
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.databinding.ControlSemanticSearchBinding

import java.util.ArrayList

class CustomSemanticSearch : LinearLayout {
  private lateinit var binding: ControlSemanticSearchBinding
  private val mJavaUtils: JavaUtils = JavaUtils()

  private var adapter: SearchPromptAdapter? = null
  private var mContext: Context? = null

  constructor(aCtx: Context) : super(aCtx) {
    init(aCtx, null)
  }

  constructor(aCtx: Context, aDefStyleAttr: Int) : super(aCtx, null, aDefStyleAttr) {
    init(aCtx, null)
  }

  constructor(aCtx: Context, aAttrs: AttributeSet) : super(aCtx, aAttrs) {
    init(aCtx, aAttrs)
  }

  private fun init(aContext: Context?, aAttrs: AttributeSet?) {
    mContext = aContext
    if (aContext != null) {
      val inflater = LayoutInflater.from(aContext)
      // Inflating with attachToRoot true adds the layout as this view's child. The local binding
      // is then stored in the field, so setText and shareViewModel must not run before init.
      val binding = ControlSemanticSearchBinding.inflate(inflater, this, true)

      // The loading icon is made square at a size from getSizeByViewport for 40. The params object
      // is changed in place before the first layout pass.
      val gifSize = mJavaUtils.getSizeByViewport(40, aContext)
      val params = binding.ivLoadingIcon.layoutParams
      params.width = gifSize
      params.height = gifSize

      this.binding = binding
      adapter = SearchPromptAdapter(aContext)
      binding.crvPromptResult.setAdapter(adapter)
    }
  }

  /**
   * Replaces the adapter's items and redraws the whole list. Does nothing if no adapter was
   * created.
   */
  fun setAdapterData(aItems: ArrayList<SearchSemanticData>) {
    adapter?.let {
      it.setItems(aItems)
      it.notifyDataSetChanged()
    }
  }

  fun setText(aText: String) {
    binding.tvPromptHeader.text = aText
  }

  fun shareViewModel(aSharedViewModel: SharedViewModel) {
    val settings = aSharedViewModel.availableSettingsObject
    val animationUrl = settings?.SEMANTIC_SEARCH_ANIMATION_ICON
    with(binding.ivLoadingIcon) {
      // Failures while loading the animation are only logged, and only when the error carries a
      // message.
      setFailureListener { result: Throwable ->
        result.message?.let { message ->
          TraceUtils.logE("LottieFailure", message)
        }
      }

      // Missing settings or an empty or null URL fall back to the bundled raw animation. Both
      // branches hide the shimmer placeholder before playback.
      if (animationUrl.isNullOrEmpty()) {
        setAnimation(com.ixranix.bimatri.R.raw.semantic_search)
        binding.shimmerViewGif.also { shimmer ->
          shimmer.stopShimmer()
          shimmer.visibility = View.GONE
        }
      } else {
        setAnimationFromUrl(animationUrl)
        binding.shimmerViewGif.also { shimmer ->
          shimmer.stopShimmer()
          shimmer.visibility = View.GONE
        }
      }

      // Restarts from the first frame on every loop, indefinitely.
      repeatCount = LottieDrawable.INFINITE
      repeatMode = LottieDrawable.RESTART
      playAnimation()
      resumeAnimation()
    }
  }

  fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
    adapter?.setOnItemClickListener(aItemClickListener)
  }
}
