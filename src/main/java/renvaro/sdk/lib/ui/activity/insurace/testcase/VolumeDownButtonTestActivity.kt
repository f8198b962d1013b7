/*
 * Runs a timed check that the device's volume-down key works, then hands the outcome to
 * HasilTestActivity. onCreate reads the carried-over result list and attempt count, and initView
 * sets up the screen and starts the countdown in initTimerVolumeDown. The countdown's ticks move
 * the UI from a short "ready" phase into a live phase that sets isTestingDown. dispatchKeyEvent
 * reads that flag. A volume-down press during the live phase ends the test as a success. If the
 * timer finishes first, the test ends as a failure. Either way the token and form_data extras are
 * forwarded and this activity finishes.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.mikhaellopez.circularprogressbar.CircularProgressBar

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

import java.util.ArrayList

class VolumeDownButtonTestActivity : AppCompatActivity() {
    /**
     * These keys are used both to read this activity's incoming extras and to write the extras for
     * HasilTestActivity.
     */
    val TAG_TEST_ANSWER ="TAG_TEST_ANSWER"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val PARAM_TOKEN = "TOKIYEM"

    /**
     * Never started here, but every exit path cancels it together with cdTimer2.
     */
    var cdTimer1: CountDownTimer? = null
    /**
     * Holds the running countdown. Each initTimerVolumeDown call reassigns it, so cancel() only
     * reaches the most recent timer.
     */
    var cdTimer2: CountDownTimer? = null

    /**
     * One more than the incoming count. It is sent on to the result screen only when the test
     * fails.
     */
    var numberOfAttempt = 0

    /**
     * Set by the first back press and cleared 2 seconds later, so only a second press inside that
     * window exits.
     */
    var doubleBackToExitPressedOnce:Boolean = false

    /**
     * Gates for dispatchKeyEvent. Key presses do nothing until a tick in the live phase sets the
     * matching flag.
     */
    var isTestingUp = false
    var isTestingDown = false

    /**
     * Received from the previous step and passed through unchanged to the result screen.
     */
    lateinit var hasilTest : ArrayList<String>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_volume_down)

        // The !! throws if the launching intent lacks TAG_SUCCESS_LIST, so every caller must
        // supply it.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1

        initView()
    }

    override fun onDestroy() {
        // Cancelling stops pending ticks or onFinish from updating views or launching the result
        // screen after destruction.
        cdTimer1?.cancel()
        cdTimer2?.cancel()
        super.onDestroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent?):Boolean {
        val keyCode = event?.keyCode
        val action = event?.action
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if(action != null && action == KeyEvent.ACTION_DOWN && isTestingUp) {
                    cdTimer1?.cancel()
                    initTimerVolumeDown()
                }
                // Returning true even when the test is not live consumes the key, so the system
                // does not change the volume.
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                // ACTION_DOWN alone counts, so one physical press triggers once, not again on
                // release.
                if(action != null && action == KeyEvent.ACTION_DOWN && isTestingDown) {
                    cdTimer2?.cancel()
                    val intent = Intent(this@VolumeDownButtonTestActivity, HasilTestActivity::class.java)
                    intent.putExtra(TAG_IS_SUCCESS, "true")
                    // A pass resets the attempt count to 0, unlike the failure path, which sends
                    // numberOfAttempt.
                    intent.putExtra(TAG_NUMBER_OF_ATTEMPT, 0)
                    intent.putExtra(TAG_TEST_NAME, "volume_down_test")
                    intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                    intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                    intent.putExtra("form_data", getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))

                    startActivity(intent)
                    finish()
                }
                return true
            }
            else -> {
                return super.dispatchKeyEvent(event)
            }
        }
    }

    fun initTimerVolumeDown(){
        // Clearing both flags first keeps a press that lands before the live phase from counting.
        isTestingUp = false
        isTestingDown = false

        findViewById<ImageView>(R.id.image_pointing_volume_down).visibility = VISIBLE
        findViewById<ImageView>(R.id.image_pointing_volume_down).startAnimation(AnimationUtils.loadAnimation(this@VolumeDownButtonTestActivity, R.anim.slide))
        findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_down)

        findViewById<TextView>(R.id.timer_textview).visibility = INVISIBLE
        findViewById<TextView>(R.id.ready_question).visibility = VISIBLE
        findViewById<CircularProgressBar>(R.id.timer).visibility = INVISIBLE
        findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)

        // First seconds show the "ready" prompts, then the countdown in which the key press counts
        cdTimer2 = object: CountDownTimer(34000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The first tick arrives just under 34000, so the plain ready prompt shows for
                // about the first two seconds.
                if(millisUntilFinished > 32000  && millisUntilFinished < 34000){
                    findViewById<ImageView>(R.id.image_volume).setImageDrawable(ContextCompat.getDrawable(this@VolumeDownButtonTestActivity,
                            R.drawable.ic_volume_up))
                    findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_down)
                    findViewById<TextView>(R.id.timer_textview).visibility = INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
                }else if(millisUntilFinished > 31000){
                    findViewById<TextView>(R.id.timer_textview).visibility = INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question_mulai)
                }else {
                    findViewById<ImageView>(R.id.image_pointing_volume_down).visibility = INVISIBLE
                    findViewById<ImageView>(R.id.image_pointing_volume_down).clearAnimation()

                    // From 31000 down, the press counts. For example, at 25400 ms the progress is
                    // 25.4 and the label reads "25".
                    isTestingDown = true
                    findViewById<TextView>(R.id.timer_textview).visibility = VISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = INVISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).progress = millisUntilFinished.toFloat() / 1000
                    findViewById<TextView>(R.id.timer_textview).text = (millisUntilFinished / 1000F).toInt().toString()
                }
            }

            override fun onFinish() {
                findViewById<CircularProgressBar>(R.id.timer).progress = 0F
                findViewById<TextView>(R.id.timer_textview).text = "0"
                // This call restarts the UI and assigns a new cdTimer2, so the cancel two lines
                // down stops that new timer before the result screen opens.
                initTimerVolumeDown()
                cdTimer1?.cancel()
                cdTimer2?.cancel()
                val intent = Intent(this@VolumeDownButtonTestActivity, HasilTestActivity::class.java)
                intent.putExtra(TAG_TEST_NAME, "volume_down_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                // The failure outcome is sent as the string "false", matching the string "true" on
                // the success path.
                intent.putExtra(TAG_IS_SUCCESS, "false")
                intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                intent.putExtra("form_data", getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))

                startActivity(intent)
                finish()
            }
        }.start()
    }

    fun initView(){
        findViewById<ImageView>(R.id.image_pointing_volume_up).visibility = INVISIBLE
        findViewById<TextView>(R.id.header).text = getString(R.string.pemeriksaan_volume)
        findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_up)
        findViewById<ImageView>(R.id.image_volume).setImageDrawable(ContextCompat.getDrawable(this@VolumeDownButtonTestActivity,
                R.drawable.ic_volume_up))

        // Must run after setContentView, because the timer setup looks up views by id.
        initTimerVolumeDown()
    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            cdTimer1?.cancel()
            cdTimer2?.cancel()
            finish()
            return
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT)
                .show()

        // The delayed reset runs on the main thread, so it only reopens the 2-second window and
        // never exits by itself.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }
}
