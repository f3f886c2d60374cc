// Stand-in for the Firebase SDK (com.google.firebase:firebase-crashlytics), which can't be had here:
// it records the logged messages and the recorded exceptions in memory (readable by tests) and
// needs no initialised FirebaseApp, so it never throws.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    val logs: MutableList<String> = mutableListOf()
    val exceptions: MutableList<Throwable> = mutableListOf()

    fun log(message: String) {
        synchronized(this) { logs += message }
    }

    fun recordException(throwable: Throwable) {
        synchronized(this) { exceptions += throwable }
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
