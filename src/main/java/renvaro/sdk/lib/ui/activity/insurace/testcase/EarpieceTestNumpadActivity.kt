/*
 * Runs a timed three-digit entry test. onCreate reads the test name, expected answer, attempt
 * count and result list from the launching intent, then wires the ten digit buttons and starts a
 * 30-second countdown. Each key press appends to inputted_answer and fills the next display slot.
 * The third digit cancels the timer and compares the entry with answer, and a timeout counts as
 * failure. Both outcomes call initHasil, which hands everything to HasilTestActivity and closes
 * this screen.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput


class EarpieceTestNumpadActivity : AppCompatActivity() {
    /**
     * Each getter calls findViewById on every access, so none of these may be used before
     * setContentView in onCreate.
     */
    private val button_1 get() = findViewById<android.widget.Button>(R.id.button_1)
    private val button_2 get() = findViewById<android.widget.Button>(R.id.button_2)
    private val button_3 get() = findViewById<android.widget.Button>(R.id.button_3)
    private val button_4 get() = findViewById<android.widget.Button>(R.id.button_4)
    private val button_5 get() = findViewById<android.widget.Button>(R.id.button_5)
    private val button_6 get() = findViewById<android.widget.Button>(R.id.button_6)
    private val button_7 get() = findViewById<android.widget.Button>(R.id.button_7)
    private val button_8 get() = findViewById<android.widget.Button>(R.id.button_8)
    private val button_9 get() = findViewById<android.widget.Button>(R.id.button_9)
    private val button_0 get() = findViewById<android.widget.Button>(R.id.button_0)
    private val number_first get() = findViewById<android.widget.TextView>(R.id.number_first)
    private val number_second get() = findViewById<android.widget.TextView>(R.id.number_second)
    private val number_third get() = findViewById<android.widget.TextView>(R.id.number_third)
    private val timer_textview get() = findViewById<android.widget.TextView>(R.id.timer_textview)
    private val timer get() = findViewById<com.mikhaellopez.circularprogressbar.CircularProgressBar>(R.id.timer)

    /**
     * Extra keys this screen reads from its launcher and writes for the result screen; both sides
     * must use the same strings.
     */
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_TEST_ANSWER = "TAG_TEST_ANSWER"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val PARAM_TOKEN = "TOKIYEM"

    var type = ""
    var answer = ""
    var inputted_answer = ""
    lateinit var cdTimer: CountDownTimer
    lateinit var hasilTest : ArrayList<String>
    var number_of_attempt = 0

    /**
     * isSuccess is sent as the string "true" or "false", not a boolean, so the receiver has to
     * read it as a string. The token and form_data are passed on from the intent that started this
     * screen, and finish() drops this screen from the back stack.
     */
    fun initHasil(isSuccess:Boolean){
        val intent = Intent(this, HasilTestActivity::class.java)
        intent.putExtra(TAG_IS_SUCCESS, isSuccess.toString())
        intent.putExtra(TAG_NUMBER_OF_ATTEMPT, number_of_attempt)
        intent.putExtra(TAG_TEST_NAME, type)
        intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
        intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
        intent.putExtra("form_data", getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))
        startActivity(intent)
        finish()
    }

    fun initNumpad(){
        button_1.isClickable = true
        button_1.setOnClickListener { setSelected("1") }
        button_2.isClickable = true
        button_2.setOnClickListener { setSelected("2") }
        button_3.isClickable = true
        button_3.setOnClickListener { setSelected("3") }
        button_4.isClickable = true
        button_4.setOnClickListener { setSelected("4") }
        button_5.isClickable = true
        button_5.setOnClickListener { setSelected("5") }
        button_6.isClickable = true
        button_6.setOnClickListener { setSelected("6") }
        button_7.isClickable = true
        button_7.setOnClickListener { setSelected("7") }
        button_8.isClickable = true
        button_8.setOnClickListener { setSelected("8") }
        button_9.isClickable = true
        button_9.setOnClickListener { setSelected("9") }
        button_0.isClickable = true
        button_0.setOnClickListener { setSelected("0") }
    }

    /**
     * Example: with answer "427", pressing 4, 2, 7 fills the first, second and third slots and
     * then calls initHasil(true). Pressing 4, 2, 8 calls initHasil(false). The comparison is exact
     * string equality.
     */
    fun setSelected(input:String){
        inputted_answer += input
        // Show the last entered digit in the slot for its position
        when(inputted_answer.length){
            1 -> number_first.text = inputted_answer[inputted_answer.length-1].toString()
            2 -> number_second.text = inputted_answer[inputted_answer.length-1].toString()
            3 -> number_third.text = inputted_answer[inputted_answer.length-1].toString()
            else -> number_first.text = inputted_answer[inputted_answer.length-1].toString()
        }
        // The timer is cancelled first so that its onFinish cannot start a second result screen.
        if(inputted_answer.length == 3) {
            cdTimer.cancel()
            initHasil(inputted_answer == answer)
        }
    }

    fun initTimer(){
        // Counts down 30000 ms in 1000 ms ticks. A tick with 17400 ms left sets progress to 17.4
        // and the label to "17", because toInt truncates.
        cdTimer = object : CountDownTimer(30000, 1000) {
            override fun onFinish() {
                initHasil(false)
            }
            override fun onTick(millisUntilFinished: Long) {
                timer.progress = millisUntilFinished.toFloat().div(1000)
                timer_textview.text = (millisUntilFinished.toFloat().div(1000)).toInt().toString()
            }
        }
        cdTimer.start()
    }

    /**
     * Set by the first back press and cleared by a post 2000 ms later, which opens a two-second
     * window for a second press.
     */
    var doubleBackToExitPressedOnce = false
    override fun onBackPressed() {
        // A second press inside the window exits and stops the timer, so onFinish cannot open the
        // result screen after leaving.
        if (doubleBackToExitPressedOnce) {
            finish()
            cdTimer.cancel()
            return
        }
        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()
        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    fun initView(){
        initNumpad()
        initTimer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_earpiece_test_numpad)
        // The test name falls back to an empty string when the extra is absent.
        type = if(intent.getStringExtra(TAG_TEST_NAME) == null) "" else intent.getStringExtra(TAG_TEST_NAME).toString()
        answer = intent.getStringExtra(TAG_TEST_ANSWER).toString()
        number_of_attempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0)
        // The launcher must supply this list, or the non-null assertion throws here.
        hasilTest = intent.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        initView()
    }

    override fun onDestroy() {
        // The guard covers the case where the activity is destroyed before initTimer has assigned
        // cdTimer.
        if (::cdTimer.isInitialized) cdTimer.cancel()
        super.onDestroy()
    }
}
