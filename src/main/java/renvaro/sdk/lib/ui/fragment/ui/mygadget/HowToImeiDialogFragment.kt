package renvaro.sdk.lib.ui.fragment.ui.mygadget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import renvaro.sdk.lib.R

import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [HowToImeiDialogFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class HowToImeiDialogFragment : DialogFragment() {

    fun initView(view: View) {
        // The layout must contain R.id.tutup, or findViewById returns null and this call throws.
        view.findViewById<Button>(R.id.tutup).setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("param1_1")
            it.getString("param2_2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot stays false because the fragment manager adds the returned view to the
        // container itself; passing true would give the view a parent twice and throw.
        val view: View = inflater.inflate(R.layout.fragment_how_to_imei_dialog, container, false)
        initView(view)
        return view
    }

    override fun onPause() {
        // Each hook reports to the AppDynamics agent before delegating to super.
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

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment HowToImeiDialogFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            HowToImeiDialogFragment().apply {
                // Keys here must match the ones read in onCreate; arguments survive recreation,
                // unlike constructor fields.
                arguments = Bundle().apply {
                    putString("param1_1", param1)
                    putString("param2_2", param2)
                }
            }
    }
}
