/*
 * Shows the detail screen for one insurance product passed in the launching intent, with two tab
 * buttons that restyle each other and change the content below them. onCreate reads the product
 * and its type, then initView sets the title, selects the first tab and wires the listeners. Every
 * tab change goes through tabSelected, which also decides whether the bottom layout is shown and
 * which fragment fills the container.
 */
package renvaro.sdk.lib.ui.activity.insurace.detail

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import renvaro.sdk.lib.R
import renvaro.sdk.lib.base.BaseActivity
import renvaro.sdk.lib.model.response.insurance.InsuranceProduct
import renvaro.sdk.lib.ui.fragment.ui.mygadget.DetailManfaatFragmentMyGadget

class DetailProductActivity: BaseActivity(), View.OnClickListener {

    private var insuranceType: String? = null
    private var insuranceProduct: InsuranceProduct? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_insurance_product_detail)
        // The product arrives as a Serializable extra under the key "type". When that extra is
        // absent the value is null, so the title is empty and no fragment is shown.
        insuranceProduct = intent.getSerializableExtra("type") as InsuranceProduct?
        insuranceType = insuranceProduct?.type
        initView()
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    fun initView() {
        findViewById<TextView>(R.id.tv_toolbar_title).text = insuranceProduct?.name

        // The first tab is styled and filled before any listener is attached, so a "my_gadget"
        // product opens with its fragment already in the container.
        tabSelected(1)
        findViewById<Button>(R.id.btn_tab_1).setOnClickListener(this)
        findViewById<Button>(R.id.btn_tab_2).setOnClickListener(this)
        findViewById<Button>(R.id.btn_buy).setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_left_button).setOnClickListener {
            onBackPressed()
        }
    }

    override fun onClick(v: View) {
        when(v.id) {
            findViewById<Button>(R.id.btn_tab_1).id -> {
                tabSelected(1)
            }
            findViewById<Button>(R.id.btn_tab_2).id -> {
                tabSelected(2)
            }
            // The buy button does not start a purchase here; it only switches to the second tab,
            // the same as btn_tab_2.
            findViewById<Button>(R.id.btn_buy).id -> {
                tabSelected(2)
            }
        }
    }

     /**
      * Any value other than 1 counts as the second tab. Each branch gives the chosen button the
      * filled background and white text and the other button the outline style, and only tab 1
      * keeps the bottom layout visible.
      */
     fun tabSelected(tabSelected: Int) {
        if (tabSelected == 1) {
            findViewById<Button>(R.id.btn_tab_1).background = ContextCompat.getDrawable(this, R.drawable.bg_red_insurance)
            findViewById<Button>(R.id.btn_tab_2).background = ContextCompat.getDrawable(this, R.drawable.bg_pilihan_paket)
            findViewById<Button>(R.id.btn_tab_1).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<Button>(R.id.btn_tab_2).setTextColor(ContextCompat.getColor(this, R.color.renvaroRed))
            val layBottom = findViewById<LinearLayout>(R.id.bottom_layout)
            layBottom.visibility = View.VISIBLE

            // Only the "my_gadget" type has a fragment; for any other type, including null, the
            // container is left as it was.
            when(insuranceType) {
                "my_gadget" -> {
                    showFragment(DetailManfaatFragmentMyGadget(), R.id.fragment_container)
                }
            }
        } else {
            val layBottom = findViewById<LinearLayout>(R.id.bottom_layout)
            layBottom.visibility = View.GONE
            findViewById<Button>(R.id.btn_tab_2).background = ContextCompat.getDrawable(this, R.drawable.bg_red_insurance_right)
            findViewById<Button>(R.id.btn_tab_1).background = ContextCompat.getDrawable(this, R.drawable.bg_pilihan_paket_left)
            findViewById<Button>(R.id.btn_tab_2).setTextColor(ContextCompat.getColor(this, R.color.white))
            findViewById<Button>(R.id.btn_tab_1).setTextColor(ContextCompat.getColor(this, R.color.renvaroRed))

            when(insuranceType) {
                "my_gadget" -> {
                    showFragment(DetailManfaatFragmentMyGadget(), R.id.fragment_container)
                }
            }
        }
    }
}
