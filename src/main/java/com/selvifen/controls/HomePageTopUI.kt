/*
 * A LinearLayout compound view that inflates a layout with two action icons, two titles, two
 * values and two icons, each paired with a shimmer placeholder. Each setter fills its view, then
 * stops the matching shimmer and, once content is shown, hides it. Image setters take either a
 * String, passed to AppImageUtils, or an Int resource id set directly. Taps on the two action
 * icons go through onClick to an optional ActionClickCallBack supplied via setListener. Every
 * constructor calls init, so the binding exists before any setter runs.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.HomePageTopUiBinding

class HomePageTopUI : LinearLayout, View.OnClickListener {

  /**
   * Assigned in init, which every constructor calls, so setters can read it safely after
   * construction.
   */
  lateinit var binding: HomePageTopUiBinding
  var mContext: Context? = null
  /**
   * Stays null until setListener is called, and clicks before then are dropped by the safe calls
   * in onClick.
   */
  var mCallBack: ActionClickCallBack? = null

  constructor(ctx: Context) : super(ctx) {
    this.init(ctx)
  }

  /**
   * Passes null attributes, so only the style attribute affects defaults.
   */
  constructor(ctx: Context, styleAttribute: Int): super(ctx, null, styleAttribute){
    this.init(ctx)
  }

  constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
    this.init(ctx)
  }

  /**
   * Only hides when the flag is true, and passing false does not make a hidden layout visible
   * again.
   */
  fun hideSecondlayout(hidefirst: Boolean) {
    if(hidefirst)
      binding.cLayout2.visibility = View.GONE
  }

  fun init(ctx: Context) {
    this.mContext = ctx
    // Attaching to this view makes the inflated layout its child, which is why the return value is
    // not added separately.
    binding = HomePageTopUiBinding.inflate(LayoutInflater.from(ctx) ,this, true)

    // Both icons share this listener, and onClick tells them apart by view id.
    binding.ivActionIcon1.setOnClickListener(this)
    binding.ivActionIcon2.setOnClickListener(this)
  }

  override fun onClick(v: View?) {
    // A null view or any other id falls through with no action.
    when(v?.id) {
      R.id.ivActionIcon1 -> {
        mCallBack?.onActionIcon1Click()
      }
      R.id.ivActionIcon2 -> {
        mCallBack?.onActionIcon2Click()
      }
    }
  }

  fun setListener(callBack: ActionClickCallBack) {
    this.mCallBack = callBack
  }

  /**
   * Any type other than String or Int, including null, does nothing and leaves the shimmer
   * running.
   */
  fun setActionIcon1(res: Any?) {
    if(res is String){
      AppImageUtils().loadCircularImageResource(mContext, binding.ivActionIcon1, res, object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          // On failure the shimmer stops but stays visible over the empty image, and returning
          // false leaves Glide's default failure handling in place.
          binding.sflActionIcon1.stopShimmer()
          return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
          binding.sflActionIcon1.stopShimmer()
          binding.sflActionIcon1.visibility = View.GONE
          // Returning false lets Glide still put the drawable into the target view.
          return false
        }
      })
    } else if(res is Int) {
      binding.ivActionIcon1.setImageResource(res)
      binding.sflActionIcon1.stopShimmer()
      binding.sflActionIcon1.visibility = View.GONE
    }
  }

  /**
   * Same flow as setActionIcon1, applied to the second action icon and its shimmer.
   */
  fun setActionIcon2(res: Any?) {
    if(res is String){
      AppImageUtils().loadCircularImageResource(mContext, binding.ivActionIcon2, res, object : RequestListener<Drawable> {
        override fun onLoadFailed(
          e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          binding.sflActionIcon2.stopShimmer()
          return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
          binding.sflActionIcon2.stopShimmer()
          binding.sflActionIcon2.visibility = View.GONE
          return false
        }
      })
    } else if(res is Int) {
      binding.ivActionIcon2.setImageResource(res)
      binding.sflActionIcon2.stopShimmer()
      binding.sflActionIcon2.visibility = View.GONE
    }
  }

  /**
   * Each text setter stops its shimmer and removes it, uncovering the text view underneath.
   */
  fun setTitle1(title1: String) {
    binding.tvTitle1.text = title1
    binding.sflTitle1.stopShimmer()
    binding.sflTitle1.visibility = View.GONE
  }

  fun setTitle2(title2: String) {
    binding.tvTitle2.text = title2
    binding.sflTitle2.stopShimmer()
    binding.sflTitle2.visibility = View.GONE
  }

  fun setValue1(value1: String) {
    binding.tvValue1.text = value1
    binding.sflValue1.stopShimmer()
    binding.sflValue1.visibility = View.GONE
  }

  fun setValue2(value2: String) {
    binding.tvValue2.text = value2
    binding.sflValue2.stopShimmer()
    binding.sflValue2.visibility = View.GONE
  }

  /**
   * Uses the plain loader rather than the circular one used for the action icons, but otherwise
   * follows the same String or Int handling.
   */
  fun setIcon1(res: Any?) {
    if(res is String){
      AppImageUtils().loadImageResource(mContext, binding.ivIcon1, res, object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          binding.sflIcon1.stopShimmer()
          return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
          binding.sflIcon1.stopShimmer()
          binding.sflIcon1.visibility = View.GONE
          return false
        }
      })
    } else if(res is Int) {
      binding.ivIcon1.setImageResource(res)
      binding.sflIcon1.stopShimmer()
      binding.sflIcon1.visibility = View.GONE
    }
  }
  fun setIcon2(res: Any?) {
    if(res is String){
      AppImageUtils().loadImageResource(mContext, binding.ivIcon2, res, object : RequestListener<Drawable> {
        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
          binding.sflIcon2.stopShimmer()
          return false
        }

        override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>,
                                     dataSource: DataSource, isFirstResource: Boolean): Boolean {
          binding.sflIcon2.stopShimmer()
          binding.sflIcon2.visibility = View.GONE
          return false
        }
      })
    } else if(res is Int) {
      binding.ivIcon2.setImageResource(res)
      binding.sflIcon2.stopShimmer()
      binding.sflIcon2.visibility = View.GONE
    }
  }

  /**
   * Implemented by the host to receive taps, with one method for each action icon.
   */
  interface ActionClickCallBack {
    fun onActionIcon1Click()
    fun onActionIcon2Click()
  }
}
