// Stand-in for the Crashlytics -ktx extension Firebase.crashlytics (the -ktx module is not served by the
// registry): hands on to the served FirebaseCrashlytics.getInstance().
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
