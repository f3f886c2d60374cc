package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour themes. Each takes its colours from one of the first commit's palette classes,
 * whose first 35 values are a light Material 3 scheme in the theme builder's order (primary,
 * onPrimary, primaryContainer, ... surfaceContainerHighest).
 */
enum class AppTheme(private val palette: Class<*>, private val field: String) {
    VIVID_HARMONY(app.theme7.ColorPalette::class.java, "color%d"),
    SERENE_DEPTH(app.ui.theme4.ColorPalette::class.java, ""),
    LEMON_MERINGUE(app.ui.theme2.ThemeColors::class.java, "color%03d");

    val colorScheme: ColorScheme by lazy {
        // app.ui.theme4 names its fields by role (primaryLight, ...); the others number them.
        val fields = if (field.isEmpty()) roles.map { it + "Light" } else (1..35).map { field.format(it) }
        val c = fields.map { Color(palette.getField(it).getLong(null).toULong()) }
        lightColorScheme(
            primary = c[0], onPrimary = c[1], primaryContainer = c[2], onPrimaryContainer = c[3],
            secondary = c[4], onSecondary = c[5], secondaryContainer = c[6], onSecondaryContainer = c[7],
            tertiary = c[8], onTertiary = c[9], tertiaryContainer = c[10], onTertiaryContainer = c[11],
            error = c[12], onError = c[13], errorContainer = c[14], onErrorContainer = c[15],
            background = c[16], onBackground = c[17], surface = c[18], onSurface = c[19],
            surfaceVariant = c[20], onSurfaceVariant = c[21], outline = c[22], outlineVariant = c[23],
            scrim = c[24], inverseSurface = c[25], inverseOnSurface = c[26], inversePrimary = c[27],
            surfaceDim = c[28], surfaceBright = c[29], surfaceContainerLowest = c[30],
            surfaceContainerLow = c[31], surfaceContainer = c[32], surfaceContainerHigh = c[33],
            surfaceContainerHighest = c[34], surfaceTint = c[0],
        )
    }

    /** The theme's light scheme. */
    val lightColorScheme: ColorScheme get() = colorScheme

    /** A dark scheme from the light one's inverse colours. */
    val darkColorScheme: ColorScheme by lazy {
        darkColorScheme(
            primary = colorScheme.inversePrimary, onSurface = colorScheme.inverseOnSurface,
            surface = colorScheme.inverseSurface, surfaceContainerHighest = colorScheme.inverseSurface,
        )
    }
}

private val roles = listOf(
    "primary", "onPrimary", "primaryContainer", "onPrimaryContainer", "secondary", "onSecondary",
    "secondaryContainer", "onSecondaryContainer", "tertiary", "onTertiary", "tertiaryContainer",
    "onTertiaryContainer", "error", "onError", "errorContainer", "onErrorContainer", "background",
    "onBackground", "surface", "onSurface", "surfaceVariant", "onSurfaceVariant", "outline",
    "outlineVariant", "scrim", "inverseSurface", "inverseOnSurface", "inversePrimary", "surfaceDim",
    "surfaceBright", "surfaceContainerLowest", "surfaceContainerLow", "surfaceContainer",
    "surfaceContainerHigh", "surfaceContainerHighest",
)

/** The app's MaterialTheme in the given colour theme. */
@Composable
fun CyveNixTheme(appTheme: AppTheme, content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = appTheme.colorScheme, content = content)
}

@Composable
fun SereneDepthTheme(content: @Composable () -> Unit) = CyveNixTheme(AppTheme.SERENE_DEPTH, content)

@Composable
fun LemonMeringue(content: @Composable () -> Unit) = CyveNixTheme(AppTheme.LEMON_MERINGUE, content)
