package com.prirelia.core.domain.enums.stats

/** The periods of the stats line chart: entries a week over 12 weeks, or a month over 12 months. */
enum class LineChartPeriods {
    LAST_12_WEEKS,
    LAST_12_MONTHS,
}

/** The periods the stats mood pie chart counts over; [days] is null for all entries. */
enum class PieChartPeriods(val days: Int?) {
    /**
     * Null days means no cut-off: every entry counts, whatever its date.
     */
    ALL_ENTRIES(null),
    LAST_7_DAYS(7),
    LAST_30_DAYS(30),
    LAST_90_DAYS(90),
}
