package com.prirelia.navigation

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import com.prirelia.AppTestBase
import filter.FilterButtonState
import onboarding.DayNoteOnBoardingState
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import theme.AppTheme

/** The nav hosts besides the root one each show their start destination. */
class OtherNavHostsTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun show(content: @Composable () -> Unit, text: String) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun tabletHostStartsAtTheOverview() = show({
        CyveNixNavGraph(portrait = true, isDevice7InchOrLager = false, appTheme = null, navController = rememberNavController())
    }, "No entries yet. Tap + to write your first one.")

    @Test
    fun homeHostStartsAtWelcomeOnAFirstLaunch() = show({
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
