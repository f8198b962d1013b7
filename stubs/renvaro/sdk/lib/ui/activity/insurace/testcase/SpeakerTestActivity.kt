package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import renvaro.sdk.lib.R
import renvaro.sdk.lib.databinding.ActivitySpeakerTestBinding
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput
import kotlin.random.Random

/**
 * Stand-in for the insurance partner SDK's speaker test, of which the tree holds only the binding
 * (ActivitySpeakerTestBinding); written from that binding, the summary's speaker entry and the earpiece test.
 * After the ready prompts an animal's sound (anjing, burung or kucing) plays on the speaker, again every five
 * seconds, and the person picks the animal heard: the right one passes, a wrong one or the time running out
 * fails. The result goes to HasilTestActivity.
 */
class SpeakerTestActivity : AppCompatActivity() {
    val PARAM_TOKEN = "TOKIYEM"
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val TAG_NUMBER_OF_ATTEMPT = "TAG_NUMBER_OF_ATTEMPT"
    val sounds = intArrayOf(R.raw.audio_anjing, R.raw.audio_burung, R.raw.audio_kucing)
    lateinit var binding: ActivitySpeakerTestBinding
    lateinit var hasilTest: ArrayList<String>
    var numberOfAttempt = 0
    var answer = 0
    var cdTimer: CountDownTimer? = null

    // The two prompts first, then the sound and the question, as the earpiece test does
    fun initTimer() {
        var counter = 0
        cdTimer = object : CountDownTimer(24000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished >= 22000) {
                    binding.readyQuestion.text = getString(R.string.ready_question)
                } else if (millisUntilFinished > 19000) {
                    binding.readyQuestion.text = getString(R.string.ready_question_mulai)
                } else {
                    if (counter % 5 == 0) {
                        PlayMedia(this@SpeakerTestActivity, intArrayOf(sounds[answer])).execute()
                    }
                    counter++
                    binding.readyQuestion.visibility = View.INVISIBLE
                    binding.headerQuestion.visibility = View.VISIBLE
                    binding.x.visibility = View.VISIBLE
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

    fun finishTest(isSuccess: Boolean) {
        cdTimer?.cancel()
        if (isFinishing) return
        val intent = Intent(this, HasilTestActivity::class.java)
        intent.putExtra(TAG_TEST_NAME, "speaker_test")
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
        binding = ActivitySpeakerTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        hasilTest = intent?.getStringArrayListExtra(TAG_SUCCESS_LIST)!!
        numberOfAttempt = intent.getIntExtra(TAG_NUMBER_OF_ATTEMPT, 0) + 1
        answer = Random.nextInt(sounds.size)
        binding.headerQuestion.visibility = View.INVISIBLE
        binding.x.visibility = View.INVISIBLE
        binding.timer.visibility = View.INVISIBLE
        binding.timerTextview.visibility = View.INVISIBLE
        listOf(binding.btnAnjing, binding.btnBurung, binding.btnKucing).forEachIndexed { animal, button ->
            button.setOnClickListener { finishTest(animal == answer) }
        }
        initTimer()
    }

    override fun onDestroy() {
        cdTimer?.cancel()
        super.onDestroy()
    }
}
