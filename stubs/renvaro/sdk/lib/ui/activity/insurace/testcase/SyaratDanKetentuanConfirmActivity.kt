package renvaro.sdk.lib.ui.activity.insurace.testcase

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import renvaro.sdk.lib.databinding.ActivitySyaratDanKetentuanConfirmBinding

/**
 * Stand-in for the insurance partner SDK's terms page that follows a passed device check (the SDK
 * and the partner's purchase are not served): shows its page; its back button closes it.
 */
class SyaratDanKetentuanConfirmActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySyaratDanKetentuanConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ivLeftButton.setOnClickListener { finish() }
    }
}
