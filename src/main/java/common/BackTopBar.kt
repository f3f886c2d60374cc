/*
 * Wraps a Material 3 TopAppBar whose title slot shows plain text. The navigation slot stays empty
 * when no back callback is passed.
 */
package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.home_back

/** A screen's top bar: its title and, when [onBack] is given, the back arrow. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BackTopBar(title: String, onBack: (() -> Unit)?) {
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            if (onBack != null) {
                // The arrow's content description is the localized back string, so accessibility
                // services announce the button.
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.home_back)) }
            }
        },
    )
}
