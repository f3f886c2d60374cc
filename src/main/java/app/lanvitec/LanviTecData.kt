/*
 * Resource references for one promo banner: title, description and call-to-action strings plus an
 * icon drawable.
 */
package app.lanvitec

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

data class LanviTecData(
    val titleRes: StringResource,
    val descRes: StringResource,
    val iconRes: DrawableResource,
    val ctaRes: StringResource,
)
