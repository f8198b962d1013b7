package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput

/**
 * Stand-in for the insurance partner SDK's test result screen (the SDK is not served), written from
 * the device tests that hand it their results. It records the test's "true" / "false" in the
 * success list at the place AllTestSuccessActivity reads it (a test not run stays "belum"), shows
 * it, and leads on to the next test in the summary's order, after the last to AllTestSuccessActivity.
 */
class HasilTestActivity : AppCompatActivity() {
    val TAG_TEST_NAME = "TAG_TEST_NAME"
    val TAG_IS_SUCCESS = "TAG_IS_SUCCESS"
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    val PARAM_TOKEN = "TOKIYEM"

    private val tests = listOf(
        "microphone_test", "earpiece_test", "front_camera_test", "back_camera_test", "flash_test",
        "scratch_screen_test", "speaker_test", "volume_up_test", "volume_down_test", "power_test"
    )
    private val next = mapOf(
        "microphone_test" to EarpieceTestActivity::class.java,
        "earpiece_test" to FrontCameraTestActivity::class.java,
        "front_camera_test" to BackCameraTestActivity::class.java,
        "back_camera_test" to FlashTestActivity::class.java,
        "flash_test" to ScratchScreenTestActivity::class.java,
        "scratch_screen_test" to SpeakerTestActivity::class.java,
        "speaker_test" to VolumeUpButtonTestActivity::class.java,
        "volume_up_test" to VolumeDownButtonTestActivity::class.java,
        "volume_down_test" to PowerButtonTestActivity::class.java,
        "power_test" to AllTestSuccessActivity::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hasil_test)
        val testName = intent.getStringExtra(TAG_TEST_NAME) ?: ""
        val isSuccess = intent.getStringExtra(TAG_IS_SUCCESS) == "true"
        val hasilTest = intent.getStringArrayListExtra(TAG_SUCCESS_LIST) ?: ArrayList(tests.map { "belum" })
        hasilTest[tests.indexOf(testName)] = isSuccess.toString()
        findViewById<TextView>(R.id.hasil_header).text =
            getString(if (isSuccess) R.string.hasil_test_berhasil else R.string.hasil_test_gagal)
        findViewById<Button>(R.id.button_lanjutkan).setOnClickListener {
            val intent = Intent(this, next.getValue(testName))
            intent.putExtra(TAG_SUCCESS_LIST, hasilTest)
            intent.putExtra(PARAM_TOKEN, getIntent().getStringExtra(PARAM_TOKEN))
            intent.putExtra("form_data", getIntent().getParcelableExtra<ParcelableFormInput>("form_data"))
            startActivity(intent)
            finish()
        }
    }
}
