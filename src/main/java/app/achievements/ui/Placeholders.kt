// Placeholder for the home and browsing issue (4): the achievements screen as the nav graph calls it.
package app.achievements.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun AchievementsScreen(
    badgeId: Int,
    onNavigateBack: () -> Unit,
    onSeeAllClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onThemeClick: () -> Unit,
    onReminderClick: () -> Unit,
    onTagsClick: () -> Unit,
) {
    PlaceholderScreen("Achievements", onNavigateBack)
}
