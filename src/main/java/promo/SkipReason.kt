package promo

/** Why a cross-promotion banner was skipped (sent as the "reason" of its Skipped event). */
enum class SkipReason
