// Stand-in for the Firebase SDK (com.google.firebase:firebase-crashlytics-ktx), which can't be had
// here: the Firebase.crashlytics extension.
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase

val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.getInstance()
