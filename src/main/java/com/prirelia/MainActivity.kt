/*
 * Hosts the whole UI in Compose. onCreate first locks the app on a fresh start, then sets content
 * that wraps the nav graph in the chosen theme and a Scaffold. The AppPreferences instance comes
 * from Koin, which CyveNixApp starts before any activity. Its appTheme goes both to CyveNixTheme
 * and to the nav graph. The snackbar host state and the icon and media-uri states are created here
 * with remember and handed down, so the screens share them.
 */
package com.prirelia

import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity
import com.prirelia.navigation.CyveNixNavGraph
import org.koin.android.ext.android.inject
import prefs.AppPreferences
import security.AppLock
import theme.CyveNixTheme

/** The launcher: the app's theme and a Scaffold with its snackbar host around the root nav host. */
class MainActivity : FragmentActivity() {
    /**
     * Koin's inject is lazy; the first read happens inside setContent, after the Application has
     * started Koin.
     */
    private val preferences: AppPreferences by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh launch (not a re-creation) asks for the passcode again.
        if (savedInstanceState == null) AppLock.lock()
        setContent {
            // Reading the theme once and passing the same value to CyveNixTheme and the nav graph
            // keeps the two in agreement.
            val theme = preferences.appTheme
            val snackbarHostState = remember { SnackbarHostState() }
            CyveNixTheme(theme) {
                // The Scaffold's inner padding is passed on to the nav graph, which must apply it
                // itself.
                Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { paddingValues ->
                    CyveNixNavGraph(
                        preferences = preferences,
                        snackbarHostState = snackbarHostState,
                        theme = theme,
                        shouldUseDarkIcons = remember { mutableStateOf(true) },
                        shouldUseAppThemeDarkLightIcons = remember { mutableStateOf(false) },
                        shouldUseDarkLightIconsWhenBack = remember { mutableStateOf(false) },
                        possibleLatestMediaOtherAppUri = remember { mutableStateOf<Uri?>(null) },
                        paddingValues = paddingValues,
                    )
                }
            }
        }
    }
}
