package com.prirelia.core.domain.enums

/** The writing streaks the user can reach: entries on this many days in a row. */
enum class StreakChallenges(val days: Int) {
    /**
     * Ordered from the shortest streak to the longest.
     */
    THREE_DAY(3),
    SEVEN_DAY(7),
    FOURTEEN_DAY(14),
    TWENTY_ONE_DAY(21),
    THIRTY_DAY(30),
}
