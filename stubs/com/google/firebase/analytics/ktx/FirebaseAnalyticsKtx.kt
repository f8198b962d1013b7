// Stand-in for the Analytics -ktx extension Firebase.analytics (firebase-analytics-ktx is not served by the
// registry): hands on to the served FirebaseAnalytics.getInstance for the default app's context.
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.ktx.app

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(app.applicationContext)
