/*
 * A clickable span whose click redraws the widget and builds a bundle naming the CRTERMS page.
 */
package com.calnevia.indosat.care.modules.buy;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class PackageDetailsNewTermsSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
        widget.invalidate();
        Bundle args = new Bundle();
        args.putString("page", "CRTERMS");
        throw null;
    }
}
