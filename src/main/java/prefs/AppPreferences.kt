package prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.edit
import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.enums.CyveNixUseMotivation
import onboarding.DayNoteOnBoardingState
import theme.AppTheme
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The app's own settings and onboarding answers, kept in SharedPreferences so a relaunch honours them. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var isOnBoardingCompleted by stored(false, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    /** The passcode's digits as a number; -1 when none is set. */
    var passcode by stored(-1, SharedPreferences::getInt, SharedPreferences.Editor::putInt)
    var isPasscodeEnabled by stored(false, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    /** Whether the passcode screen slides in and out. */
    var shouldAnimatePasscode by stored(true, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    // Held as Compose state too, so that the screens read it again when a theme is chosen.
    private val theme = mutableStateOf(prefs.getString("appTheme", null)?.let { enumValueOf<AppTheme>(it) } ?: AppTheme.VIVID_HARMONY)

    var appTheme: AppTheme
        get() = theme.value
        set(value) {
            theme.value = value
            prefs.edit { putString("appTheme", value.name) }
        }

    // The onboarding quiz and build-up answers.
    var userName by stored("", { key, default -> getString(key, default).orEmpty() }, SharedPreferences.Editor::putString)
    var ageInterval by storedEnum<CyveNixAgeInterval, CyveNixAgeInterval?>(null)
    var gender by storedEnum<CyveNixGender, CyveNixGender?>(null)
    var motivation by storedEnum<CyveNixUseMotivation, CyveNixUseMotivation?>(null)
    var wantsNewJournal by stored(false, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)
    var wantsReminders by stored(false, SharedPreferences::getBoolean, SharedPreferences.Editor::putBoolean)

    /** The answer on the tracking (ATT) page; null while it has not been asked. */
    var allowsTracking: Boolean?
        get() = if (prefs.contains("allows_tracking")) prefs.getBoolean("allows_tracking", false) else null
        set(value) = prefs.edit { if (value == null) remove("allows_tracking") else putBoolean("allows_tracking", value) }

    fun onBoardingState() = DayNoteOnBoardingState(isOnBoardingCompleted, passcode, isPasscodeEnabled)

    /** A value kept under the property's name. */
    private fun <T> stored(
        default: T,
        read: SharedPreferences.(String, T) -> T,
        write: SharedPreferences.Editor.(String, T) -> SharedPreferences.Editor,
    ) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = prefs.read(property.name, default)
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit { write(property.name, value) }
    }

    /** An enum value kept by its name under the property's name. */
    @Suppress("UNCHECKED_CAST")
    private inline fun <reified E : Enum<E>, T : E?> storedEnum(default: T) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): T =
            prefs.getString(property.name, null)?.let { enumValueOf<E>(it) as T } ?: default
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = prefs.edit { putString(property.name, value?.name) }
    }
}
