// Placeholder for the settings issue (8): the theme selection screen as the nav graph calls it.
package ja

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen
import theme.AppTheme

@Composable
fun ThemeSelectionScreen(theme: AppTheme?, onBack: () -> Unit, onPremium: () -> Unit, onThemeSelected: (Int) -> Unit) {
    PlaceholderScreen("Theme", onBack)
}
