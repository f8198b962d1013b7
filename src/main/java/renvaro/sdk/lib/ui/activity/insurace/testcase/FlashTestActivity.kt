/*
 * Runs a timed flashlight counting test: after a short prompt phase it switches the back camera's
 * torch on and off a random number of times, then passes the correct count to a numpad
 * confirmation screen. onCreate reads the incoming success list and attempt count, then initView
 * builds the camera and starts a 23-second CountDownTimer whose one-second ticks drive the prompts
 * and the torch. onStart starts the camera preview, so initView must run first, and onStop and the
 * exit paths stop it. When the timer finishes, the answer and the forwarded extras go to the next
 * activity and this one finishes.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.UpdateConfiguration
import io.fotoapparat.parameter.ScaleType
import io.fotoapparat.selector.back
import io.fotoapparat.selector.off
import io.fotoapparat.selector.torch
import kotlin.random.Random

class FlashTestActivity : AppCompatActivity() {
    /**
     * Each of these getters calls findViewById on every access, so they only work after
     * setContentView.
     */
    private val camera_view get() = findViewById<io.fotoapparat.view.CameraView>(R.id.camera_view)
    private val logo get() = findViewById<android.widget.ImageView>(R.id.logo)
    private val ready_question get() = findViewById<android.widget.TextView>(R.id.ready_question)
    private val timer get() = findViewById<com.mikhaellopez.circularprogressbar.CircularProgressBar>(R.id.timer)
    private val timer_textview get() = findViewById<android.widget.TextView>(R.id.timer_textview)

    /**
     * Intent extra keys, which the receiving activity must read with the same strings.
     */
    val PARAM_TOKEN = "TOKIYEM"
    val TAG_TEST_ANSWER = "TAG_TEST_ANSWER"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"

    /**
     * Incoming attempt count plus one, forwarded unchanged to the confirmation screen.
     */
    var numberOfAttempt = 0

    /**
     * Set by the first back press and cleared 2 seconds later, so only a second press within that
     * window exits.
     */
    var doubleBackToExitPressedOnce = false
    var cdTimer: CountDownTimer? = null
    var fotoapparat: Fotoapparat? = null

    /**
     * Number of torch flashes actually shown, which the user must enter on the next screen.
     */
    var answer = 0
    lateinit var hasilTest :  ArrayList<String>

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // Cancelling before finish stops onFinish from opening the confirmation screen after
            // the user has left.
            if (cdTimer != null){
                cdTimer!!.cancel()
            }
            fotoapparat?.stop()
            finish()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT)
            .show()
        Handler().postDelayed(Runnable {
            doubleBackToExitPressedOnce = false
        }, 2000)
    }

    fun initView() {
        fotoapparat = Fotoapparat(
            context = this,
            view = camera_view,                   // view which will draw the camera preview
            scaleType = ScaleType.CenterCrop,     // (optional) we want the preview to fill the view
            lensPosition = back()                 // (optional) we want to use the back camera
        )

        // ctr is 1 to 8. Flashes run while ctr >= 0 and each on/off pair decrements it once,
        // giving ctr + 1 flashes. For example, ctr 3 flashes at 3, 2, 1 and 0, which is 4 flashes
        // and matches answer 4, so answer ranges from 2 to 9.
        var ctr = Random.nextInt(8) + 1
        answer = ctr + 1

        var isFlashing = false
        // Ticks arrive about once per second. Ticks above 21000 ms show the ready prompt, ticks
        // above 19000 ms show the start prompt, and the rest run the flash phase.
        cdTimer = object : CountDownTimer(23000, 1000) {
            override fun onTick(sisaWaktu: Long) {
                if (sisaWaktu > 21000){
                    timer_textview.visibility = View.INVISIBLE
                    ready_question.visibility = View.VISIBLE
                    timer.visibility = View.INVISIBLE
                    ready_question.text = getString(R.string.ready_question)
                }else if (sisaWaktu > 19000){
                    timer_textview.visibility = View.INVISIBLE
                    ready_question.visibility = View.VISIBLE
                    timer.visibility = View.INVISIBLE
                    ready_question.text = getString(R.string.ready_question_mulai)
                }else {
                    logo.setImageResource(R.drawable.bg_camera_flashed)
                    //setFlashlight
                    if (ctr >= 0){
                        // Each flash spans two ticks, on then off, so 9 flashes need about 18 of
                        // the flash-phase ticks.
                        if (!isFlashing) {

                            //Flashlight on
                            fotoapparat?.updateConfiguration(
                                UpdateConfiguration(
                                    flashMode = torch(),
                                )
                            )

                            isFlashing = true
                        } else {
                            //Flashlight off
                            isFlashing = false
                            fotoapparat?.updateConfiguration(
                                UpdateConfiguration(
                                    flashMode = off(),
                                )
                            )
                            // The decrement happens only on the off tick, so each counted flash
                            // has turned both on and off. Once ctr reaches -1 the torch stays off.
                            ctr-- //decrease remaining flash count
                        }
                    }
                    timer_textview.visibility = View.INVISIBLE
                    ready_question.visibility = View.INVISIBLE
                    timer.visibility = View.INVISIBLE
                    // Progress and text both show the seconds remaining, truncated to whole
                    // seconds for the text.
                    timer.progress = (sisaWaktu/1000f)
                    timer_textview.text = (sisaWaktu/1000f).toInt().toString()
                }
            }

            override fun onFinish() {
                timer.progress = 0f
                timer_textview.text = "0"
                if (cdTimer != null){
                    cdTimer!!.cancel()
                }
                // Stops the camera, and with it the torch, before switching screens.
                fotoapparat?.stop()
                val intent = Intent(this@FlashTestActivity, FlashTestNumpadConfirmActivity::class.java)
                intent.putExtra(TAG_TEST_ANSWER, answer.toString())
                intent.putExtra(TAG_TEST_NAME, "flash_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                // Token and form_data are copied from this activity's own intent, so they carry
                // through to the next screen.
                intent.putExtra(PARAM_TOKEN, this@FlashTestActivity.intent.getStringExtra(PARAM_TOKEN))
                intent.putExtra("form_data", this@FlashTestActivity.intent.getParcelableExtra<ParcelableFormInput>("form_data"))
                startActivity(intent)
                finish()
            }
        }.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The AppDynamics agent is notified before each lifecycle super call.
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_test)

        val intent = intent
        // The !! throws if the caller supplied no success list, so this extra is required to
        // launch the activity.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = getIntent().getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1

        // initView creates fotoapparat here so that onStart, which runs next, can start it.
        initView()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
super.onStart()

        fotoapparat?.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        InstrumentationCallbacks.dispatchTouchEventCalled(this, ev)
return super.dispatchTouchEvent(ev)

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        InstrumentationCallbacks.onConfigurationChangedCalled(this, newConfig)
super.onConfigurationChanged(newConfig)

    }

override fun onDestroy() {
    InstrumentationCallbacks.onDestroyCalled(this)
    // Cancelling here stops onFinish from starting the next activity after this one is destroyed.
    cdTimer?.cancel()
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

override fun onStop() {
    InstrumentationCallbacks.onStopCalled(this)
    // Pairs with start in onStart, so coming back through onRestart restarts the preview. The
    // timer is not cancelled here and keeps running.
    fotoapparat?.stop()
super.onStop()

    }
}
