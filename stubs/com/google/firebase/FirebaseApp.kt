// Stand-in for the Firebase SDK (com.google.firebase:firebase-common), which can't be had here:
// the default app only holds the application Context that Remote Config reads its defaults with.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        private var default: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp? =
            FirebaseApp(context.applicationContext).also { default = it }

        @JvmStatic
        fun getInstance(): FirebaseApp =
            default ?: throw IllegalStateException("Default FirebaseApp is not initialized in this process")
    }
}
