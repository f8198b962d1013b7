package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import renvaro.sdk.lib.R
import renvaro.sdk.lib.databinding.ActivityScratchScreenTestBinding
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

/**
 * Stand-in for the insurance partner SDK's scratch-screen (touchscreen) test, of which the tree holds only the
 * binding (ActivityScratchScreenTestBinding); written from that binding, the summary's touchscreen entry and the
 * earpiece test. After the ready prompts the scratch area is shown; the test passes once the finger has touched
 * every cell of its grid, and fails when the time runs out first. The result goes to HasilTestActivity.
 */
class ScratchScreenTestActivity : AppCompatActivity() {
    val PARAM_TOKEN = "TOKIYEM"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val GRID_COLUMNS = 4
    val GRID_ROWS = 6
    lateinit var binding: ActivityScratchScreenTestBinding
    lateinit var hasilTest: ArrayList<String>
    var numberOfAttempt = 0
    var cdTimer: CountDownTimer? = null
    val scratched = BooleanArray(GRID_COLUMNS * GRID_ROWS)

    // The ready prompts for about five seconds, then thirty seconds to scratch the whole area
    fun initTimer() {
        cdTimer = object : CountDownTimer(35000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished >= 33000) {
                    binding.readyQuestion.text = getString(R.string.ready_question)
                } else if (millisUntilFinished > 30000) {
                    binding.readyQuestion.text = getString(R.string.ready_question_mulai)
                } else {
                    binding.readyQuestion.visibility = View.INVISIBLE
                    binding.scratchView.visibility = View.VISIBLE
                    binding.timer.visibility = View.VISIBLE
                    binding.timerTextview.visibility = View.VISIBLE
                    val seconds = millisUntilFinished / 1000.0f
                    binding.timer.progress = seconds
                    binding.timerTextview.text = seconds.toInt().toString()
                }
            }

            override fun onFinish() {
                finishTest(false)
            }
        }.start()
    }

    // Marks the grid cell under each point of the stroke; the layout itself erases along it
    fun scratch(event: MotionEvent): Boolean {
        val view = binding.scratchView
        for (i in 0..event.historySize) {
            val x = if (i < event.historySize) event.getHistoricalX(i) else event.x
            val y = if (i < event.historySize) event.getHistoricalY(i) else event.y
            val column = (x * GRID_COLUMNS / view.width).toInt().coerceIn(0, GRID_COLUMNS - 1)
            val row = (y * GRID_ROWS / view.height).toInt().coerceIn(0, GRID_ROWS - 1)
            scratched[row * GRID_COLUMNS + column] = true
        }
        if (scratched.all { it }) finishTest(true)
        return false
    }

    fun finishTest(isSuccess: Boolean) {
        cdTimer?.cancel()
        if (isFinishing) return
        val intent = Intent(this, HasilTestActivity::class.java)
        intent.putExtra(TAG_TEST_NAME, "scratch_screen_test")
        intent.putExtra(TAG_IS_SUCCESS, isSuccess.toString())
        intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
        intent.putExtra(TAG_NUMBER_OF_ATTEMPT, numberOfAttempt)
        intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
        intent.putExtra("form_data", getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityScratchScreenTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        binding.scratchView.visibility = View.INVISIBLE
        binding.timer.visibility = View.INVISIBLE
        binding.timerTextview.visibility = View.INVISIBLE
        binding.scratchView.setOnTouchListener { _, event -> scratch(event) }
        initTimer()
    }

    override fun onDestroy() {
        cdTimer?.cancel()
        super.onDestroy()
    }
}
