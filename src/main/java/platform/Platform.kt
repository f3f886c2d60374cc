package platform

enum class Platform { ANDROID }

object PlatformProvider {
    fun platform(): Platform = Platform.ANDROID
}
