// Placeholder for the home and browsing issue (4): the search screen as the editor graph calls it.
package search

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

/** onValueSelected: the id of the entry chosen. */
@Composable
fun SearchScreen(onValueSelected: (Int) -> Unit, onBackPressed: () -> Unit) {
    PlaceholderScreen("Search", onBackPressed)
}
