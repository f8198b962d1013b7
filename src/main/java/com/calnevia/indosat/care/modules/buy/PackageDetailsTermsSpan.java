/*
 * A clickable terms link in the package details text that redraws its view and opens the terms
 * screen with the CRTERMS page.
 */
package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.calnevia.indosat.care.modules.common.TermsConditionsFragment;

public class PackageDetailsTermsSpan extends ClickableSpan {
    public final PackageDetailsFragment fragment;

    public PackageDetailsTermsSpan(PackageDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(@NonNull View view) {
        // Redraws the host view so the span's pressed look is refreshed.
        view.invalidate();
        Bundle bundle = new Bundle();
        bundle.putString("page", "CRTERMS");
        // The bundle's "page" value tells the terms screen which content to show.
        this.fragment.mActivity.swiftFragments(TermsConditionsFragment.class.getName(), bundle);
    }
}
