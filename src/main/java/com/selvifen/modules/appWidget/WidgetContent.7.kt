package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

/**
 * Medium guest widget: a header row, a space8 gap, then a details row filling the remaining
 * height.
 */
@Composable
fun WidgetGuestContentMedium(
    context: Context,
    data: CommonDialogDisplayData? = null,
    uri: Uri? = null
) {
    // The quota state is built with no data for the "GUEST" case. It supplies the card background
    // and is shared with the header and details.
    val quotaState = getWidgetQuotaState(null, "GUEST")
    // Blank values from the guest data fall back to the default strings
    val title = data?.title?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "guest_login_title", R.string.pltmuin)
    val desc = data?.desc?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "guest_login_description", R.string.eaoaobfmu)
    val buttonTitle = data?.positiveButtonTitle?.takeIf { it.isNotBlank() }
        ?: AppStrings.getInstance().getString(context, "login_btn_text", R.string.loginnow)
    // A null or blank positiveUrl becomes the literal "LOGIN", so the details always get a
    // non-blank target.
    val buttonUrl = data?.positiveUrl?.takeIf { it.isNotBlank() }
        ?: "LOGIN"

    Column(
        modifier = GlanceModifier
            .background(ImageProvider(quotaState.widgetCardBackgroundDrawable))
            .padding(widgetContentDimens(context).space8),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            WidgetGuestContentMediumHeader(quotaState, context)
        }

        Spacer(modifier = GlanceModifier.height(widgetContentDimens(context).space8))

        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // These arguments are positional. buttonUrl comes before buttonTitle, and both are
            // Strings, so swapping them would still compile.
            WidgetGuestContentMediumDetails(
                uri, quotaState, context,
                title,
                desc,
                buttonUrl,
                buttonTitle
            )
        }
    }
}
