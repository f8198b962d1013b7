/*
 * Android screen where the user enters the amount to pay a QRIS merchant, starting from an inquiry
 * response passed in the intent under "QRIS_INQUIRY". onCreate binds the views, then initView
 * fills in the merchant details and shows the on-screen number pad unless type_qr contains
 * "dynamic". Keypad presses build inputted_answer, which is written into the amount field. The
 * field's watcher reformats the text with Utils.numberToIDR and revalidates it, and that result
 * gates the Next button. Next sends the inquiry through QrisPresenter, whose callbacks toggle the
 * loading overlay and, on success, open QRisConfirmationActivity with request code 1313.
 */
package renvaro.sdk.lib.ui.activity.qris

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import renvaro.sdk.lib.R
import renvaro.sdk.lib.base.BaseActivity
import renvaro.sdk.lib.databinding.ActivityQrisQrPaymentBinding
import renvaro.sdk.lib.databinding.ContentQrisQrpaymentBinding
import renvaro.sdk.lib.databinding.LayoutKeyboardBinding
import renvaro.sdk.lib.interface_.RenvaroView
import renvaro.sdk.lib.model.request.qris.InquiryRequestPayment
import renvaro.sdk.lib.model.response.qris.QrisInquiryResponse
import renvaro.sdk.lib.presenter.qris.QrisPresenter
import renvaro.sdk.lib.util.FormValidation
import renvaro.sdk.lib.util.Utils
import renvaro.sdk.lib.webview.model.response.SecResponseModel
import java.io.Serializable
import retrofit2.Response

@Keep
class QRisInputActivity : BaseActivity(), RenvaroView.QrisInquiry {
    private lateinit var binding: ActivityQrisQrPaymentBinding
    private lateinit var bindingContent: ContentQrisQrpaymentBinding
    private lateinit var bindingKeyboard: LayoutKeyboardBinding
    /**
     * Written only by validatePayment and read by the Next click handler, so Next stays inert
     * until the field has passed validation.
     */
    private var isFormValidationSuccess = false
    /**
     * Inquiry read from the intent in initView; it supplies merchant info, QR type, source, tips
     * and tips percentage.
     */
    private var data: QrisInquiryResponse? = null

    /**
     * The presenter is given this activity as its view and reports back through the
     * RenvaroView.QrisInquiry callbacks below.
     */
    val presenter = QrisPresenter(this)
    /**
     * Raw digits typed on the keypad, without currency formatting; the delete button rebuilds it
     * from the field text.
     */
    var inputted_answer = ""

    private fun dismissProgressDialog() {
        binding.rlLoading.visibility = View.GONE
    }

    private fun displayPaymentInfo(response: QrisInquiryResponse) {
        bindingContent.tvMerchantName.text = response.data?.merchant_name
        bindingContent.tvMerchantLocation.text = response.data?.merchant_address.toString()
        // pay_amount must be present, or the !! throws. A positive value means a fixed amount: the
        // field is filled and locked, and that setText runs the watcher, so the amount is
        // formatted and validated like typed input.
        if (response.data?.pay_amount!! > 0) {
            bindingContent.etAmount.setText(response.data?.pay_amount.toString())
            bindingContent.etAmount.isEnabled = false
        }
    }

    /**
     * Digit buttons all go through setSelected. "000" is also blocked once 5 or more digits exist,
     * so "12" becomes "12000", while "12345" plus "000" is ignored. Together with setSelected's
     * limit, input stops at 8 digits.
     */
    private fun initNumPad() {
        bindingKeyboard.button1.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button1) {
            setSelected("1")
        }

