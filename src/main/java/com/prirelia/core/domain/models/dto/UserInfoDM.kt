package com.prirelia.core.domain.models.dto

/** The app's user: a local id and the name the user gave (null when none). */
data class UserInfoDM(val userId: String, val name: String?)
