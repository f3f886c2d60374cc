package model

import com.prirelia.core.domain.models.dto.EntryDM

/** One entry to print (app.print.drawEntry); [showHeader] draws the date, mood and title above the blocks. */
data class PrintEntry(val entry: EntryDM, val showHeader: Boolean = true)

/**
 * How the page is printed: a background other than the entry's ([useCustomBackground],
 * [backgroundId]), a font other than the entry's ([useCustomFont], [fontKey]), the mood icon set
 * [iconPackKey] and the footer line ([footerText], left out with [hideFooter]).
 */
data class PrintFeatures(
    val useCustomBackground: Boolean = false,
    val backgroundId: Int = 0,
    val hideFooter: Boolean = false,
    val useCustomFont: Boolean = false,
    val fontKey: String = "",
    val iconPackKey: String = "1",
    val footerText: CharSequence = "",
)
