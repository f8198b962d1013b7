package renvaro.sdk.lib.ui.activity.qris

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import renvaro.sdk.lib.model.response.qris.QrisInquiryResponse
import renvaro.sdk.lib.util.Utils

/**
 * Stand-in for the partner SDK's QRIS confirmation page (the SDK and the partner's payment are not
 * served): shows the amount of the inquiry it is handed; paying is the partner's and can't be had.
 */
class QRisConfirmationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inquiry = intent.getSerializableExtra("QRIS_INQUIRY") as QrisInquiryResponse?
        setContentView(TextView(this).apply {
            text = Utils.numberToIDR((inquiry?.data?.pay_amount ?: 0).toLong(), true)
        })
    }
}
