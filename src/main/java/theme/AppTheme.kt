package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The app's colour themes. Each takes its colours from one of the palette classes,
 * whose values are Material 3 schemes in the theme builder's order (primary, onPrimary,
 * primaryContainer, ... surfaceContainerHighest): 35 for the light scheme first, the dark one from
 * the 106th on. Premium themes are for premium users.
 */
enum class AppTheme(private val palette: Class<*>, private val field: String, val isPremium: Boolean) {
    /**
     * Entry order fixes each id (ordinal + 1), so reordering entries or inserting before existing
     * ones changes stored theme ids. SERENE_DEPTH's empty field switches scheme() to role names.
     */
    VIVID_HARMONY(app.theme7.ColorPalette::class.java, "color%d", false),
    SERENE_DEPTH(app.ui.theme4.ColorPalette::class.java, "", false),
    LEMON_MERINGUE(app.ui.theme2.ThemeColors::class.java, "color%d", true);

    /** The theme's id (its row in the theme table). */
    val id: Int get() = ordinal + 1

    /**
     * The scheme is read by reflection on first access. A missing field throws then, not at
     * startup.
     */
    val lightColorScheme: ColorScheme by lazy { scheme(0, "Light") }
    /**
     * Dark colours start at offset 105, so numbered palettes read color106 to color140; the light
     * scheme reads color1 to color35.
     */
    val darkColorScheme: ColorScheme by lazy { scheme(105, "Dark") }
    /**
     * This always returns the light scheme. darkColorScheme is built only if something reads it
     * directly.
     */
    val colorScheme: ColorScheme get() = lightColorScheme

    private fun scheme(first: Int, role: String): ColorScheme {
        // app.ui.theme4 names its fields by role (primaryLight, ...); the others number them.
        val fields = if (field.isEmpty()) roles.map { it + role } else (first + 1..first + 35).map { field.format(it) }
        // getLong(null) reads a static field, so every palette value must be a static numeric
        // field.
        val c = fields.map { Color(palette.getField(it).getLong(null).toULong()) }
        // first == 0 picks the light base. The copy then sets all 35 roles by index, and
        // surfaceTint repeats primary.
        return (if (first == 0) lightColorScheme() else darkColorScheme()).copy(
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

    /**
     * Ids start at 1, so 0 or a negative id gives null.
     */
    companion object {
        /** The theme with [id]; an unknown id gives null. */
        fun byId(id: Int): AppTheme? = entries.firstOrNull { it.id == id }
    }
}

/**
 * The order must match the indexes in scheme(): c[0] is primary and c[34] is
 * surfaceContainerHighest. Each role gets the scheme's suffix, e.g. primaryLight.
 */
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
    // This is always the light scheme, whatever the system's dark mode.
    MaterialTheme(colorScheme = appTheme.colorScheme, content = content)
}

@Composable
fun SereneDepthTheme(content: @Composable () -> Unit) = CyveNixTheme(AppTheme.SERENE_DEPTH, content)

@Composable
fun LemonMeringue(content: @Composable () -> Unit) = CyveNixTheme(AppTheme.LEMON_MERINGUE, content)
