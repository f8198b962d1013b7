package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;

public class PackageDetailsFragment$4 extends ClickableSpan {
    public final PackageDetailsFragment fragment;

    public PackageDetailsFragment$4(PackageDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View view) {
        view.invalidate();
        Bundle bundle = new Bundle();
        bundle.putString("page", "CRTERMS");
        this.fragment.mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
    }
}
