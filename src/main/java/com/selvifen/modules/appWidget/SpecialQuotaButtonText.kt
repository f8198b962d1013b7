/*
 * Renders a button label as one centred Text in white and medium weight, at the
 * textGlanceLabel10sp size, padded only vertically. The class is also a composable function value:
 * invoke calls Content. An instance can therefore be passed wherever a @Composable () -> Unit is
 * expected, or Content can be called directly.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle
import com.ixranix.bimatri.R
import kotlin.jvm.internal.Ref

internal class SpecialQuotaButtonText(
    private val context: Context,
    private val buttonText: String,
) : @Composable () -> Unit {
    /**
     * The form that the button row's Box content calls, which takes no scope receiver.
     */
    constructor(buttonText: Ref.ObjectRef<String>, context: Context) : this(context, buttonText.element)

    @Composable
    fun Content() {
        val style =
            TextStyle(
                color = widgetResourceColor(context, R.color.white1),
                fontSize = widgetContentDimens(context).textGlanceLabel10sp.asWidgetSp(),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        // Horizontal padding is zero, so the parent Box's width and centring decide horizontal
        // placement. space6 adds room above and below the text.
        val modifier =
            GlanceModifier
                .padding(
                    horizontal = 0.dp,
                    vertical = widgetContentDimens(context).space6,
                )

        Text(
            text = buttonText,
            modifier = modifier,
            style = style,
        )
    }

    @Composable
    override fun invoke() = Content()
}
