/*
 * Pages banner views for a ViewPager, always reporting three pages. Each page inflates the same
 * banner layout without binding data. When setWidthHeight has given a positive width, each page's
 * share of the pager is scaled from that width.
 */
package com.selvifen.modules.reloadbalance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.RowAppBannerBinding

class VerificationBannerAdapter(aContext: Context) : PagerAdapter() {

    private var mContext: Context = aContext
    private var mType = 0
    private var mWidth = 0
    private var mHeight = 0
    fun setWidthHeight(aWidth: Int, aHeight: Int) {
        mWidth = aWidth
        mHeight = aHeight
    }

    fun setType(aType: Int) {
        mType = aType
    }

    override fun getPageWidth(position: Int): Float {
        try {
            if (mWidth > 0) {
                // The width is turned into a fraction of the 360-unit viewport size. For example,
                // a width of 540 against a viewport size of 720 gives 0.75, so each page fills
                // three quarters of the pager.
                return mWidth.toFloat() / JavaUtils().getSizeByViewport(360, mContext)
            }
        } catch (e: Exception) {
            // On any exception, the failure is logged and the default page width is used.
            TraceUtils.logException(e)
        }
        return super.getPageWidth(position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val bindView = RowAppBannerBinding.inflate(LayoutInflater.from(mContext))
        // The page view is added at index 0 and also returned as the key object, which
        // isViewFromObject compares by identity.
        container.addView(bindView.getRoot(), 0)
        return bindView.getRoot()
    }

    override fun destroyItem(view: ViewGroup, position: Int, obj: Any) {
        view.removeView(obj as View)
    }

    override fun getCount(): Int {
        return 3
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }


    override fun getItemPosition(obj: Any): Int {
        return 3
    }
}
