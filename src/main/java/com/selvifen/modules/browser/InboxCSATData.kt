/*
 * Holds the survey info and question list that csatVoceGet repacks into a Voce.
 */
package com.selvifen.modules.browser

import com.selvifen.dialogs.model.Info
import com.selvifen.dialogs.model.Question

data class InboxCSATData(
    val info: Info,
    val questions: List<Question>
)
