/*
 * Runs a timed answer screen for a flash or earpiece check. onCreate reads the test name, expected
 * answer, attempt count and result list from the launching intent, and initView then sets the
 * header, starts a 30-second countdown and wires digit buttons 1 to 9. Whichever comes first, a
 * digit tap or the countdown running out, goes through setSelected. setSelected cancels the timer,
 * sends a pass or fail verdict and the carried-over extras to HasilTestActivity, and closes this
 * screen. The timer is also cancelled on a double back press and in onDestroy, so it cannot fire
 * after the screen is gone.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.mikhaellopez.circularprogressbar.CircularProgressBar

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

import java.util.ArrayList

class FlashTestNumpadConfirmActivity : AppCompatActivity() {

    /**
     * Created in initTimer during onCreate; setSelected, onBackPressed and onDestroy all cancel
     * it, so none of them may run before onCreate has set it.
     */
    lateinit var cdTimer: CountDownTimer
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_TEST_ANSWER = "TAG_TEST_ANSWER"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    /**
     * Key under which the token extra is read from the incoming intent and passed on unchanged.
     */
    val PARAM_TOKEN = "TOKIYEM"
    var type = ""
    var answer = ""
    /**
     * Passed to the result screen exactly as received; this screen does not increment it.
     */
    var number_of_attempt = 0
    /**
     * Set by the first back press and cleared 2 seconds later, so only a second press inside that
     * window exits.
     */
    var doubleBackToExitPressedOnce = false
    /**
     * Required extra: the !! in onCreate throws if the launching intent lacks TAG_SUCCESS_LIST; it
     * is forwarded unchanged to the result screen.
     */
    lateinit var hasilTest : ArrayList<String>

    /**
     * Each button reports its own digit through setSelected; there is no 0 button, and 0 is sent
     * only by the timeout in initTimer.
     */
    fun initNumpad(){
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_1), View.OnClickListener {
            setSelected("1")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_2), View.OnClickListener {
            setSelected("2")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_3), View.OnClickListener {
            setSelected("3")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_4), View.OnClickListener {
            setSelected("4")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_5), View.OnClickListener {
            setSelected("5")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_6), View.OnClickListener {
            setSelected("6")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_7), View.OnClickListener {
            setSelected("7")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_8), View.OnClickListener {
            setSelected("8")
        })
        InstrumentationCallbacks.setOnClickListenerCalled(findViewById<Button>(R.id.button_9), View.OnClickListener {
            setSelected("9")
        })
    }

    fun initTimer(){
        // 30 000 ms in total, with a tick every 1 000 ms.
        cdTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The bar shows the remaining seconds as a fraction, while the label truncates
                // them: at 12 750 ms left the bar gets 12.75 and the label reads 12.
                findViewById<CircularProgressBar>(R.id.timer).progress = millisUntilFinished.toFloat() / 1000
                findViewById<TextView>(R.id.timer_textview).text = (millisUntilFinished.toFloat() / 1000).toInt().toString()
            }

            override fun onFinish() {
                // Running out of time counts as answering 0, which setSelected compares with the
                // expected answer like any other digit.
                setSelected("0")
            }
        }
        cdTimer.start()
    }

    fun initView() {

        // Any other value, including the empty default from onCreate, gets the earpiece header.
        if(type == "flash_test"){
            findViewById<TextView>(R.id.header).text = getString(R.string.pemeriksaan_flash_kedip)
        }else{
            findViewById<TextView>(R.id.header).text = getString(R.string.pemeriksaan_earpiece_tekan)
        }

        findViewById<Button>(R.id.button_selanjutnya).visibility = View.INVISIBLE

        initTimer()
        initNumpad()
    }

    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            // Cancel before finishing so that onFinish cannot fire later and open the result
            // screen after the user has left.
            cdTimer.cancel()
            finish()
            return
        }

        doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

        // Handler() binds to the looper of the current thread, which here is the main thread.
        Handler().postDelayed(Runnable { doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        InstrumentationCallbacks.onCreateCalled(this, savedInstanceState)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_test_confirm)

        // A missing test name falls back to an empty string, which initView shows with the
        // earpiece header.
        type = intent.getStringExtra(TAG_TEST_NAME)?:""
        answer = intent?.getStringExtra(TAG_TEST_ANSWER).toString()
        number_of_attempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0)
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!

        initView()
    }

    fun setSelected(input : String){
        // Cancelling first stops a pending tick or onFinish from reaching setSelected a second
        // time and opening a second result screen.
        cdTimer.cancel()
        val i = Intent(this@FlashTestNumpadConfirmActivity, HasilTestActivity::class.java)
        // The expected answer is read again from the intent, not from the answer field, and the
        // verdict is sent as the string true or false rather than as a Boolean extra.
        i.putExtra(TAG_IS_SUCCESS, (input == intent.getStringExtra(TAG_TEST_ANSWER)).toString())
        i.putExtra(TAG_NUMBER_OF_ATTEMPT, number_of_attempt)
        i.putExtra(TAG_TEST_NAME, type)
        i.putExtra(TAG_SUCCESS_LIST, hasilTest)
        i.putExtra(PARAM_TOKEN, intent.getStringExtra(PARAM_TOKEN))
        i.putExtra("form_data", intent.getParcelableExtra<ParcelableFormInput>("form_data"))
        startActivity(i)
        // Finishing takes this screen off the back stack, so pressing back on the result screen
        // does not return to a stopped countdown.
        finish()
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
        // Stops the countdown when the activity is destroyed by a route other than setSelected or
        // a double back press, for example by the system.
        cdTimer.cancel()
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
