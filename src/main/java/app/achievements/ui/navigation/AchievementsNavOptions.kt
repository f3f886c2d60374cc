// The nav options the tablet graph (TabletNavGraph.kt) hands the intruder password route.
package app.achievements.ui.navigation

import androidx.navigation.NavOptions
import androidx.navigation.navOptions

val navOptionsAchievementsSubroute: NavOptions = navOptions { launchSingleTop = true }
