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
