package com.prirelia.core.domain.enums

/** How many ads a free user sees, set by remote config (adConfiguration). */
enum class AdDensity {
    /**
     * Decoded by name from the remote config JSON, so renaming a value breaks parsing.
     */
    NO,
    LOW,
    HIGH,
}
