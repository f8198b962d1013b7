/*
 * A one-shot global-layout listener that matches the heights of WhatsAppPeriodFragment's two chart
 * containers. When both are measured and differ, both get the larger height and the empty states
 * are set to MATCH_PARENT. When either height is 0, the fragment's retryHeightMatching is called
 * 300 ms later. It logs under the "SummaryPeriodFragment" tag.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentWhatsAppPeriodBinding

class WhatsAppPeriodLayoutListener(
        private val binding: FragmentWhatsAppPeriodBinding,
        private val fragment: WhatsAppPeriodFragment,
        private val spamContainer: ConstraintLayout,
        private val scamContainer: ConstraintLayout
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removes itself first so that it runs once per registration. It must be registered on
            // the same root observer.
            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // Does nothing once the fragment has left its host.
            if (!fragment.isAdded || fragment.context == null) return
            
            val spamHeight = spamContainer.height
            val scamHeight = scamContainer.height
            
            TraceUtils.logE("SummaryPeriodFragment", "[forceEqualContainerHeights] After layout - spam: $spamHeight, scam: $scamHeight")
            
            // If both have valid heights and they're different, force both to same maximum height
            if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                // For example, spam 280 and scam 350 set both containers to 350.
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
                // If one is still 0, try again
                binding.root.postDelayed({
                    if (!fragment.isAdded || fragment.context == null) {
                        return@postDelayed
                    }
                    fragment.retryHeightMatching()
                }, 300)
            }
        }
    }