        bindingKeyboard.button2.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button2) {
            setSelected("2")
        }
        bindingKeyboard.button3.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button3) {
            setSelected("3")
        }
        bindingKeyboard.button4.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button4) {
            setSelected("4")
        }
        bindingKeyboard.button5.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button5) {
            setSelected("5")
        }
        bindingKeyboard.button6.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button6) {
            setSelected("6")
        }
        bindingKeyboard.button7.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button7) {
            setSelected("7")
        }
        bindingKeyboard.button8.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button8) {
            setSelected("8")
        }
        bindingKeyboard.button9.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button9) {
            setSelected("9")
        }
        bindingKeyboard.button0.isClickable = true
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button0) {
            setSelected("0")
        }
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.button000) {
            if (inputted_answer.length < 5) {
                setSelected("000")
            }
        }
        InstrumentationCallbacks.setOnClickListenerCalled(bindingKeyboard.buttonDelete) {
            // Works from the displayed text rather than inputted_answer: formatting is stripped
            // and the last digit dropped, e.g. "12500" becomes "1250". Setting the text re-runs
            // the watcher. Deleting the only digit gives "", which the watcher validates as
            // invalid.
            var clean = Utils.removeCurrencyFormat(bindingContent.etAmount.text.toString()).trim()
            if (clean.isNotEmpty()) {
                inputted_answer = clean.substring(0, clean.length - 1)
                bindingContent.etAmount.setText(inputted_answer)
            } else {
                inputted_answer = ""
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // The watcher has to be attached before displayPaymentInfo sets a fixed amount, or that
        // amount would be neither formatted nor validated.
        setupListener()
        if (intent.extras != null) {
            data = intent.getSerializableExtra("QRIS_INQUIRY") as QrisInquiryResponse?
        }
        // Requires the "QRIS_INQUIRY" extra; without it data is null and the !! throws.
        displayPaymentInfo(data!!)
        binding.tvMasterTitle.text = "Bayar Merchant"
        // A null type_qr becomes "null" here, so the keypad is shown.
        if (data?.data?.type_qr.toString().lowercase().contains("dynamic")) {
            binding.key.root.visibility = View.GONE
        } else {
            binding.key.root.visibility = View.VISIBLE
            initNumPad()
        }
    }

    private fun setSelected(value: String) {
        // A leading "000" on empty input is ignored, and a value is appended only while fewer than
        // 8 characters exist.
        if (!(inputted_answer.isEmpty() && value == "000")) {
            if (inputted_answer.length < 8) {
                inputted_answer += value.trim()
                bindingContent.etAmount.setText(inputted_answer)
            }
        }
    }

    private fun setupListener() {
        try {
            InstrumentationCallbacks.setOnClickListenerCalled(binding.ivLeftButton) {
                onBackPressed()
            }

            InstrumentationCallbacks.setOnClickListenerCalled(binding.btnNext) {
                if (isFormValidationSuccess) {
                    paymentInquiry()
                }
            }

            bindingContent.etAmount.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // The listener is removed around its own setText so the formatted text does not
                // fire it again. The cursor is moved to the end so typing keeps appending.
                // Validation uses the unformatted value of s.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    if (s.toString() != "") {
                        // Detach while reformatting so setText does not re-trigger this watcher
                        bindingContent.etAmount.removeTextChangedListener(this)
                        val cleanArnage =
                            Utils.removeCurrencyFormat(bindingContent.etAmount.text.toString())
                        // If stripping the format leaves nothing, the field is cleared instead of
                        // being parsed with toLong.
                        if (cleanArnage == "") {
                            bindingContent.etAmount.setText(cleanArnage)
                        } else {
                            bindingContent.etAmount.setText(Utils.numberToIDR(cleanArnage.toLong(), true))
                            bindingContent.etAmount.setSelection(bindingContent.etAmount.text.toString().length)
                        }
                        bindingContent.etAmount.addTextChangedListener(this)
                        // Validation runs on every change, including the fixed amount
                        // set in displayPaymentInfo, so the Next button state follows the field.
                        validatePayment(Utils.removeCurrencyFormat(s.toString()))
                    } else {
                        validatePayment("")
                    }
                }
            })
        } catch (e: Exception) {
            setToast(e.message.toString())
        }
    }

    private fun showProgressDialog() {
        binding.rlLoading.visibility = View.VISIBLE
    }

    /**
     * Both FormValidation.required and FormValidation.validnoPolis must pass. The flag and the
     * Next button's background drawable always change together.
     */
    private fun validatePayment(value: String) {
        val formRequired = FormValidation.required(value)
        val isValid = formRequired && FormValidation.validnoPolis(value)
        if (isValid) {
            isFormValidationSuccess = true
            binding.btnNext.background =
                ContextCompat.getDrawable(this, R.drawable.button_primary_selector)
        } else {
            isFormValidationSuccess = false
            binding.btnNext.background =
                ContextCompat.getDrawable(this, R.drawable.button_primary_selected_bg)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 1313 is the request code used in onInquirySuccess. Only an OK result carrying "on_back"
        // reaches onBackSuccess.
        if (requestCode == 1313) {
            if (resultCode == RESULT_OK) {
                if (data != null && data.hasExtra("on_back")) {
                    onBackSuccess()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQrisQrPaymentBinding.inflate(layoutInflater)
        // The content is bound from its included layout and the keyboard from the activity's
        // root; all three bindings must exist before initView runs.
        bindingContent = ContentQrisQrpaymentBinding.bind(binding.root.findViewById(R.id.rl_key))
        bindingKeyboard = LayoutKeyboardBinding.bind(binding.root)
        setContentView(binding.root)
        initView()
    }

    override fun onInquiryFailed(command: String) {
        onLoading(false)
        setToast(command)
    }

    /**
     * The confirmation screen starts after the same 500 ms delay that onLoading uses to hide the
     * overlay. It gets the new response body and the tips percentage taken from the original
     * inquiry in data.
     */
    override fun onInquirySuccess(response: Response<QrisInquiryResponse>) {
        onLoading(false)
        Handler().postDelayed(
            {
                val intent = Intent(this, QRisConfirmationActivity::class.java)
                intent.putExtra("QRIS_INQUIRY", response.body() as Serializable?)
                intent.putExtra("QRIS_TIPS_PERCENTAGE", data?.data?.tips_percentage)
                startActivityForResult(intent, 1313)
            },
            500
        )
    }

    /**
     * Showing the overlay is immediate, but hiding it waits 500 ms on a new main-looper Handler.
     */
    override fun onLoading(loading: Boolean) {
        if (loading) {
            showProgressDialog()
        } else {
            Handler().postDelayed({
                dismissProgressDialog()
            }, 500)
        }
    }

    /**
     * The amount is the field text with formatting stripped, parsed with toInt. Keypad input is
     * capped at 8 digits, and 99,999,999 fits in an Int. tips_amount must be non-null because of
     * the !!.
     */
    private fun paymentInquiry() {
        val source = data?.data?.type.toString()
        val amount = Utils.removeCurrencyFormat(bindingContent.etAmount.text.toString())
        val tips = data?.data?.tips_amount
        onLoading(true)
        presenter.inquiryTransactionQris(
            this,
            InquiryRequestPayment("test", source, amount.toInt(), tips!!),
            accessToken(),
            getPhoneNumber()
        )
    }

    /**
     * The interface requires these token and key callbacks, but this screen does nothing with
     * them.
     */
    override fun onGenerateClientTokenFailed(commctoken: String?, int: Int?) {

    }

    override fun onGenerateClientTokenSuccess(token: String?, boolean: Boolean) {

    }

    override fun onGenerateKeySuccess(response: Response<SecResponseModel>) {

    }
}
