/*
 * Launches MainActivity under Robolectric with preferences set through Koin beforehand, and these
 * decide the first screen. Fresh preferences lead into onboarding, a completed onboarding leads to
 * the empty home list, and an enabled passcode shows the passcode page first. The first test walks
 * each onboarding page by tapping labelled buttons, then reads back what the preferences stored.
 */
package com.prirelia

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.di.KoinHolder
import com.prirelia.core.domain.enums.CyveNixGender
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.Robolectric
import prefs.AppPreferences

/** The start rule (onboarding, home, passcode check) through MainActivity and the root nav graph. */
class StartRuleTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Fetched through KoinHolder on each read rather than kept in a field.
     */
    private val preferences: AppPreferences get() = KoinHolder.get()

    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup()

    /**
     * onNode fails unless exactly one clickable node shows the text.
     */
    private fun tap(text: String) = compose.onNode(hasText(text) and hasClickAction()).performClick()

    private fun shows(text: String) {
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(text).assertIsDisplayed()
    }

    @Test
    fun firstLaunchWalksOnboardingToHome() {
        val activity = launch().get()
        tap("Get started")
        compose.onNode(hasSetTextAction()).performTextInput("Ada")
        tap("Continue")
        tap("18 to 29"); tap("Continue")
        tap("Female"); tap("Continue")
        tap("Find inspiration"); tap("Continue")
        shows("Build up your diary")
        tap("Continue")
        // the passcode is asked twice: codes that differ are refused
        "12345678".forEach { tap("$it") }
        shows("The passcodes do not match")
        "12341234".forEach { tap("$it") }
        // the mood icons page; back on the passcode page, Skip opens premium, whose purchase is answered unpaid
        shows("Mood icons")
        compose.runOnIdle { activity.onBackPressedDispatcher.onBackPressed() }
        tap("Skip")
        tap("Continue")
        shows("The purchase was not completed. Nothing was charged.")
        tap("Try it free for 7 days")
        tap("No thanks")
        shows("Not now")
        tap("Not now")
        shows("No entries yet. Tap + to write your first one.")
        assertTrue(preferences.isOnBoardingCompleted)
        assertEquals("Ada", preferences.userName)
        assertEquals(CyveNixGender.FEMALE, preferences.gender)
        // The passcode is stored as an Int, so the tapped digits 1, 2, 3, 4 read back as 1234.
        assertEquals(1234, preferences.passcode)
        assertTrue(preferences.isPasscodeEnabled)
    }

    @Test
    fun launchAfterOnboardingStartsAtHome() {
        preferences.isOnBoardingCompleted = true
        launch()
        shows("No entries yet. Tap + to write your first one.")
    }

    @Test
    fun launchWithPasscodeAsksForItAndRefusesAWrongOne() {
        preferences.apply {
            isOnBoardingCompleted = true
            passcode = 1234
            isPasscodeEnabled = true
        }
        launch()
        shows("Enter your passcode")
        "1111".forEach { tap("$it") }
        shows("Wrong passcode")
        "1234".forEach { tap("$it") }
        // The right code goes straight to home, which is empty because no entries were saved.
        shows("No entries yet. Tap + to write your first one.")
    }
}
