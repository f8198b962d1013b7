/*
 * Start screen for the hardware test. The submit button asks for CAMERA and READ_EXTERNAL_STORAGE
 * through Dexter, with this activity as the listener. When every permission is granted, it opens
 * MicrophoneTestActivity with this screen's form data and token and finishes. Otherwise it shows a
 * red snackbar and stays open so the user can try again. Lifecycle and touch events are reported
 * to InstrumentationCallbacks.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

class MulaiPemeriksaanActivity : AppCompatActivity(), MultiplePermissionsListener{

    /**
     * Must equal the key MicrophoneTestActivity reads, or the token is lost on the way.
     */
    val PARAM_TOKEN = "TOKIYEM"

    /**
     * check() starts the request, and the outcome arrives in onPermissionsChecked or
     * onPermissionRationaleShouldBeShown.
     */
    private fun requestPermission(){
        Dexter.withActivity(this)
            .withPermissions(
                android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
            .withListener(this).check();
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mulai_pemeriksaan)

        var processingClick = false;
        // The listener is registered through InstrumentationCallbacks, and each click starts a new
        // permission check.
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_submit)) {
            if (!processingClick){
                processingClick = true
                requestPermission()
                processingClick = false
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        p0: MutableList<PermissionRequest>?,
        token: PermissionToken?
    ) {
        // Continuing at once shows no custom rationale and lets the request go on.
        token?.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // If even one of the two permissions is denied, the else branch runs.
        if (report.areAllPermissionsGranted()) {
            val intent = Intent(this, MicrophoneTestActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("form_data", this.getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))
            intent.putExtra(PARAM_TOKEN, this.getIntent().getStringExtra(PARAM_TOKEN))
            startActivity(intent)
            // Finishing removes this screen, so backing out of the microphone test does not return
            // here.
            finish()
        } else {
            val snackbar = Snackbar.make(findViewById<FrameLayout>(R.id.snackbar_container),
                "Please accept all permission to proceed the hardware testing", Snackbar.LENGTH_SHORT)
            val view = snackbar.view
            // Context.getColor(int) exists only from API 23, so older devices read the same color
            // through ContextCompat.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setBackgroundColor(getColor(R.color.renvaroRed))
            } else {
                view.setBackgroundColor(ContextCompat.getColor(this, R.color.renvaroRed))
            }
            // Looks up the message TextView inside the snackbar's view so its text is white on the
            // red background.
            val textView = view.findViewById<TextView>(R.id.snackbar_text)
            textView.setTextColor(Color.WHITE)
            snackbar.show()
        }
    }

    /**
     * Each override here and below reports the event to InstrumentationCallbacks before calling
     * super.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig)
        super.onConfigurationChanged(newConfig)
    }

    override fun onDestroy() {
        InstrumentationCallbacks.onDestroyCalled(this)
        super.onDestroy()
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onRestart() {
        InstrumentationCallbacks.onRestartCalled(this)
        super.onRestart()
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
