/*
 * Activity that inflates activity_myim3 through data binding, clears the bottomNav icon tint list
 * and sets a DateHelper as the click listener of the balance animator view.
 */
package com.calnevia.indosat.care;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.databinding.ActivityMyim3Binding;

import app.core.common.handlers.DateHelper;

public class HomePageActivity extends BaseActivity {
    public static final int DEFAULT_INT = 0;
    public ActivityMyim3Binding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inisialisasi Data DataBindingUtil
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate; binding is null until then.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_myim3);

        //Bottom Nav
        binding.bottomNav.setItemIconTintList(null);

        //Animasi
        binding.collapsedLayoutBalance.ivAnimator.setOnClickListener(new DateHelper(this));
    }
}
