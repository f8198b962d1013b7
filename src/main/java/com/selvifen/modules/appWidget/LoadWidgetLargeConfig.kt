package com.selvifen.modules.appWidget

import android.content.Context
import com.selvifen.dialogs.model.CommonDialogDisplayData

/**
 * Loads [CommonDialogDisplayData] for the large widget through the given receiver.
 */
internal suspend fun loadWidgetLargeConfig(
    receiver: AppWidgetLargeReceiver,
    context: Context
): CommonDialogDisplayData? =
    receiver.fetchWidgetLargeConfigSync(context)
