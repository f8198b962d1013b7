package com.selvifen.dialogs.model

/**
 * A customer satisfaction survey to show, as received from the survey service.
 */
data class CSATObject(val voce: Voce)
