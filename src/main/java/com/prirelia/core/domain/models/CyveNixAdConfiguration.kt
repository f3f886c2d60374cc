package com.prirelia.core.domain.models

import com.prirelia.core.domain.enums.AdDensity
import kotlinx.serialization.Serializable

/** The remote config's adConfiguration JSON. */
@Serializable
data class CyveNixAdConfiguration(
    val adDensity: AdDensity,
)
