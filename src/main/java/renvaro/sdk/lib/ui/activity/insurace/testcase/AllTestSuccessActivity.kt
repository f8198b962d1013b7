/*
 * Shows the outcome of a run of device checks and decides where the user goes next. onCreate sets
 * up a FileGenerator, reads the form data and a list of per-check result strings from the intent,
 * then calls initView. initView fills in device details from Build, derives successAll from the
 * list, marks each failed or untested check with its own icon and calls initButton. Depending on
 * successAll, the single button either forwards everything to SyaratDanKetentuanConfirmActivity or
 * just closes the screen.
 */
package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import renvaro.sdk.lib.R
import renvaro.sdk.lib.model.request.insurance.ParcelableFormInput
import renvaro.sdk.lib.util.FileGenerator

class AllTestSuccessActivity : AppCompatActivity() {

    lateinit var fGen: FileGenerator
    /**
     * TAG_SUCCESS_LIST and PARAM_FORM are read on arrival, PARAM_TOKEN is read from the incoming
     * intent and copied to the outgoing one under the same key, and the other keys are only
     * written for the next screen.
     */
    val TAG_SUCCESS_LIST = "TAG_SUCCESS_LIST"
    lateinit var listSuccess: ArrayList<String>
    var successAll: Boolean = true
    val PARAM_TOKEN = "TOKIYEM"
    val PARAM_FORM = "form_data"
    val PARAM_IMEI = "imei"
    val PARAM_MANUFACTURE = "manufacture"
    val PARAM_BRAND = "brand"
    val PARAM_GADGET_MODEL = "gadget_model"
    val PARAM_BUILD_ID = "build_id"
    var data: ParcelableFormInput? = null

    fun initView() {
        // These device fields are written into TextViews here and read back from the same views
        // when the next screen is started, so the displayed texts are what gets forwarded.
        findViewById<TextView>(R.id.imei).text = data?.imei
        findViewById<TextView>(R.id.manufacture).text = Build.MANUFACTURER
        findViewById<TextView>(R.id.brand).text = Build.BRAND
        findViewById<TextView>(R.id.gadget_model).text = Build.MODEL
        findViewById<TextView>(R.id.build_id).text = Build.DISPLAY

        // Each entry is a check result: "false" means failed, "belum" means not yet tested
        successAll = !listSuccess.contains("false") && !listSuccess.contains("belum");
        // A failed check and an untested check both count as not passing. For example, one "belum"
        // among nine "true" entries makes successAll false and swaps the header, description and
        // logo.
        if(!successAll) {
            findViewById<TextView>(R.id.header).text = getString(R.string.mohon_maaf_sobat_pede)
            findViewById<TextView>(R.id.desk).text = getString(R.string.belum_lulus)
            findViewById<ImageView>(R.id.logo).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_checkmark_fail))
        }

        // The microphone entry shows the "belum" icon when it was not yet tested.
        if(listSuccess[0] == "false") {
            // Indexes 0 to 9 are all read, so the list must hold at least ten entries or this
            // throws. Any value other than "false" or "belum" leaves the icon from the layout
            // unchanged.
            findViewById<ImageView>(R.id.microphone_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[0] == "belum") {
            findViewById<ImageView>(R.id.microphone_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[1] == "false") {
            findViewById<ImageView>(R.id.earpiece_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[1] == "belum") {
            findViewById<ImageView>(R.id.earpiece_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[2] == "false") {
            findViewById<ImageView>(R.id.front_camera_hasil_pick).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[2] == "belum") {
            findViewById<ImageView>(R.id.front_camera_hasil_pick).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[3] == "false") {
            findViewById<ImageView>(R.id.back_camera_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[3] == "belum") {
            findViewById<ImageView>(R.id.back_camera_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[4] == "false") {
            findViewById<ImageView>(R.id.flash_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[4] == "belum") {
            findViewById<ImageView>(R.id.flash_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[5] == "false") {
            findViewById<ImageView>(R.id.touchscreen_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[5] == "belum") {
            findViewById<ImageView>(R.id.touchscreen_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[6] == "false") {
            findViewById<ImageView>(R.id.speaker_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[6] == "belum") {
            findViewById<ImageView>(R.id.speaker_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        // Indexes 7 and 8 share the volume icon. A "false" in either shows failure even if the
        // other is "belum", and "belum" is shown only when neither is "false".
        if(listSuccess[7] == "false" || listSuccess[8] == "false") {
            findViewById<ImageView>(R.id.volume_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[7] == "belum" || listSuccess[8] == "belum") {
            findViewById<ImageView>(R.id.volume_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }
        if(listSuccess[9] == "false") {
            findViewById<ImageView>(R.id.power_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_fail))
        } else if(listSuccess[9] == "belum") {
            findViewById<ImageView>(R.id.power_hasil_pic).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.img_check_belum))
        }

        initButton()

    }

    fun initButton() {
        // On success this starts the confirmation screen with the form data, the displayed device
        // fields and the token, then finishes so that back does not return here. On failure it
        // only finishes.
        findViewById<Button>(R.id.button).setOnClickListener{
            if(successAll) {
                val intent = Intent(this, SyaratDanKetentuanConfirmActivity::class.java)
                intent.putExtra(PARAM_FORM, data)
                intent.putExtra(PARAM_IMEI, findViewById<TextView>(R.id.imei).text.toString())
                intent.putExtra(PARAM_MANUFACTURE, findViewById<TextView>(R.id.manufacture).text.toString())
                intent.putExtra(PARAM_BRAND, findViewById<TextView>(R.id.brand).text.toString())
                intent.putExtra(PARAM_GADGET_MODEL, findViewById<TextView>(R.id.gadget_model).text.toString())
                intent.putExtra(PARAM_BUILD_ID, findViewById<TextView>(R.id.build_id).text.toString())
                intent.putExtra(PARAM_TOKEN, this@AllTestSuccessActivity.intent.getStringExtra(PARAM_TOKEN))
                startActivity(intent)
                finish()
            } else {
                finish()
            }


        }

        findViewById<Button>(R.id.button).text = getString(if(successAll) R.string.hasil_pemeriksaan_lanjutkan else R.string.kembali_ke_beranda)
        // This is called only when not every check passed, after the listener and label are set.
        // It relies on fGen having been initialized in onCreate.
        if(!successAll) fGen.initSNTPForGenerate()
    }

    var doubleBackToExitPressedOnce = false
    /**
     * Two presses within 2000 ms finish the activity. A press at 0 ms shows the toast and sets the
     * flag, and a press at 1500 ms finishes; a press at 2500 ms finds the flag already cleared by
     * the delayed reset and shows the toast again.
     */
    override fun onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            finish()
            return
        }

        this.doubleBackToExitPressedOnce = true
        Toast.makeText(this, "Tekan back sekali lagi untuk keluar", Toast.LENGTH_SHORT).show()

        Handler().postDelayed({ doubleBackToExitPressedOnce = false }, 2000)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_test_success)

        // fGen is created and initialized before initView because initButton calls it on failure,
        // and an unset lateinit would throw.
        fGen = FileGenerator(this)
        fGen.Initialize()

        data = intent.getParcelableExtra(PARAM_FORM)
        // The result list extra must be present: a missing extra gives null, and the cast to a
        // non-null ArrayList then throws.
        listSuccess = intent.getStringArrayListExtra(TAG_SUCCESS_LIST) as ArrayList<String>

        initView()
    }
}
