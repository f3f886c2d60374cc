package platform

enum class Platform {
    ANDROID,
    IOS,
}

/** The platform the app runs on: always Android here. */
object PlatformProvider {
    /**
     * A constant, so branches for IOS never run here.
     */
    fun platform(): Platform = Platform.ANDROID
}
