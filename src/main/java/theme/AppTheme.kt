package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme

/** The app's colour themes, each with a light and a dark colour scheme. */
enum class AppTheme(val lightColorScheme: ColorScheme, val darkColorScheme: ColorScheme) {
    VIVID_HARMONY(lightColorScheme(), darkColorScheme()),
}
