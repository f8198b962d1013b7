package renvaro.sdk.lib.ui.fragment.ui.mygadget

import androidx.fragment.app.Fragment

/**
 * Stand-in for the insurance partner SDK's gadget-insurance benefits tab (the SDK and its texts are
 * not served): an empty fragment.
 */
class DetailManfaatFragmentMyGadget : Fragment()
