/*
 * Shows a live front-camera preview and records whether the camera reported an error. onCreate
 * reads the result list and attempt count, and initView then builds the Fotoapparat instance,
 * whose error callback sets isError, and wires the floating button. The preview runs between
 * onStart and onStop. Tapping the button sends a fixed test name, the verdict and the carried-over
 * extras to HasilTestActivity, then closes this screen.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

import io.fotoapparat.Fotoapparat
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.front
import io.fotoapparat.view.CameraView

import java.util.ArrayList

class FrontCameraTestActivity : AppCompatActivity() {

    /**
     * Built in initView from onCreate, so it is already non-null by the time onStart starts it.
     */
    var fotoapparat: Fotoapparat? =null
    /**
     * Only the camera error callback sets this to true. The button reads it at tap time, so an
     * error reported after the tap does not affect the verdict.
     */
    var isError = false
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val PARAM_TOKEN = "TOKIYEM"
    var doubleBackToExitPressedOnce = false
    lateinit var hasilTest : ArrayList<String>
    /**
     * The incoming attempt count plus one; with no extra it starts at 1.
     */
    var numberOfAttempt = 0

    fun initButton(){
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.floating_button), View.OnClickListener {
            val i = Intent(this, HasilTestActivity::class.java)
            i.putExtra(TAG_TEST_NAME, "front_camera_test")
            i.putExtra(TAG_SUCCESS_LIST, hasilTest)
            i.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
            // Sent as the string true or false, matching the string verdict the numpad screen
            // sends to the same result activity.
            i.putExtra(TAG_IS_SUCCESS, if(isError){"false"}else{"true"})
            i.putExtra(PARAM_TOKEN, intent.getStringExtra(PARAM_TOKEN))
            i.putExtra("form_data", intent.getParcelableExtra<ParcelableFormInput>("form_data"))
            startActivity(i)
            finish()
        })
    }

    fun initView() {
        // The test starts as a pass; only the camera error callback below can turn it into a fail.
        isError = false

        fotoapparat = Fotoapparat(
                context = this,
                view = findViewById<CameraView>(R.id.camera_view),
                scaleType = ScaleType.CenterCrop,
                lensPosition = front(),
                focusView = null,
                cameraErrorCallback = {
                    isError = true
                }
        )

        initButton()
    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // There is no explicit camera stop here; finishing leads to onStop, which stops the
            // preview.
            finish()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_front_camera_test)

        // The !! throws if the launching intent has no TAG_SUCCESS_LIST.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1

        initView()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
        // Starts the preview each time the screen becomes visible. onStop stops it again, so the
        // camera runs only while the screen is visible.
        fotoapparat?.start()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
        fotoapparat?.stop()
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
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
}
