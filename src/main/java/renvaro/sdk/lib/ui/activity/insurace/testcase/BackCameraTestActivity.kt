/*
 * Runs the back camera test screen. onCreate reads the carried-over result list and attempt count
 * from the launching intent, adds one to the count, and builds a Fotoapparat preview on the back
 * lens whose error callback marks the test as failed. The preview starts in onStart and stops in
 * onStop. Pressing the floating button sends the list, count, pass flag, token and form data on to
 * HasilTestActivity and closes this screen. Each lifecycle, touch and configuration override calls
 * its InstrumentationCallbacks hook before super.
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
import io.fotoapparat.selector.back
import io.fotoapparat.view.CameraView

class BackCameraTestActivity : AppCompatActivity() {
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val PARAM_TOKEN = "TOKIYEM"
    /**
     * Must come in with the launching intent, because onCreate reads it with !! and throws if the
     * extra is absent; it is passed on unchanged.
     */
    lateinit var hasilTest: ArrayList<String>
    /**
     * Always one more than the count received, so a missing extra gives 0 + 1 = 1 and a received 2
     * becomes 3.
     */
    var numberOfAttempt = 0
    /**
     * Stays null until initView runs; onStart and onStop use ?. so they do nothing while it is
     * null.
     */
    var fotoapparat: Fotoapparat? = null
    /**
     * Reset by initView and set by the camera error callback; it is read only when the button is
     * pressed, so only errors before that press count.
     */
    var isError = false

    fun initButton() {
        InstrumentationCallbacks.setOnClickListenerCalled(
            findViewById<Button>(R.id.floating_button),
            View.OnClickListener {
                val intent = Intent(this, HasilTestActivity::class.java)
                intent.putExtra(TAG_TEST_NAME, "back_camera_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                // The pass flag is sent as the string "true" or "false", not a Boolean. It reports
                // a pass only when no camera error was seen.
                intent.putExtra(TAG_IS_SUCCESS, (!isError).toString())
                // If the launching intent has no token, getStringExtra gives null and null is
                // passed on.
                intent.putExtra(PARAM_TOKEN, getIntent()?.getStringExtra(PARAM_TOKEN))
                intent.putExtra(
                    "form_data",
                    getIntent().getParcelableExtra<ParcelableFormInput>("form_data")
                )
                startActivity(intent)
                // Finishing removes this screen from the back stack, so going back from the result
                // screen does not reopen the test.
                finish()
            }
        )
    }

    fun initView() {
        isError = false

        // back() selects the back lens, whatever the local name says.
        val front = back()
        fotoapparat = Fotoapparat(
            context = this,
            view = findViewById<CameraView>(R.id.camera_view), // view which will draw the camera preview
            scaleType = ScaleType.CenterCrop,     // (optional) we want the preview to fill the view
            lensPosition = front,                 // (optional) we want to use the back lens
            cameraErrorCallback = { isError = true } // (optional) react for camera errors
        )
        // Runs after setContentView in onCreate, so the floating button can be found.
        initButton()
    }

    /**
     * Set by the first back press and cleared by the Handler 2000 ms later.
     */
    var doubleBackToExitPressedOnce = false

    // A second back press within two seconds closes the test
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finish()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

        // A Handler built with no arguments uses the current thread's looper, here the main
        // thread.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_back_camera_test)
        // Throws NullPointerException when TAG_SUCCESS_LIST is missing.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = getIntent().getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        // Must follow setContentView because initView looks up the camera view and the button.
        initView()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
        // start here pairs with stop in onStop, so the camera is held only while the screen is
        // visible.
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

    override fun onConfigurationChanged(configuration: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, configuration)
        super.onConfigurationChanged(configuration)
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
