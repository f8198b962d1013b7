/*
 * Draws a banner inside a Glance app widget: an optional image that fills the available space,
 * then one bold, centered line of text. The class is a @Composable function object. A caller
 * builds it with its data and then invokes it inside a Glance layout. It keeps no state beyond its
 * constructor values.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.appwidget.ImageProvider
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextAlign
import androidx.glance.text.TextStyle

internal class FeatureGameBannerContent(
    private val imageUri: Uri?,
    private val context: Context,
    private val textColorRes: Int,
    private val text: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // With a null imageUri no image is emitted, and only the text line is drawn.
        // ContentScale.Fit keeps the whole image visible within the filled bounds.
        if (null != imageUri) {
            Image(
                modifier = GlanceModifier.fillMaxHeight().fillMaxWidth(),
                provider = ImageProvider(imageUri),
                contentDescription = "Gamification",
                contentScale = ContentScale.Fit
            )
        }

        // maxLines = 1 cuts long text to a single line. The color comes from textColorRes, and the
        // size and padding come from the context's widget dimensions.
        Text(
            text = text,
            style = TextStyle(
                color = widgetResourceColor(context, textColorRes),
                fontSize = context.widgetContentDimens().textGlanceMicro8sp.asWidgetSp(),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            ),
            modifier = GlanceModifier.fillMaxWidth().padding(
                horizontal = context.widgetContentDimens().space4,
                vertical = context.widgetContentDimens().space8
            ),
            maxLines = 1
        )
    }
}
