// Stand-in for the Firebase SDK (com.google.firebase:firebase-analytics), which can't be had here:
// logged events are recorded in memory, in order (readable by tests), and sent nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    /** One logged event: its name and its parameters as logged. */
    data class Event(val name: String, val params: Bundle?)

    val events: MutableList<Event> = mutableListOf()

    fun logEvent(name: String, params: Bundle?) {
        synchronized(this) { events += Event(name, params) }
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
