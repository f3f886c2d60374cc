/*
 * Supplies the icon and message resource shown for each warning. The icon is constant, while the
 * text comes from an exhaustive `when`, so a new warning needs a text entry to compile.
 */
package app.mappers

import com.prirelia.core.domain.enums.Warning
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.warningNoPassCode
import resources.warningNoPassCodeRecovery
import resources.warningNotification
import resources.warningScheduleAlarm
import resources.warningSign
import resources.warningSystemOverlay

// Every warning shares the same icon.
fun Warning.warningIcon(): DrawableResource {
    return Res.drawable.warningSign
}

/**
 * Each warning has its own message resource.
 */
fun Warning.warningText(): StringResource {
    return when (this) {
        Warning.NOTIFICATION -> Res.string.warningNotification
        Warning.SCHEDULE_ALARM -> Res.string.warningScheduleAlarm
        Warning.NO_PASS_CODE -> Res.string.warningNoPassCode
        Warning.NO_PASS_CODE_RECOVERY -> Res.string.warningNoPassCodeRecovery
        Warning.SYSTEM_OVERLAY -> Res.string.warningSystemOverlay
    }
}
