/*
 * Runs a timed check that the user presses the device's power button, then hands the outcome to
 * HasilTestActivity. onCreate reads the earlier results list and attempt count, and initView
 * starts a 34-second CountDownTimer whose early ticks show a prompt and arm the test by setting
 * isStarted. onPause records whether the screen went non-interactive while the test was armed, and
 * onResume turns that flag into a passing result. If the timer finishes first, the result is a
 * failure. Both paths go through openResult, which forwards the incoming list, token and form data
 * along with the attempt count.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.PowerManager
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput
import renvaro.sdk.lib.ui.fragment.LoadingSubmitPesertaDialog

import java.util.ArrayList

class PowerButtonTestActivity : AppCompatActivity() {

	/**
	 * Extra keys read from the launching intent and written again into the intent for
	 * HasilTestActivity.
	 */
	val TAG_TEST_NAME = "TAG_TEST_NAME"
	val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
	val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
	val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
	val PARAM_TOKEN = "TOKIYEM"

	lateinit var fragPopUp: LoadingSubmitPesertaDialog
	lateinit var hasilTest: ArrayList<String>

	var isLoading = false

	/**
	 * Set in onPause and read in the following onResume to decide whether the test passed.
	 */
	var isPowerPressed = false
	/**
	 * False until the timer has less than 32000 ms left, so a screen-off before the prompt changes
	 * is not counted.
	 */
	var isStarted = false
	var cdTimer: CountDownTimer? = null
	var ctr = 0
	var numberOfAttempt: Int = 0

	/**
	 * Set true by the first back press and cleared by a delayed runnable 2 s later.
	 */
	var doubleBackToExitPressedOnce: Boolean = false

	override fun onCreate(savedInstanceState: Bundle?) {
		InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
		super.onCreate(savedInstanceState)
		isStarted = false
		setContentView(R.layout.activity_power_button_test)

		// The launching intent must carry TAG_SUCCESS_LIST; if it is missing, the non-null
		// assertion throws and the activity crashes.
		hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
		// Counts this run as one more attempt: an incoming 2 becomes 3, and a missing extra
		// becomes 1.
		numberOfAttempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1

		initView()
	}

	override fun onPause() {
		InstrumentationCallbacks.onPauseCalled(this)
		val powerManager: PowerManager = getSystemService(Context.POWER_SERVICE) as PowerManager

		// A screen that is off while pausing means the power button was pressed; it counts only once the test is armed
		isPowerPressed = !powerManager.isInteractive && isStarted

		super.onPause()
	}

	override fun onResume() {
		InstrumentationCallbacks.onResumeCalled(this)
		super.onResume()

		// Both flags are checked, so a resume after the timer has finished (isStarted false) does
		// not also report success.
		if (isPowerPressed && isStarted) {
			cdTimer?.cancel()
			openResult("true")
		}
	}

	fun initView() {
		// Keeps the screen on, so a display timeout does not turn it off and get counted as a
		// press.
		window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

		findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)

		initTimer()
	}

	fun initTimer(){
		findViewById<ImageView>(R.id.image_pointing_power).visibility = View.VISIBLE
		val animation = AnimationUtils.loadAnimation(this, R.anim.slide)
		findViewById<ImageView>(R.id.image_pointing_power).startAnimation(animation)

		findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)

		// Total 34000 ms with one tick per second. With more than 32000 ms left the ready prompt
		// shows. Between 31000 and 32000 ms the start prompt shows and the test is armed. Below
		// that the countdown shows: for example, 20500 ms left gives the text "20" and a progress
		// of 20.5.
		cdTimer = object: CountDownTimer(34000, 1000) {
			// Timing out without a detected press reports failure; isStarted is cleared first, so
			// a later onResume cannot report success as well.
			override fun onFinish() {
				findViewById<CircularProgressBar>(R.id.timer).progress = 0f
				findViewById<TextView>(R.id.timer_textview).text = "0"
				cdTimer?.cancel()
				isStarted=false
				openResult("false")
			}

			override fun onTick(millisUntilFinished: Long) {
				if(millisUntilFinished > 32000) {
					ctr = 0
					findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
					findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
					findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
					findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question)
				} else if(millisUntilFinished > 31000) {
					findViewById<TextView>(R.id.timer_textview).visibility = View.INVISIBLE
					findViewById<TextView>(R.id.ready_question).visibility = View.VISIBLE
					findViewById<CircularProgressBar>(R.id.timer).visibility = View.INVISIBLE
					findViewById<TextView>(R.id.ready_question).text = getString(R.string.ready_question_mulai)
					isStarted = true
				} else {
					isStarted=true
					findViewById<ImageView>(R.id.image_pointing_power).clearAnimation()
					findViewById<ImageView>(R.id.image_pointing_power).visibility = View.INVISIBLE
					findViewById<TextView>(R.id.timer_textview).visibility = View.VISIBLE
					findViewById<TextView>(R.id.ready_question).visibility = View.INVISIBLE
					findViewById<CircularProgressBar>(R.id.timer).visibility = View.VISIBLE
					findViewById<CircularProgressBar>(R.id.timer).progress = millisUntilFinished / 1000f
					findViewById<TextView>(R.id.timer_textview).text = (millisUntilFinished / 1000f).toInt().toString()
				}
			}
		}.start()
	}

	override fun onBackPressed() {
		// Back presses are ignored entirely while isLoading is true.
		if(isLoading) return

		// A second press within the 2-second window closes the activity without reporting a
		// result.
		if (doubleBackToExitPressedOnce) {
			finish()
			return
		}

		this.doubleBackToExitPressedOnce = true
		Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

		Handler().postDelayed(Runnable {
			doubleBackToExitPressedOnce = false }, 2000)
	}

	/**
	 * Both branches build the same intent and differ only in the TAG_IS_SUCCESS string. Cancelling
	 * the timer first stops onFinish from sending a second result, and finish removes this test
	 * from the back stack.
	 */
	fun openResult(hasil: String) {
		cdTimer?.cancel()
		if(hasil == "true") {
			val intent = Intent(this, HasilTestActivity::class.java)
			intent.putExtra(TAG_TEST_NAME, "power_test")
			intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
			intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
			intent.putExtra(TAG_IS_SUCCESS, "true")
			intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
			intent.putExtra("form_data", getIntent().getParcelableExtra("form_data") as ParcelableFormInput?)

			startActivity(intent)
			finish()
		} else {
			val intent = Intent(this, HasilTestActivity::class.java)
			intent.putExtra(TAG_TEST_NAME, "power_test")
			intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
			intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
			intent.putExtra(TAG_IS_SUCCESS, "false")
			intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
			intent.putExtra("form_data", getIntent().getParcelableExtra("form_data") as ParcelableFormInput?)

			startActivity(intent)
			finish()
		}
	}

	/**
	 * This override and the lifecycle overrides below only report the event to the instrumentation
	 * callbacks before delegating to the superclass.
	 */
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
		// Cancelling here stops later ticks from updating views, and onFinish from launching a
		// result, after the activity is destroyed.
		cdTimer?.cancel()
		super.onDestroy()
	}

	override fun onRestart() {
		InstrumentationCallbacks.onRestartCalled(this)
		super.onRestart()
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
