/*
 * Context for a cross-promo event; tsMs defaults to epoch milliseconds at construction and the
 * optional fields to null.
 */
@file:OptIn(ExperimentalTime::class)

package app.lanvitec

import kotlin.time.Clock
import kotlin.time.ExperimentalTime

data class LanviTecContext(
    val placement: String,
    val localeTag: String,
    val priorityIndex: Int? = null,
    val actionCount: Int? = null,
    val density: String? = null,
    val tsMs: Long = Clock.System.now().toEpochMilliseconds(),
)
