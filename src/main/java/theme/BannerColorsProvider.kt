/*
 * Picks the four colours of a promoted app's banner, using one fixed accent per app and a dark or
 * light container around it.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import app.model.BannerType

/** The colours of one cross-promotion banner. */
data class BannerColors(
    val containerColor: Color,
    val contentColor: Color,
    val buttonContainerColor: Color,
    val buttonContentColor: Color,
)

/** Each promoted app's banner colours, light or dark. */
object BannerColorsProvider {
    fun colorsFor(app: BannerType, isDark: Boolean): BannerColors {
        val accent = when (app) {
            BannerType.Cyvenix -> Color(0xFF5B6CFF)
            BannerType.ToDoList -> Color(0xFF22A06B)
            BannerType.Poemy -> Color(0xFFD9467A)
        }
        return if (isDark) {
            BannerColors(Color(0xFF1E1F24), Color.White, accent, Color.White)
        } else {
            // In light mode the container is the accent at 12% alpha laid over white, which gives
            // a pale tint of that app's colour.
            BannerColors(accent.copy(alpha = 0.12f).compositeOver(Color.White), Color(0xFF1B1B1F), accent, Color.White)
        }
    }
}
