package prefs

import android.content.Context
import androidx.core.content.edit
import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.enums.CyveNixUseMotivation
import onboarding.DayNoteOnBoardingState
import theme.AppTheme

/** The app's own settings and onboarding answers, kept in SharedPreferences so a relaunch honours them. */
class AppPreferences(context: Context) {
    private val prefs = context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    var isOnBoardingCompleted: Boolean
        get() = prefs.getBoolean("onboarding_completed", false)
        set(value) = prefs.edit { putBoolean("onboarding_completed", value) }

    /** The passcode's digits as a number; -1 when none is set. */
    var passcode: Int
        get() = prefs.getInt("passcode", -1)
        set(value) = prefs.edit { putInt("passcode", value) }

    var isPasscodeEnabled: Boolean
        get() = prefs.getBoolean("passcode_enabled", false)
        set(value) = prefs.edit { putBoolean("passcode_enabled", value) }

    /** Whether the passcode screen slides in and out. */
    var shouldAnimatePasscode: Boolean
        get() = prefs.getBoolean("animate_passcode", true)
        set(value) = prefs.edit { putBoolean("animate_passcode", value) }

    var appTheme: AppTheme
        get() = prefs.getString("app_theme", null)?.let { AppTheme.valueOf(it) } ?: AppTheme.VIVID_HARMONY
        set(value) = prefs.edit { putString("app_theme", value.name) }

    // The onboarding quiz and build-up answers.
    var userName: String
        get() = prefs.getString("user_name", "").orEmpty()
        set(value) = prefs.edit { putString("user_name", value) }

    var ageInterval: CyveNixAgeInterval?
        get() = prefs.getString("age_interval", null)?.let { CyveNixAgeInterval.valueOf(it) }
        set(value) = prefs.edit { putString("age_interval", value?.name) }

    var gender: CyveNixGender?
        get() = prefs.getString("gender", null)?.let { CyveNixGender.valueOf(it) }
        set(value) = prefs.edit { putString("gender", value?.name) }

    var motivation: CyveNixUseMotivation?
        get() = prefs.getString("motivation", null)?.let { CyveNixUseMotivation.valueOf(it) }
        set(value) = prefs.edit { putString("motivation", value?.name) }

    var wantsNewJournal: Boolean
        get() = prefs.getBoolean("wants_new_journal", false)
        set(value) = prefs.edit { putBoolean("wants_new_journal", value) }

    var wantsReminders: Boolean
        get() = prefs.getBoolean("wants_reminders", false)
        set(value) = prefs.edit { putBoolean("wants_reminders", value) }

    /** The answer on the tracking (ATT) page; null while it has not been asked. */
    var allowsTracking: Boolean?
        get() = if (prefs.contains("allows_tracking")) prefs.getBoolean("allows_tracking", false) else null
        set(value) = prefs.edit { if (value == null) remove("allows_tracking") else putBoolean("allows_tracking", value) }

    fun onBoardingState() = DayNoteOnBoardingState(isOnBoardingCompleted, passcode, isPasscodeEnabled)
}
