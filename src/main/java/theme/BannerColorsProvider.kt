package theme

import androidx.compose.ui.graphics.Color
import app.model.BannerType

/** The colours of one cross-promotion banner: its card, its texts, and its button. */
data class BannerColors(
    val containerColor: Color,
    val contentColor: Color,
    val buttonContainerColor: Color,
    val buttonContentColor: Color,
)

/** Each promoted app's banner colours, light and dark. */
object BannerColorsProvider {
    fun colorsFor(app: BannerType, isDark: Boolean): BannerColors = when (app) {
        BannerType.Cyvenix -> if (isDark) {
            BannerColors(Color(0xFF2B2640), Color(0xFFECE6FF), Color(0xFFB9A8FF), Color(0xFF241A52))
        } else {
            BannerColors(Color(0xFFEDE7FF), Color(0xFF2B2147), Color(0xFF6A4FD8), Color.White)
        }
        BannerType.ToDoList -> if (isDark) {
            BannerColors(Color(0xFF1F3326), Color(0xFFDDF5E3), Color(0xFF8ED6A2), Color(0xFF0F2A18))
        } else {
            BannerColors(Color(0xFFE3F6E8), Color(0xFF163322), Color(0xFF2E8B4E), Color.White)
        }
        BannerType.Poemy -> if (isDark) {
            BannerColors(Color(0xFF3A2A22), Color(0xFFFBE9DF), Color(0xFFFFB48F), Color(0xFF3D1E0C))
        } else {
            BannerColors(Color(0xFFFFEDE3), Color(0xFF3B2217), Color(0xFFC8602E), Color.White)
        }
    }
}
