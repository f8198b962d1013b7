/*
 * Lays out up to two ribbon labels side by side in a Glance row, each shown only when its string
 * is non-empty. The first is white bold text on a background image from the ribbonBgDrawable
 * resource. The second has no background and takes its colour from the IntRef holder, read at
 * composition. The second label's padding depends on whether the first is present, so the spacing
 * between them stays a single space8.
 */
package com.selvifen.modules.appWidget

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.RowScope
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import kotlin.jvm.internal.Ref

internal class RibbonRowContent(
    private val packageRibbon: String,
    private val ribbonBgDrawable: Int,
    private val packageRibbon2: String,
    private val context: Context,
    private val state: WidgetQuotaState,
    private val ribbonTwoTextColor: Ref.IntRef
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {

        val widgetDimens = context.widgetContentDimens()

        // The Box wraps its content, so the background image covers exactly the text plus space8
        // on each side.
        if (packageRibbon.isNotEmpty()) {
            Box(
                modifier = GlanceModifier
                    .background(ImageProvider(ribbonBgDrawable))
                    .wrapContentHeight()
            ) {
                Text(
                    text = packageRibbon,
                    style = TextStyle(
                        color = context.widgetResourceColor(
                            state.colorWhite1
                        ),
                        fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1,
                    modifier = GlanceModifier
                        .wrapContentWidth()
                        .padding(
                            end = widgetDimens.space8,
                            start = widgetDimens.space8
                        )
                )
            }
        }
        // This label is coloured from ribbonTwoTextColor.element as it stands when invoke runs,
        // not from the state.
        if (packageRibbon2.isNotEmpty()) {
            Box(
                modifier = GlanceModifier.wrapContentWidth().wrapContentHeight()
            ) {
                // Shown alone, the second label gets space8 on both sides; e.g. ribbon "" and
                // ribbon2 "X" pads X by space8 left and right.
                if (packageRibbon.isEmpty()) {
                    Text(
                        text = packageRibbon2,
                        style = TextStyle(
                            color = context.widgetResourceColor(
                                ribbonTwoTextColor.element
                            ),
                            fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1,
                        modifier = GlanceModifier
                            .wrapContentWidth()
                            .padding(horizontal = widgetDimens.space8)
                    )
                }  else {
                    // After the first label, which already ends with space8 of padding, only end
                    // padding is added, so one space8 separates the two texts.
                    Text(
                        text = packageRibbon2,
                        style = TextStyle(
                            color = context.widgetResourceColor(
                                ribbonTwoTextColor.element
                            ),
                            fontSize = widgetDimens.textGlanceLabel10sp.asWidgetSp(),
                            fontWeight = FontWeight.Bold
                        ),
                        maxLines = 1,
                        modifier = GlanceModifier
                            .wrapContentWidth()
                            .padding(end = widgetDimens.space8)
                    )
                }
            }
        }
    }
}
