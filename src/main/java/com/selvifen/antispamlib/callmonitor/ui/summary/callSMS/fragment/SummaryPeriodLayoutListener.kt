/*
 * A one-shot global-layout listener that makes SummaryPeriodFragment's two chart containers the
 * same height. When both are measured and differ, both get the larger height and the empty states
 * are set to MATCH_PARENT. When either height is still 0, the fragment's retryHeightMatching is
 * called 300 ms later. Equal non-zero heights are left alone.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentSummaryPeriodBinding

class SummaryPeriodLayoutListener(
        private val binding: FragmentSummaryPeriodBinding,
        private val fragment: SummaryPeriodFragment,
        private val spamContainer: ConstraintLayout,
        private val scamContainer: ConstraintLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first so that it runs once per registration. To be removed here, it
            // must have been added to the root's observer.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Leaves nothing pending when the fragment is no longer attached.
            if (!fragment.isAdded || fragment.context == null) return
            
            val spamHeight = spamContainer.height
            val scamHeight = scamContainer.height
            
            TraceUtils.logE("SummaryPeriodFragment", "[forceEqualContainerHeights] After layout - spam: $spamHeight, scam: $scamHeight")
            
            // If both have valid heights and they're different, force both to same maximum height
            if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                // For example, spam 320 and scam 400 set both to 400.
                val maxHeight = kotlin.math.max(spamHeight, scamHeight)
                spamContainer.layoutParams = spamContainer.layoutParams.apply {
                    height = maxHeight
                }
                scamContainer.layoutParams = scamContainer.layoutParams.apply {
                    height = maxHeight
                }
                
                // Also ensure empty views have same height constraints
                binding.constraintEmptySpam.layoutParams = binding.constraintEmptySpam.layoutParams.apply {
                    height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                }
                binding.constraintEmptyScam.layoutParams = binding.constraintEmptyScam.layoutParams.apply {
                    height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
                }
                
                binding.root.requestLayout()
                TraceUtils.logE("SummaryPeriodFragment", "[forceEqualContainerHeights] Successfully forced both to height: $maxHeight")
            } else if (spamHeight == 0 || scamHeight == 0) {
                // If one is still 0, apply later again
                fragment.mBinding?.root?.postDelayed({
                    // Checked again when the block runs, because the view can be destroyed within
                    // those 300 ms.
                    if (fragment.isAdded && fragment.mBinding != null) {
                        fragment.retryHeightMatching()
                    }
                }, 300)
            }
        }
    }
