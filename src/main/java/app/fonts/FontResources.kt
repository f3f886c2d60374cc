package app.fonts

import org.jetbrains.compose.resources.FontResource
import resources.Res
import resources.default_font
import resources.mono_font
import resources.serif_font

/** The font files by the catalog's font key (table font, column font_name). */
fun fontResources(): Map<String, FontResource> = mapOf(
    "default_font" to Res.font.default_font,
    "serif_font" to Res.font.serif_font,
    "mono_font" to Res.font.mono_font,
)

/** The font catalog as the font table's rows (seed data); the monospaced font is premium. */
fun fontSeed(): List<model.Font> = listOf(
    model.Font(id = 1, fontName = "default_font", displayName = "Sans", isPremium = false, fontDefaultSize = 16),
    model.Font(id = 2, fontName = "serif_font", displayName = "Serif", isPremium = false, fontDefaultSize = 16),
    model.Font(id = 3, fontName = "mono_font", displayName = "Mono", isPremium = true, fontDefaultSize = 15),
)
