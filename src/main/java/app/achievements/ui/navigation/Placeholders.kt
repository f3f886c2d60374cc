// Placeholder for the home and browsing issue (4): the nav options the graph hands the intruder
// password route.
package app.achievements.ui.navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

val navOptionsAchievementsSubroute: NavOptions = navOptions { launchSingleTop = true }
