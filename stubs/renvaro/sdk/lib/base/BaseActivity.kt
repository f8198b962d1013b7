package renvaro.sdk.lib.base

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import renvaro.sdk.lib.util.DataSession

/**
 * Stand-in for the insurance / e-wallet partner SDK's base activity (the SDK is not served): an
 * AppCompat activity that puts a fragment in one of its containers, reads the SDK session's token
 * and number, shows a toast, and closes itself and its caller when a following page reports that it
 * is done.
 */
open class BaseActivity : AppCompatActivity() {

    fun showFragment(fragment: Fragment, containerId: Int) {
        supportFragmentManager.beginTransaction().replace(containerId, fragment).commit()
    }

    fun accessToken(): String = DataSession(this).token

    fun getPhoneNumber(): String = DataSession(this).phoneNumber

    fun setToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun onBackSuccess() {
        setResult(Activity.RESULT_OK, Intent().putExtra("on_back", true))
        finish()
    }
}
