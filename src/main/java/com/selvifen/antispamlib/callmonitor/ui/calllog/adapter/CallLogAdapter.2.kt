package com.selvifen.antispamlib.callmonitor.ui.calllog.adapter

import android.content.Context
import android.view.View
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.Utils
import com.selvifen.antispamlib.databinding.ItemCallLogBinding

//Shows the caller placeholder: unverified icon, name initials or verified user icon
internal fun loadPlaceHolder(
    callLogEntry: CallLogEntryObject,
    binding: ItemCallLogBinding,
    context: Context,
) = binding.run {
    // The loading shimmer is stopped and hidden before any placeholder is shown, so it never
    // overlaps the icon or initials.
    sflUser.apply {
        stopShimmer()
        visibility = View.GONE
    }
    val callerName = callLogEntry.name
    // The match uses the localized string, so it only holds when the entry's name was stored in
    // the current app language.
    if (callerName != null &&
        callerName == context.resources.getString(R.string.unverifiedcaller)
    ) {
        ivUser.setImageResource(R.drawable.ic_unverified_gray_sdk)
    } else {
        // A name that is blank or only spaces counts as no name and falls through to the verified
        // icon.
        if (!callerName.isNullOrBlank()) {
            tvNamePlaceHolder.apply {
                text = Utils.getInitialCharacters(callerName)
                visibility = View.VISIBLE
            }
            ivUser.visibility = View.GONE
        } else {
            handleVerifiedUser(this)
        }
    }
}

private fun handleVerifiedUser(binding: ItemCallLogBinding) {
    binding.apply {
        tvNamePlaceHolder.visibility = View.GONE
        ivUser.setImageResource(R.drawable.ic_verified_user_sdk)
    }
}

fun hideDrawableEnd(textView: CustomTextView) {
    val icons = textView.compoundDrawables
    // compoundDrawables is ordered start, top, end, bottom; index 2 is dropped and the other three
    // keep their existing bounds.
    textView.setCompoundDrawables(icons[0], icons[1], null, icons[3])
}

fun showDrawableEnd(textView: CustomTextView) {
    // This clears any start, top and bottom drawables as well, leaving only the verified icon at
    // the end.
    textView.setCompoundDrawablesWithIntrinsicBounds(
        0, 0, R.drawable.ic_verified_caller_sdk, 0
    )
}
