/*
 * Runs the earpiece test screen. It picks three random digits and starts a 14 second
 * CountDownTimer with one-second ticks. The timer shows two prompts, then passes the digits' audio
 * resource ids to PlayMedia while the last seconds run down. onFinish sends the expected answer,
 * carried-over result list, attempt count, token and form data to EarpieceTestNumpadActivity and
 * closes this screen. cdTimer is cancelled on a confirmed double back press and in onDestroy, so a
 * closed screen does not go on to launch the numpad. Each lifecycle, touch and configuration
 * override calls its InstrumentationCallbacks hook first.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

import kotlin.random.Random

class EarpieceTestActivity : AppCompatActivity() {
    val PARAM_TOKEN = "TOKIYEM"
    val TAG_TEST_ANSWER = "TAG_TEST_ANSWER"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    /**
     * Required extra: onCreate reads it with !! and throws if it is absent; it is passed on
     * unchanged.
     */
    lateinit var hasilTest: ArrayList<String>
    /**
     * One more than the received count, so a missing extra gives 1.
     */
    var numberOfAttempt = 0
    /**
     * Empty until initView fills it; audioList and onFinish both read it, so it must be set before
     * the timer starts.
     */
    var randomValue = ""
    /**
     * Holds the running timer, because start() returns the timer it started.
     */
    var cdTimer: CountDownTimer? = null

    // Shows the two prompts first, then replays the digits every five ticks
    fun initTimer() {
        // Captured by the timer object and advanced only in the last band, so it counts ticks from
        // about 9 seconds left.
        var counter = 0
        cdTimer = object : CountDownTimer(14000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The first ticks, at about 14 and 13 seconds left, show the ready_question text.
                if (millisUntilFinished >= 12000) {
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
                } else if (millisUntilFinished > 9000) {
                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question_mulai)
                } else {
                    // With about nine ticks in this band, the counter runs 0 to 8, so PlayMedia is
                    // started at counter 0 and again at 5, about twice in all.
                    if (counter == 0 || counter % 5 == 0) {
                        PlayMedia(this@EarpieceTestActivity, audioList).execute()

                        counter.toString()
                    }
                    counter++

                    findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                    findViewById<TextView>(R.id.ready_question).visibility = View.INVISIBLE
                    findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                    // For example 8500 ms left gives progress 8.5 and the text "8", because toInt
                    // truncates.
                    val seconds = millisUntilFinished / 1000.0f
                    findViewById<CircularProgressBar>(R.id.timer).progress = seconds
                    findViewById<TextView>(R.id.timer_textview).text = seconds.toInt().toString()
                }
            }

            override fun onFinish() {

                findViewById<CircularProgressBar>(R.id.timer).progress = 0f
                findViewById<TextView>(R.id.timer_textview).text = "0"
                if (cdTimer != null) {
                    cdTimer?.cancel()
                }

                val intent = Intent(this@EarpieceTestActivity, EarpieceTestNumpadActivity::class.java)
                // Spaces are removed, so "3 0 7" is sent as the answer "307".
                intent.putExtra(TAG_TEST_ANSWER, randomValue.replace(" ", "").trim())
                intent.putExtra(TAG_TEST_NAME, "earpiece_test")
                intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
                intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
                intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
                intent.putExtra(
                    "form_data",
                    getIntent().getParcelableExtra<ParcelableFormInput>("form_data")
                )
                startActivity(intent)
                // Finishing keeps this screen off the back stack once the numpad screen opens.
                finish()
            }
        }.start()
    }

    /**
     * Rebuilt from randomValue on each read. It splits on single spaces and maps each digit to its
     * audio resource. "3 0 7" gives audio_tiga, audio_nol and audio_tujuh in that order. Any token
     * that is not 0 to 9 is skipped, so an empty randomValue gives an empty array.
     */
    val audioList: IntArray
        get() {
            val tampungAudio: MutableList<Int> = ArrayList()
            for (number in randomValue.split(" ").toTypedArray()) {
                when (number) {
                    "0" -> tampungAudio.add(R.raw.audio_nol)
                    "1" -> tampungAudio.add(R.raw.audio_satu)
                    "2" -> tampungAudio.add(R.raw.audio_dua)
                    "3" -> tampungAudio.add(R.raw.audio_tiga)
                    "4" -> tampungAudio.add(R.raw.audio_empat)
                    "5" -> tampungAudio.add(R.raw.audio_lima)
                    "6" -> tampungAudio.add(R.raw.audio_enam)
                    "7" -> tampungAudio.add(R.raw.audio_tujuh)
                    "8" -> tampungAudio.add(R.raw.audio_delapan)
                    "9" -> tampungAudio.add(R.raw.audio_sembilan)
                }
            }
            return tampungAudio.toIntArray()
        }

    fun initView() {
        // Each Random.nextInt(10) is 0 to 9 and repeats are allowed, for example "4 4 1".
        randomValue =
            "${Random.nextInt(10)} ${Random.nextInt(10)} ${Random.nextInt(10)}"

        // Started after randomValue is set, since the ticks and onFinish read it.
        initTimer()
    }

    var doubleBackToExitPressedOnce = false

    // A second back press within two seconds stops the timer and closes the test
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            if (cdTimer != null) {
                // Cancelling before finish stops onFinish from later opening the numpad screen
                // after the user has left.
                cdTimer?.cancel()
            }
            finish()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

        // Clears the flag after 2000 ms on the current thread's looper, so a second press after
        // that starts over.
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earpiece_test)
        // Throws NullPointerException when TAG_SUCCESS_LIST is missing.
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = getIntent().getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        // Must follow setContentView because the timer ticks look up views in this layout.
        initView()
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
        // Stops a timer still running when the screen is destroyed, so onFinish cannot start the
        // numpad afterwards.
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

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
