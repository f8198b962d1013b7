package com.selvifen.modules.appWidget

import android.content.Context
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import kotlin.jvm.internal.Ref

/**
 * Implemented as a plain () -> Unit because Box content takes no scope receiver.
 */
internal class SpecialQuotaButtonText(
    private val buttonText: Ref.ObjectRef<String>,
    private val context: Context
) : () -> Unit {
    /**
     * The vertical padding on the text sets the button's height.
     */
    override fun invoke() = Text(
        modifier = GlanceModifier.padding(vertical = context.widgetContentDimens().space6),
        text = buttonText.element,
        style = TextStyle(
            color = context.widgetResourceColor(R.color.white1),
            fontSize = context.widgetContentDimens().textGlanceLabel10sp.asWidgetSp(),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    )
}
