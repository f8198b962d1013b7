/*
 * Fills a test screen with fixed sample data so its custom widgets can be viewed. Four amount
 * labels are formatted through SpannableUtils, and each of the four progress bars gets a matching
 * value and maximum. The FUP seek bar gets a fixed label and position and is then disabled. The
 * top sheet's behavior is looked up from the inflated layout and has its state and hideable flag
 * set.
 */
package com.calnevia.indosat.care.activities;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.controls.TopSheet.TopSheetBehavior;
import com.calnevia.indosat.care.databinding.ActivityTestUicomponentsBinding;
import com.calnevia.indosat.care.utils.SpannableUtils;

public class TestUIComponentsActivity extends BaseActivity {

    public ActivityTestUicomponentsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Every later line reads through binding, so the layout must be inflated and bound here
        // first; DataBindingUtil also makes it the activity's content view.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_uicomponents);
        SpannableUtils.setCustomProgressTextSpan(TestUIComponentsActivity.this,binding.layoutProgressBars.tvDataAmount,"10","","GB");
        SpannableUtils.setCustomProgressTextSpan(TestUIComponentsActivity.this,binding.layoutProgressBars.tvMinAmount,"100","","Min");
        SpannableUtils.setCustomProgressTextSpan(TestUIComponentsActivity.this,binding.layoutProgressBars.tvSMSAmount,"10","","SMS");
        SpannableUtils.setCustomProgressTextSpan(TestUIComponentsActivity.this,binding.layoutProgressBars.tvCreditAmount,"24","Rp","k");

        // Each bar pairs a sample value with a maximum, for example data 10 of 15 and minutes 100
        // of 150, while credit is 24 of 24 and so shows as full.
        binding.layoutProgressBars.progressData.setProgress(10.0F);
        binding.layoutProgressBars.progressData.setMax(15);

        binding.layoutProgressBars.progressMinutes.setProgress(100.0F);
        binding.layoutProgressBars.progressMinutes.setMax(150);

        binding.layoutProgressBars.progressSMS.setProgress(10.0F);
        binding.layoutProgressBars.progressSMS.setMax(15);

        binding.layoutProgressBars.progressCredit.setProgress(24.0F);
        binding.layoutProgressBars.progressCredit.setMax(24);

        binding.fupSeekBar.setProgressText("2GB");
        binding.fupSeekBar.setProgress(20);
        // Disabling the seek bar after it is set leaves it showing the "2GB" label at position 20
        // without accepting user drags.
        binding.fupSeekBar.setEnabled(false);

        binding.btOpenMiniDashboard.setOnClickListener(view ->{});

        // findViewById only finds layoutTopSheet because setContentView has already run; the
        // behavior's state is set before it is made hideable.
        TopSheetBehavior topSheetBehavior = TopSheetBehavior.from(findViewById(R.id.layoutTopSheet));
        topSheetBehavior.setState(3);
        topSheetBehavior.setHideable(true);

    }
}
