@file:OptIn(ExperimentalTime::class)

package converter

import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * Column conversions of table entry: dates as epoch milliseconds, enums by name, id lists as
 * comma-separated text ("" is the empty list, never null, since those columns are NOT NULL).
 */
class Converters {
    /**
     * Null passes through both ways. Otherwise the value is epoch milliseconds in UTC, so 0 maps
     * to 1970-01-01T00:00Z.
     */
    fun Instant?.fromCalendarDate(): Long? = this?.toEpochMilliseconds()

    fun Long?.toCalendarDate(): Instant? = this?.let { Instant.fromEpochMilliseconds(it) }

    fun TextAlign?.fromTextAlign(): String? = this?.name

    /**
     * valueOf throws for a name that is not a constant, for example one that has since been
     * renamed.
     */
    fun String?.toTextAlign(): TextAlign? = this?.let { TextAlign.valueOf(it) }

    fun TextSize?.fromTextSize(): String? = this?.name

    fun String?.toTextSize(): TextSize? = this?.let { TextSize.valueOf(it) }

    fun List<Int>?.fromIntList(): String? = this?.joinToString(",")

    /**
     * Empty pieces are dropped, so "" gives an empty list and "1,,2" gives [1, 2]. A piece that is
     * not a number throws.
     */
    fun String?.toIntList(): List<Int>? = this?.split(',')?.filter { it.isNotEmpty() }?.map { it.toInt() }
}
