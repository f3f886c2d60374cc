package theme

import androidx.compose.ui.graphics.toArgb
import entity.ThemeEntity

/** The themes' mottos, by theme. */
private val mottos = mapOf(
    AppTheme.VIVID_HARMONY to "Bright days, clear thoughts",
    AppTheme.SERENE_DEPTH to "Calm waters run deep",
    AppTheme.LEMON_MERINGUE to "Sweet and light",
)

/** The themes as the theme table's rows (seed data), in the enum's order. */
fun themeSeed(): List<ThemeEntity> = AppTheme.entries.map {
    // getValue throws if a theme has no motto, so every new AppTheme needs an entry in mottos. The
    // enum ordinal is stored as the last column.
    ThemeEntity(it.id, it.name, it.isPremium, mottos.getValue(it), it.lightColorScheme.primary.toArgb(), it.ordinal)
}
