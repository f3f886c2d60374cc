// Stand-in for the Firebase SDK (com.google.firebase:firebase-common-ktx), which can't be had here:
// the receiver object of the Firebase KTX extensions (Firebase.crashlytics).
package com.google.firebase.ktx

object Firebase
