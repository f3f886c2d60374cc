// Stand-in for the Firebase SDK (com.google.firebase:firebase-config), which can't be had here:
// nothing is fetched; every value is the in-app default set from the app's defaults XML resource
// (<defaultsMap><entry><key/><value/></entry></defaultsMap>), read with the FirebaseApp's Context.
package com.google.firebase.remoteconfig

import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = mutableMapOf<String, String>()

    /** Real Firebase returns a Task; nothing here waits, so the defaults are set when this returns. */
    fun setDefaultsAsync(resourceId: Int) {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") value = parser.text
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) defaults[key] = value ?: ""
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
        }
        parser.close()
    }

    fun getValue(key: String): FirebaseRemoteConfigValue = FirebaseRemoteConfigValue(defaults[key])

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
