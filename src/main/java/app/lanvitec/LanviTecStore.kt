/*
 * Keeps the dismissed banner types in SharedPreferences, one boolean per type, and mirrors them in
 * a StateFlow that is read once on creation and updated on each dismissal.
 */
package app.lanvitec

import android.content.Context
import app.model.BannerType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The cross-promotion banners dismissed forever, kept in the app's preferences. */
class LanviTecStore(context: Context) {
    private val preferences = context.getSharedPreferences("lanvitec", Context.MODE_PRIVATE)
    private val dismissedTypes = MutableStateFlow(
        BannerType.entries.filter { preferences.getBoolean(key(it), false) }.toSet()
    )

    val dismissed: StateFlow<Set<BannerType>> = dismissedTypes

    fun dismissForever(app: BannerType) {
        preferences.edit().putBoolean(key(app), true).apply()
        dismissedTypes.value = dismissedTypes.value + app
    }

    /**
     * Keys are "dismissed_" plus the enum name, so renaming a BannerType entry forgets its
     * dismissal.
     */
    private fun key(app: BannerType) = "dismissed_" + app.name
}
