/*
 * A fragment that hosts a Compose passcode pad and asks for the code twice. The first entry is
 * held; a matching second entry saves the code and turns the lock on, and a different one starts
 * over with a mismatch message. The host should call setNavController and setListener before the
 * user finishes. Both are nullable, and when either is unset its action does nothing. The footer's
 * Skip button depends on the CAN_SKIP argument.
 */
package com.prirelia.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import org.jetbrains.compose.resources.stringResource
import org.koin.android.ext.android.inject
import passcode.PasscodePad
import prefs.AppPreferences
import resources.Res
import resources.onboarding_skip
import resources.passcode_confirm_title
import resources.passcode_mismatch
import resources.passcode_set_title
import security.AppLock
import theme.CyveNixTheme

/**
 * Sets the passcode: entered twice; when both match it is stored and switched on, and the listener
 * hears of it. Skip (in the onboarding; not where [CAN_SKIP] is false) goes on to the premium step
 * through the nav controller.
 */
class SetPasscodeFragment : Fragment() {
    /**
     * The footer reads this argument with true as its default. A missing key or a null arguments
     * bundle therefore still shows Skip; only an explicit false hides it.
     */
    companion object {
        const val CAN_SKIP = "canSkip"
    }

    /**
     * Called once the confirmed code has been saved. Because it is a fun interface, hosts can pass
     * a lambda, as SetIntruderPasswordScreen does.
     */
    fun interface SetPasscodeListener {
        fun onCodeSet()
    }

    /**
     * Injected lazily by Koin. It supplies the theme and receives the new code and the enabled
     * flag.
     */
    private val preferences: AppPreferences by inject()
    private var navController: NavController? = null
    private var listener: SetPasscodeListener? = null

    /**
     * Kept in a plain field, not in saved state. A newly created fragment instance has none until
     * the host sets it again, and until then Skip does nothing.
     */
    fun setNavController(controller: NavController) {
        navController = controller
    }

    fun setListener(listener: SetPasscodeListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                CyveNixTheme(preferences.appTheme) {
                    // Holds the first entry and is null while the pad asks for the first code.
                    // rememberSaveable keeps it across configuration changes, so rotating between
                    // the two entries does not lose it.
                    var first by rememberSaveable { mutableStateOf<String?>(null) }
                    // Set by a failed confirmation and cleared when the next first code is
                    // entered. The message therefore shows only while the first code is being
                    // re-entered.
                    var mismatch by rememberSaveable { mutableStateOf(false) }
                    // The title follows first: it shows the set title while nothing is held and
                    // the confirm title once a first code is kept.
                    PasscodePad(
                        title = stringResource(if (first == null) Res.string.passcode_set_title else Res.string.passcode_confirm_title),
                        message = if (mismatch) stringResource(Res.string.passcode_mismatch) else null,
                        onComplete = { code ->
                            val entered = first
                            when {
                                entered == null -> {
                                    first = code
                                    mismatch = false
                                }
                                // The code is stored as an Int, and toInt drops leading zeros, so
                                // "0123" is kept as 123.
                                entered == code -> {
                                    // The code is written before the flag is switched on.
                                    // AppLock.unlock runs before the listener is told, so the host
                                    // acts on a saved, enabled passcode.
                                    preferences.passcode = code.toInt()
                                    preferences.isPasscodeEnabled = true
                                    AppLock.unlock()
                                    listener?.onCodeSet()
                                }
                                else -> {
                                    // A mismatch also discards the first entry. The user starts
                                    // again from the set title rather than retrying only the
                                    // confirmation.
                                    first = null
                                    mismatch = true
                                }
                            }
                        },
                        footer = {
                            if (arguments?.getBoolean(CAN_SKIP, true) != false) TextButton(onClick = { navController?.navigate(PremiumNavigation(fromOb = true)) }) {
                                // Skip navigates to the premium destination marked as coming from
                                // onboarding. It saves nothing and does not call the listener.
                                Text(stringResource(Res.string.onboarding_skip))
                            }
                        },
                    )
                }
            }
        }
}
