package app.settings.store

/** The coarse part of an SKAdNetworkValue; it is only passed along (and compared by reference). */
class FontSettingsHolder
