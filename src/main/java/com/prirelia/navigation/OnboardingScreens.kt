package com.prirelia.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavOptionsBuilder
import app.intruders.IntruderLog
import f8.BuildUpDiaryScreen
import intro.OnBoardingContainerScreen
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import passcode.PasscodePad
import prefs.AppPreferences
import resources.Res
import resources.att_allow
import resources.att_deny
import resources.att_text
import resources.att_title
import resources.passcode_enter_title
import resources.passcode_wrong
import security.AppLock
import welcome.WelcomeScreen

/** Navigates to a route with options (NavController.navigate). */
typealias Navigate = (Any, NavOptionsBuilder.() -> Unit) -> Unit

/** The Welcome screen of the root host: done (started or restored) goes on to the quiz. */
@Composable
fun welcomeScreen(onNavigation: Navigate, snackbarHostState: SnackbarHostState) {
    // With empty options the welcome entry stays on the back stack below the quiz.
    WelcomeScreen(onDone = { onNavigation(QuizOb) {} }, snackbarHostState = snackbarHostState)
}

/**
 * The passcode check: the passcode that is set unlocks the app and opens home in its place; any
 * other is refused with a message (and noted by the intruder alert).
 */
@Composable
fun passcodeScreen(onNavigate: Navigate, onNavigateUp: () -> Unit, snackbarHostState: SnackbarHostState) {
    val preferences = koinInject<AppPreferences>()
    val intruderLog = koinInject<IntruderLog>()
    val scope = rememberCoroutineScope()
    PasscodePad(title = stringResource(Res.string.passcode_enter_title), message = null, onComplete = { code ->
        if (code.toInt() == preferences.passcode) {
            // Unlocked before navigating, so home never appears while the lock is still on.
            AppLock.unlock()
            // The passcode entry is popped along with the navigation, so back from home cannot
            // return to the pad.
            onNavigate(HomeNavigation) { popUpTo<Passcode> { inclusive = true } }
        } else {
            // Both calls suspend. The scope belongs to this composition, so leaving the screen
            // cancels a pending snackbar. The attempt is recorded before the message is shown.
            scope.launch {
                intruderLog.record(code)
                snackbarHostState.showSnackbar(getString(Res.string.passcode_wrong))
            }
        }
    })
}

/** The build-up step of the root host: its answers are stored, then the passcode is set. */
@Composable
fun BuilUpDiary(onStartOnBoarding: () -> Unit) {
    BuildUpDiaryScreen { newJournal, reminders ->
        saveBuildUpAnswers(newJournal, reminders)
        // The answers are stored before moving on.
        onStartOnBoarding()
    }
}

/** The intro pages (the onboarding host shows them as its passcode onboarding). */
@Composable
fun ClassicalOnBoarding(onFinishOnBoarding: () -> Unit, onBack: () -> Unit) {
    // While this is composed, system back calls onBack instead of popping the destination.
    BackHandler(onBack = onBack)
    OnBoardingContainerScreen(onClick = onFinishOnBoarding)
}

/** The tracking (ATT) question; the answer is stored. */
@Composable
fun ATTPermissionPageMain(onUserDecision: () -> Unit) {
    val preferences = koinInject<AppPreferences>()
    fun decide(allowed: Boolean) {
        // Stored before onUserDecision, so routing that reads allowsTracking already sees a
        // non-null answer.
        preferences.allowsTracking = allowed
        onUserDecision()
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(Res.string.att_title), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(Res.string.att_text))
            // Pushes the two buttons to the bottom of the column.
            Spacer(Modifier.weight(1f))
            Button(onClick = { decide(true) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.att_allow)) }
            TextButton(onClick = { decide(false) }, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.att_deny)) }
        }
    }
}
