// Placeholder for the home and browsing issue (4): the on-this-day screen as the nav graph calls it.
package app.onthisday.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun OnThisDayScreen(onEntryClick: (Int) -> Unit) {
    PlaceholderScreen("On this day")
}
