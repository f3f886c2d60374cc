package com.prirelia.core.domain.enums

/** What the app warns the user of (icon and text: app/mappers/WarningResources.kt). */
enum class Warning { NOTIFICATION, SCHEDULE_ALARM, NO_PASS_CODE, NO_PASS_CODE_RECOVERY, SYSTEM_OVERLAY }
