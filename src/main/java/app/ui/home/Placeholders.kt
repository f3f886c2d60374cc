// Placeholder for the home and browsing issue (4): the home screen and its view model as the nav
// graph calls them.
package app.ui.home

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import placeholder.PlaceholderScreen
import theme.AppTheme

class HomeViewModel : ViewModel()

@Composable
fun HomeScreen(
    theme: AppTheme?,
    viewModel: HomeViewModel,
    themeIdToChange: Int?,
    onThemeIdChanged: (Int?) -> Unit,
    onOnThisDay: () -> Unit,
    onTheme: () -> Unit,
    onIntruders: () -> Unit,
    onPremium: () -> Unit,
    onEditor: () -> Unit,
    onPrivacy: () -> Unit,
    onAchievement: () -> Unit,
    onAtt: () -> Unit,
    firstSharedState: MutableState<Boolean>,
    secondSharedState: MutableState<Boolean>,
    thirdSharedState: MutableState<Boolean>,
    fourthSharedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    innerModifier: Modifier,
) {
    PlaceholderScreen("Home", null, "New entry" to onEditor, "On this day" to onOnThisDay, "Theme" to onTheme, "Premium" to onPremium)
}
