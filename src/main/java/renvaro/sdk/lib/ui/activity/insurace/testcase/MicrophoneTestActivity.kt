/*
 * Runs a timed spoken-phrase check. initView starts a 3-second prompt countdown, and its onFinish
 * calls initRecorder, which starts the platform SpeechRecognizer with this activity as listener.
 * The first onReadyForSpeech starts a 30-second countdown that drives the timer UI and fails the
 * test when it runs out. Any recognition candidate containing TERIMAKASIH passes the test. Both
 * outcomes go through finishTest, which stops the timers and recognizer, hands the result, attempt
 * count, form data and token to HasilTestActivity, and closes this screen.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput
import java.util.Locale

class MicrophoneTestActivity : AppCompatActivity(), RecognitionListener {

    /**
     * Matched as a substring of each lowercased candidate, so a longer utterance such as "Terima
     * Kasih banyak" also passes.
     */
    val TERIMAKASIH = "terima kasih"
    var valid = false
    /**
     * Set in initView to the incoming attempt count plus one, then passed on by finishTest, so an
     * incoming 2 is sent on as 3.
     */
    var numberOfAttempt = 0

    /**
     * Keys for the extras placed on the HasilTestActivity intent; TAG_NUMBER_OF_ATTEMPT is also
     * the key read from this activity's own intent.
     */
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"

    /**
     * Set on cdTimer2's ticks, and keeps later onReadyForSpeech calls after listening restarts
     * from starting a second countdown.
     */
    var recorderStarted = false

    /**
     * cdTimer is the 3-second prompt before recording, and cdTimer2 is the 30-second answer
     * window.
     */
    var cdTimer: CountDownTimer? = null
    var cdTimer2: CountDownTimer? = null
    val PARAM_TOKEN = "TOKIYEM"

    var speechObject: SpeechRecognizer? = null
    /**
     * Assigned only in initRecorder, and the listener is registered there too, so every callback
     * that reuses it runs after it is set.
     */
    lateinit var mIntent: Intent
    private val TAG = "RecognitionListener"

    /**
     * hasil is sent as the string "true" or "false". Both timers are cancelled first so that
     * cdTimer2 cannot call this again. Form data and token are copied from this activity's own
     * intent so they pass through unchanged.
     */
    fun finishTest(hasil: String){
        recorderStarted = false
        cdTimer?.cancel()
        cdTimer2?.cancel()

        speechObject?.stopListening()
        speechObject?.cancel()

        val intent = Intent(this, HasilTestActivity::class.java)
        intent.putExtra(TAG_TEST_NAME, "microphone_test")
        intent.putExtra(TAG_IS_SUCCESS, hasil)
        intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
        intent.putExtra("form_data", this.getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))
        intent.putExtra(PARAM_TOKEN, this.getIntent().getStringExtra(PARAM_TOKEN))
        startActivityForResult(intent, 1212)
        finish()
    }

    fun initRecorder(){
        // Recognition is fixed to id-ID with up to 5 candidates and no partial results. All three
        // silence and length extras are 30000 ms, the same length as cdTimer2's window.
        mIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
        mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        mIntent.putExtra(RecognizerIntent.EXTRA_PARTIAL_RESULTS, false)
        mIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "id-ID")
        mIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5)
        mIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, this.getPackageName())
        mIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_POSSIBLY_COMPLETE_SILENCE_LENGTH_MILLIS, 30000);
        mIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_COMPLETE_SILENCE_LENGTH_MILLIS, 30000);
        mIntent.putExtra(RecognizerIntent.EXTRA_SPEECH_INPUT_MINIMUM_LENGTH_MILLIS, 30000);
        // A new recognizer is created on each call, and the only caller is cdTimer's onFinish.
        speechObject = SpeechRecognizer.createSpeechRecognizer(this)
        speechObject?.setRecognitionListener(this)
        speechObject?.startListening(mIntent)
    }

    fun initView(){
        valid = false
        recorderStarted = false
        numberOfAttempt = this.getIntent().getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        // Ticks about once a second for 3 s, showing the ready prompt and hiding the countdown
        // views; onFinish then starts recognition.
        cdTimer = object : CountDownTimer(3000, 1000){
            override fun onTick(p0: Long) {
                findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.ready_question).text =
                    getString(R.string.ready_question)
            }

            override fun onFinish() {
                initRecorder()
            }
        }.start()
    }

    /**
     * A second back press within 2000 ms of the first exits. The first press shows a toast and
     * schedules the flag to reset.
     */
    var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            cdTimer?.cancel()
            cdTimer2?.cancel()
            speechObject?.stopListening()
            // Exiting this way skips finishTest, so no result screen is opened.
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
        setContentView(R.layout.activity_microphone_test)

        initView()
    }

    /**
     * Runs again each time onResults or onError restarts listening, which is why recorderStarted
     * is checked.
     */
    override fun onReadyForSpeech(p0: Bundle?) {
        if (!recorderStarted){
            cdTimer2 = object : CountDownTimer(30000, 1000){
                override fun onTick(millisUntilFinished: Long) {
                    recorderStarted = true
                    // Only the first tick, while more than 29000 ms remain, shows the start
                    // prompt. Later ticks show whole seconds: at 17400 ms the progress is 17.4 and
                    // the text is "17".
                    if (millisUntilFinished > 29000) {
                        findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
                        findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
                        findViewById<TextView>(R.id.ready_question).text =
                            getString(R.string.ready_question_mulai)
                    }
                    else {
                        findViewById<TextView>(R.id.timer_textview).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.ready_question).visibility = View.INVISIBLE
                        findViewById<CircularProgressBar>(R.id.timer).visibility = View.VISIBLE
                        findViewById<CircularProgressBar>(R.id.timer).progress = (millisUntilFinished.toFloat() / 1000F)
                        findViewById<TextView>(R.id.timer_textview).text =
                            (millisUntilFinished.toFloat() / 1000F).toInt().toString()
                    }
                }

                // Time ran out without a match, so the display is zeroed and the test fails.
                override fun onFinish() {
                    findViewById<CircularProgressBar>(R.id.timer).progress = 0F
                    findViewById<TextView>(R.id.timer_textview).text = "0"
                    finishTest("false")
                }
            }.start()
        }
    }

    override fun onRmsChanged(p0: Float) {
    }

    override fun onBufferReceived(p0: ByteArray?) {
    }

    /**
     * A candidate containing the phrase ends the test with success. A bundle without the results
     * key restarts listening with the same intent.
     */
    override fun onPartialResults(partialResults: Bundle?) {
        if (partialResults != null && partialResults.containsKey(SpeechRecognizer.RESULTS_RECOGNITION)) {
            val result = partialResults.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            if (result != null) {
                for (s in result) {
                    val x = s.lowercase()
                    if (x.contains(TERIMAKASIH)) {
                        finishTest("true")
                        break
                    }
                }
            }
        } else speechObject?.startListening(mIntent)

    }

    override fun onEvent(p0: Int, p1: Bundle?) {
    }

    /**
     * Only network and no-match errors restart listening. After any other error the recognizer
     * stays stopped and the test ends through cdTimer2, or fails at once if cdTimer2 was never
     * started.
     */
    override fun onError(error: Int) {
        when (error) {
            SpeechRecognizer.ERROR_NETWORK,
            SpeechRecognizer.ERROR_NO_MATCH -> {
                // Cancelling before startListening ends the failed session so a new one can begin
                // with mIntent.
                speechObject?.cancel()
                speechObject?.startListening(mIntent)
            }
            else -> if (cdTimer2 == null) finishTest("false")
        }
    }

    override fun onResults(results: Bundle?) {
        // A null bundle or list skips the loop and falls through to a restart. The first candidate
        // containing the phrase ends the test, and return keeps startListening from running after
        // finishTest.
        val matches = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
        if (matches != null) {
            for (s in matches) {
                val x = s.lowercase(Locale.getDefault())
                if (x.contains(TERIMAKASIH)) {
                    finishTest("true")
                    return
                }
            }
        }
        // No matching phrase yet, keep listening.
        speechObject?.startListening(mIntent)
    }

    override fun onEndOfSpeech() {
    }

    override fun onBeginningOfSpeech() {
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
        // Cancelling the timers keeps a pending onFinish from calling finishTest or initRecorder
        // on a destroyed activity. Nulling speechObject turns the later safe calls into no-ops.
        cdTimer?.cancel()
        cdTimer2?.cancel()
        speechObject?.destroy()
        speechObject = null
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
