package theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A light theme in lemon yellow and meringue cream. */
@Composable
fun LemonMeringue(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(
            primary = Color(0xFF6B5E00),
            primaryContainer = Color(0xFFF9E46B),
            secondary = Color(0xFF665F3E),
            background = Color(0xFFFFFBF0),
            surface = Color(0xFFFFFBF0),
        ),
        content = content,
    )
}
