/*
 * Runs a timed volume-button check that ends by opening HasilTestActivity with a pass or a fail.
 * onCreate reads the carried result list and the attempt count, then initView sets the static text
 * and calls initTimerVolumeUp. That method's 34-second CountDownTimer moves the screen from a
 * ready prompt to a start prompt and then to a visible countdown, and it sets isTestingUp only in
 * that last phase. dispatchKeyEvent checks the testing flags, so a press before the window opens
 * is swallowed with no effect. A timely press reports a pass, a timer that runs out reports a
 * fail, and both paths copy the token and form_data extras from the incoming intent.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.KeyEvent
import android.view.View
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

class VolumeUpButtonTestActivity : AppCompatActivity() {
    /**
     * Keys for the extras written to the outgoing result intent; TAG_SUCCESS_LIST and
     * TAG_NUMBER_OF_ATTEMPT are also read from this activity's own intent in onCreate.
     */
    val TAG_TEST_ANSWER = "TAG_TEST_ANSWER"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    /**
     * Extra key under which a token string is copied unchanged from the incoming intent to the
     * result intent.
     */
    val PARAM_TOKEN = "TOKIYEM"

    /**
     * Presses count only while the matching flag is true; each flag is set once its timer passes
     * into the countdown phase.
     */
    var isTestingUp = false
    var isTestingDown = false
    /**
     * Assigned in onCreate from the incoming intent and forwarded unchanged on every result path.
     */
    lateinit var hasilTest: ArrayList<String>
    /**
     * cdTimer1 drives the volume-up window and cdTimer2 the volume-down window; both are cancelled
     * before leaving so no stale onFinish launches a second result screen.
     */
    var cdTimer1: CountDownTimer? = null
    var cdTimer2: CountDownTimer? = null
    /**
     * Set by a first back press and cleared 2 seconds later by a posted callback.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Sent only on timeout, as a fail; a successful press sends 0 instead.
     */
    var numberOfAttempt: Int = 0

    /**
     * Handles both volume keys and returns true for each of them, so they never reach
     * super.dispatchKeyEvent; any other key passes through. A null event yields a null keyCode,
     * which matches neither branch.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val action: Int? = event?.action
        val keyCode: Int? = event?.keyCode
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    // Acts only on ACTION_DOWN; the matching ACTION_UP, or a press before the
                    // countdown phase, is consumed with no effect.
                    if (isTestingUp) {
                        cdTimer1?.cancel()
                        val intent = Intent(
                            this,
                            HasilTestActivity::class.java
                        )
                        // The success flag is sent as the String "true" rather than as a boolean
                        // extra.
                        intent.putExtra(TAG_IS_SUCCESS, true.toString())
                        intent.putExtra(TAG_NUMBER_OF_ATTEMPT, 0)
                        intent.putExtra(
                            TAG_TEST_NAME,
                            "volume_up_test"
                        )
                        intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                        // getIntent() is the intent that started this activity, while the local
                        // intent is the outgoing one.
                        intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                        intent.putExtra("form_data", getIntent()?.getParcelableExtra<ParcelableFormInput>("form_data"))
                        startActivity(intent)
                        finish()
                    }
                }
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                if (action == KeyEvent.ACTION_DOWN) {
                    // Same pass flow as volume up, but it is gated by isTestingDown and cdTimer2
                    // and reports the same test name.
                    if (isTestingDown) {
                        cdTimer2?.cancel()
                        val intent = Intent(
                            this,
                            HasilTestActivity::class.java
                        )
                        intent.putExtra(TAG_IS_SUCCESS, true.toString())
                        intent.putExtra(TAG_NUMBER_OF_ATTEMPT, 0)
                        intent.putExtra(
                            TAG_TEST_NAME,
                            "volume_up_test"
                        )
                        intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                        intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                        intent.putExtra("form_data", getIntent()?.getParcelableExtra<ParcelableFormInput>("form_data"))
                        startActivity(intent)
                        finish()
                    }
                }
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Shows the volume-down arrow and starts cdTimer2 with the same 34-second, three-phase
     * schedule as initTimerVolumeUp. Both flags are cleared first, so neither key passes until
     * this timer reaches its countdown phase.
     */
    fun initTimerVolumeDown() {
        isTestingUp = false
        isTestingDown = false
        val pointing = findViewById<ImageView>(R.id.image_pointing_volume_down)
        pointing.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide)
        pointing.startAnimation(animation)
        findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_down)
        findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
        findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
        cdTimer2 = object : CountDownTimer(34000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The first tick arrives just under 34000 ms, so the ready prompt shows for about
                // 2 seconds. From 32000 down to 31000 the start prompt shows. Every tick at or
                // below 31000 is in the live window.
                if (millisUntilFinished > 32000 && millisUntilFinished < 34000) {
                    findViewById<ImageView>(R.id.image_volume).setImageDrawable(ContextCompat.getDrawable(this@VolumeUpButtonTestActivity, R.drawable.ic_volume_up))
                    findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_down)
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
                } else if (millisUntilFinished > 31000) {
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question_mulai)
                } else {
                    // Countdown phase: the arrow is hidden, presses start counting, and the
                    // progress bar and label show the seconds left.
                    findViewById<ImageView>(R.id.image_pointing_volume_down).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.image_pointing_volume_down).clearAnimation()
                    isTestingDown = true
                    findViewById<TextView>(R.id.timer_textview).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.INVISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.VISIBLE
                    // Progress is in seconds, not percent; for example 15400 ms left gives
                    // progress 15.4 and the label "15".
                    findViewById<CircularProgressBar>(R.id.timer).progress = millisUntilFinished.toFloat() / 1000
                    findViewById<TextView>(R.id.timer_textview).text =
                        (millisUntilFinished.toFloat() / 1000).toInt().toString()
                }
            }
            // Runs when the down window expires and reports a fail carrying the attempt count.
            override fun onFinish() {
                findViewById<CircularProgressBar>(R.id.timer).progress = 0F
                findViewById<TextView>(R.id.timer_textview).text = "0"
                // initTimerVolumeDown assigns and starts a new cdTimer2, so the cdTimer2.cancel()
                // below stops that new timer rather than the one that just finished.
                initTimerVolumeDown()
                cdTimer1?.cancel()
                cdTimer2?.cancel()
                val intent = Intent(this@VolumeUpButtonTestActivity, HasilTestActivity::class.java)
                intent.putExtra(TAG_TEST_NAME, "volume_up_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                intent.putExtra(TAG_IS_SUCCESS, false.toString())
                intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                intent.putExtra("form_data", getIntent()?.getParcelableExtra<ParcelableFormInput>("form_data"))
                startActivity(intent)
                finish()
            }
        }.start()
    }

    /**
     * Entry point of the test, called from initView. It shows the animated volume-up arrow and
     * hides the down arrow, then starts cdTimer1.
     */
    fun initTimerVolumeUp() {
        val pointing = findViewById<ImageView>(R.id.image_pointing_volume_up)
        pointing.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.image_pointing_volume_down).visibility = View.INVISIBLE
        val animation = AnimationUtils.loadAnimation(this, R.anim.slide)
        pointing.startAnimation(animation)
        findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_up)
        findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
        findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
        findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
        // Stops any volume-down timer and clears isTestingUp, so only the new timer's countdown
        // phase can enable a pass.
        cdTimer2?.cancel()
        isTestingUp = false

        cdTimer1 = object : CountDownTimer(34000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Same phases as the down timer: about 2 seconds of ready prompt, then from 32000
                // to 31000 ms the start prompt, then a live window of roughly 31 seconds.
                if (millisUntilFinished > 32000 && millisUntilFinished < 34000) {
                    findViewById<TextView>(R.id.description).text =
                        getString(R.string.pemeriksaan_volume_deskripsi_up)
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text =
                        getString(R.string.ready_question)
                } else if (millisUntilFinished > 31000) {
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text =
                        getString(R.string.ready_question_mulai)
                } else {
                    findViewById<ImageView>(R.id.image_pointing_volume_up).clearAnimation()
                    findViewById<ImageView>(R.id.image_pointing_volume_up).visibility =
                        View.INVISIBLE
                    // From this tick until a press or onFinish, a volume-up ACTION_DOWN in
                    // dispatchKeyEvent reports a pass.
                    isTestingUp = true
                    findViewById<TextView>(R.id.timer_textview).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.INVISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility =
                        View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).progress =
                        millisUntilFinished.toFloat() / 1000
                    findViewById<TextView>(R.id.timer_textview).text =
                        (millisUntilFinished.toFloat() / 1000).toInt().toString()
                }
            }
            // The window ran out without a press. It resets the timer views and clears isTestingUp
            // so a late key event cannot also report a pass, then sends a fail with the attempt
            // count.
            override fun onFinish() {
                findViewById<CircularProgressBar>(R.id.timer).progress = 0F
                findViewById<TextView>(R.id.timer_textview).text = "0"
                isTestingUp = false
                cdTimer1?.cancel()

                val intent = Intent(this@VolumeUpButtonTestActivity, HasilTestActivity::class.java)
                intent.putExtra(TAG_TEST_NAME, "volume_up_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                intent.putExtra(TAG_IS_SUCCESS, false.toString())
                intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                intent.putExtra("form_data", getIntent()?.getParcelableExtra<ParcelableFormInput>("form_data"))
                startActivity(intent)
                finish()
            }
        }.start()
    }

    /**
     * Sets the header, description and volume icon, then starts the volume-up phase; it must run
     * after setContentView because every lookup uses findViewById.
     */
    fun initView() {
        findViewById<ImageView>(R.id.image_pointing_volume_up).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.header).text = getString(R.string.pemeriksaan_volume)
        findViewById<TextView>(R.id.description).text = getString(R.string.pemeriksaan_volume_deskripsi_up)
        findViewById<ImageView>(R.id.image_volume).setImageDrawable(ContextCompat.getDrawable(
            this,
            R.drawable.ic_volume_up
        ))
        initTimerVolumeUp()
    }

    /**
     * A second press within 2 seconds of the first cancels both timers and closes the screen
     * without opening the result activity. A single press only shows the toast and arms the flag.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            cdTimer1?.cancel()
            cdTimer2?.cancel()
            finish()
            return
        }
        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()
        // Handler() binds to the calling thread's looper, here the main thread, and clears the
        // flag after 2000 ms.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_volume_button_test)

        // The !! throws if the starting intent lacks a TAG_SUCCESS_LIST string list, so callers
        // must always supply one.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        // Counts this run as one more attempt; for example an incoming 2 becomes 3, and a missing
        // extra gives 1.
        numberOfAttempt = getIntent().getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        initView()
    }

    /**
     * A CountDownTimer keeps running past the activity. Without these cancels, onFinish could
     * still start HasilTestActivity after the screen is gone.
     */
    override fun onDestroy() {
        cdTimer1?.cancel()
        cdTimer2?.cancel()
        super.onDestroy()
    }
}
