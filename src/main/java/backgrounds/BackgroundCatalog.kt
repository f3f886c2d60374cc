package backgrounds

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

/** The colours of the background catalog by background id; the first ones are free. */
private val backgroundColors: Map<Int, Long> = mapOf(
    1 to 0xFFFFFFFF,
    2 to 0xFFFFF4D6,
    3 to 0xFFE3F2E1,
    4 to 0xFFDDEBFA,
    5 to 0xFF2E3440,
    6 to 0xFF3B2F4A,
)

/** Backgrounds from this id on are premium. */
private const val FIRST_PREMIUM_BACKGROUND = 4

/** The catalog as the background table's rows (seed data). */
fun backgroundSeed(): List<model.Background> = backgroundColors.map { (id, color) ->
    model.Background(id = id, isPremium = id >= FIRST_PREMIUM_BACKGROUND, isLightBg = Color(color).luminance() > 0.5f)
}

/** The colour of the background [id] (ARGB); an unknown id is white. */
fun backgroundColor(id: Int): Int = Color(backgroundColors[id] ?: 0xFFFFFFFF).toArgb()
