// Stand-in for the Firebase SDK (com.google.firebase:firebase-config), which can't be had here:
// a value read as Firebase reads it; a key with no value gives "", false and 0.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String?) {
    fun asString(): String = value ?: ""

    fun asBoolean(): Boolean = when (asString().trim().lowercase()) {
        "1", "true", "t", "yes", "y", "on" -> true
        "0", "false", "f", "no", "n", "off", "" -> false
        else -> throw IllegalArgumentException("[Value: $value] cannot be converted to a boolean.")
    }

    fun asLong(): Long = if (value == null) 0L else
        value.trim().toLongOrNull() ?: throw IllegalArgumentException("[Value: $value] cannot be converted to a long.")
}
