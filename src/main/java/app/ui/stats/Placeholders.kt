// Placeholder for the home and browsing issue (4): the stats screen as the nav graph calls it.
package app.ui.stats

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen
import theme.AppTheme

@Composable
fun StatsScreen(theme: AppTheme, onGuidedWriting: () -> Unit, onAchievement: () -> Unit, onPremium: () -> Unit) {
    PlaceholderScreen("Stats", null, "Guided writing" to onGuidedWriting, "Achievements" to onAchievement)
}
