/*
 * Composes three CyveNixNavGraph overloads, one per test, in an activity that Robolectric builds.
 * show() waits for the text the start destination shows and then asserts that it is displayed. The
 * tablet test keeps the NavHostController made inside the composition, navigates it to notes on
 * the UI thread and checks the destination by its route type. It then opens the editor from the
 * notes screen. The other two differ only in the first value of DayNoteOnBoardingState and in the
 * text they expect.
 */
package com.prirelia.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.prirelia.AppTestBase
import filter.FilterButtonState
import onboarding.DayNoteOnBoardingState
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import theme.AppTheme

/** The nav hosts besides the root one each show their start destination; the tablet host's notes, the real entries list and editor. */
class OtherNavHostsTest : AppTestBase() {
    /**
     * An empty rule, because each test builds its own activity and sets the content itself.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Waits up to 5 s, since the start text can appear only after data loads. onNodeWithText then
     * fails if more than one node carries the text.
     */
    private fun show(content: @Composable () -> Unit, text: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun tabletHostStartsAtTheOverviewAndItsNotesNewEntryOpensTheEditor() {
        // Assigned during the first composition, which show() has waited through before the
        // controller is used.
        lateinit var controller: NavHostController
        show({
            controller = rememberNavController()
            CyveNixNavGraph(portrait = true, isDevice7InchOrLarger = false, appTheme = null, navController = controller)
        }, "No entries yet. Tap + to write your first one.")
        // Navigation runs on the UI thread; waitForIdle then lets the new destination compose
        // before the checks.
        compose.runOnUiThread { navigateToNotes(controller) }
        compose.waitForIdle()
        // A type-safe check of the route class, not of a route string.
        assertTrue(controller.currentDestination!!.hasRoute<NotesSubRoute>())
        compose.onNodeWithText("No entries yet. Tap + to write your first one.").assertIsDisplayed()
        // The "New entry" button is found by content description, so this works even if it shows
        // no label.
        compose.onNodeWithContentDescription("New entry").performClick()
        // The editor's title and first text block.
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size >= 2 }
    }

    @Test
    fun homeHostStartsAtWelcomeOnAFirstLaunch() = show({
        // The false first value, against true in the next test, is what makes the same onboarding
        // state lead to Welcome.
        CyveNixNavGraph(
            cyveNixOnBoardingState = DayNoteOnBoardingState(false, -1, false),
            snackbarHostState = SnackbarHostState(),
            appTheme = AppTheme.VIVID_HARMONY,
            initFaceVerify = mutableStateOf(false),
            openPasscodeFragment = mutableStateOf(false),
            editWidget = mutableStateOf(false),
            proModalOpen = mutableStateOf(false),
            paddingValues = PaddingValues(),
            slideTransitionModifier = Modifier,
            slideTransitionModifierSecondary = Modifier,
        )
    }, "Get started")

    @Test
    fun onboardingHostStartsAtHomeOnceOnboardingIsDone() = show({
        // With the first value true, this graph's start is expected to be home, which shows the
        // empty-list text.
        CyveNixNavGraph(
            cyveNixOnBoardingState = DayNoteOnBoardingState(true, -1, false),
            snackbarHostState = SnackbarHostState(),
            appTheme = null,
            showDateFilter = mutableStateOf(false),
            showFilterButton = mutableStateOf(FilterButtonState.HIDDEN),
            toBeDeletedListIds = mutableStateOf(emptyList()),
            onCloseContextualMode = mutableStateOf(false),
            paddingValues = PaddingValues(),
            dateFilterButtonModifier = Modifier,
            premiumButtonModifier = Modifier,
        )
    }, "No entries yet. Tap + to write your first one.")
}
