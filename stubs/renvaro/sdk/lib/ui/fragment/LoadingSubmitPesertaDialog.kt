package renvaro.sdk.lib.ui.fragment

import androidx.fragment.app.DialogFragment

/**
 * Stand-in for the insurance partner SDK's "submitting the participant" loading dialog (the SDK is
 * not served): the power-button test only declares one, so a plain dialog fragment.
 */
class LoadingSubmitPesertaDialog : DialogFragment()
