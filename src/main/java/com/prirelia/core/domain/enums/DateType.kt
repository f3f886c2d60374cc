package com.prirelia.core.domain.enums

/** The kinds of period a date interval stands for. */
enum class DateType {
    ALL_TIME,
    YEAR,
    MONTH,
    DAY,
    /**
     * Unlike DAY, TODAY ignores the interval's date and covers the current day.
     */
    TODAY,
    WEEK,
    CUSTOM,
}
