/*
 * Pages through a fixed list of title and text pairs, driven by one bottom button. On every page
 * but the last, the button animates to the next page; on the last, it becomes Continue and calls
 * onClick. The pager's current page alone decides which of the two the button does, so swiping and
 * tapping stay in step.
 */
package intro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.intro_mood_text
import resources.intro_mood_title
import resources.intro_private_text
import resources.intro_private_title
import resources.intro_write_text
import resources.intro_write_title
import resources.onboarding_continue
import resources.onboarding_next

/**
 * Each pair is one page's title and body. The page count and the last-page check both come from
 * this list, so adding a pair adds a page with no other change.
 */
private val pages = listOf(
    Res.string.intro_write_title to Res.string.intro_write_text,
    Res.string.intro_mood_title to Res.string.intro_mood_text,
    Res.string.intro_private_title to Res.string.intro_private_text,
)

/** The intro pages, ending with the passcode one; Continue on the last page calls onClick. */
@Composable
fun OnBoardingContainerScreen(onClick: () -> Unit) {
    // The page count is supplied through the lambda from pages.size.
    val pagerState = rememberPagerState { pages.size }
    val scope = rememberCoroutineScope()
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            HorizontalPager(pagerState, modifier = Modifier.weight(1f)) { page ->
                Column(
                    Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(stringResource(pages[page].first), style = MaterialTheme.typography.headlineSmall, textAlign = TextAlign.Center)
                    Text(stringResource(pages[page].second), textAlign = TextAlign.Center)
                }
            }
            // currentPage is pager state, so this value is recomputed as the user swipes; with
            // three pages, last is true at index 2.
            val last = pagerState.currentPage == pages.lastIndex
            // animateScrollToPage suspends, so it runs in the remembered scope. The target index
            // plus one never passes the end, because the last page takes the other branch.
            Button(
                onClick = { if (last) onClick() else scope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(if (last) Res.string.onboarding_continue else Res.string.onboarding_next)) }
        }
    }
}
