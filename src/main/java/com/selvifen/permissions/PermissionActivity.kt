package com.selvifen.permissions

import android.os.Bundle
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.selvifen.common.ActivityResultHandler
import com.selvifen.base.BaseActivity
import com.selvifen.permissions.databinding.ActivityPermissionBinding
import com.selvifen.permissions.helper.PermissionFlowHelper
import com.selvifen.permissions.model.PermissionsData
import com.selvifen.permissions.viewmodel.PermissionsViewModel

/**
 * The permission screen of the start chain, launched by class name from SplashActivity and, after
 * onboarding, from IOHApplication (extras clientId: Boolean, newUser: String). It presents the
 * runtime permissions listed in appconfig.json; the allow button runs PermissionFlowHelper over
 * them, whose completion broadcast ("com.selvifen.permission") lets IOHApplication route on to
 * login or MainActivity, and this screen closes.
 */
class PermissionActivity : BaseActivity() {

    private lateinit var mBinding: ActivityPermissionBinding

    private val mPermissionsViewModel: PermissionsViewModel by viewModels()

    private lateinit var mPermissionFlowHelper: PermissionFlowHelper

    private var mPermissionLauncher: ActivityResultHandler<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>? =
        null

    private var mClientId: Boolean = false
    private var isNewUser: String = "false"
    private var mPermissionsData: List<PermissionsData>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = ActivityPermissionBinding.inflate(layoutInflater)
        setContentView(mBinding.root)

        mClientId = intent.getBooleanExtra("clientId", false)
        isNewUser = intent.getStringExtra("newUser") ?: "false"

        mBinding.tsPermissionName.setFactory { createTextView(R.color.black) }
        mBinding.tsPermissionContent.setFactory { createTextView(R.color.secondary_text_color) }
        mBinding.tsPermissionCount.setFactory { createTextView(R.color.secondary_text_color) }
        mBinding.imgSwitcher.setFactory { ImageView(this) }

        // Registered before the activity is started, as the Activity Result API requires.
        mPermissionLauncher = ActivityResultHandler.registerPermissionForResult(this)

        mPermissionFlowHelper = PermissionFlowHelper(
            this,
            mPermissionLauncher,
            mPermissionsViewModel,
            { _, _ -> finish() }
        )

        mPermissionsViewModel.apiSuccess.observe(this) { aList ->
            mPermissionsData = aList
            aList?.firstOrNull()?.let { showPermission(it, aList.size) }
        }

        mBinding.btnAllowPermission.setOnClickListener {
            // A list that never loaded is treated as empty: the flow completes at once and the
            // start chain goes on.
            mPermissionFlowHelper.setPermissionsData(mPermissionsData ?: emptyList())
            mPermissionFlowHelper.start(mClientId, isNewUser)
        }

        mPermissionsViewModel.getPermissionsPopup()
        mPermissionsViewModel.getPermissionsDetails()
    }

    /**
     * Shows one permission: its title, description, "1/n" and its picture.
     */
    private fun showPermission(aItem: PermissionsData, aTotal: Int) {
        mBinding.tsPermissionName.setText(aItem.title)
        mBinding.tsPermissionContent.setText(aItem.desc)
        mBinding.tsPermissionCount.setText("1/$aTotal")
        mBinding.btnAllowPermission.text = aItem.buttonTitle
        val lImage = when (aItem.url.lowercase()) {
            "permission_notification" -> R.drawable.ic_permission_notification_new
            "permission_location" -> R.drawable.ic_permission_location_new
            else -> R.drawable.ic_permission_message_new
        }
        mBinding.imgSwitcher.setImageResource(lImage)
    }

    private fun createTextView(aColorRes: Int): TextView {
        return TextView(this).apply {
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(this@PermissionActivity, aColorRes))
        }
    }
}
