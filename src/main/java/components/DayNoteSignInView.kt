/*
 * Lays out one row: a fixed-size provider image, a weighted column that takes the remaining width,
 * and a trailing button chosen by isSignedIn. The email line and the button both follow isSignedIn
 * alone, whatever the email holds.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.not_signed_in
import resources.sign_in
import resources.sign_out

/**
 * The account row of a cloud provider: its [icon] and [title], the signed-in [email], and a sign-in
 * button (with the [accountIcon]) or a sign-out button.
 */
@Composable
fun DayNoteSignInView(
    modifier: Modifier,
    title: String,
    email: String?,
    icon: Painter,
    accountIcon: Painter,
    isSignedIn: Boolean,
    onSignIn: () -> Unit,
    onSignOut: () -> Unit,
) {
    // The 16 dp padding is added after the caller's modifier, so it sits inside any size or
    // background the caller sets.
    Row(
        modifier = modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The image is decorative and has no content description, since the title beside it names
        // the provider.
        Image(icon, null, Modifier.size(32.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // When signed in, a null email shows as an empty line. When signed out, the email is
            // ignored and the not-signed-in string shows.
            Text(
                if (isSignedIn) email.orEmpty() else stringResource(Res.string.not_signed_in),
                style = MaterialTheme.typography.bodySmall,
            )
        }
        if (isSignedIn) {
            OutlinedButton(onClick = onSignOut) { Text(stringResource(Res.string.sign_out)) }
        } else {
            OutlinedButton(onClick = onSignIn) {
                // The 4 dp end padding is taken from within the 18 dp size, leaving 14 dp for the
                // account image before the sign-in label.
                Image(accountIcon, null, Modifier.size(18.dp).padding(end = 4.dp))
                Text(stringResource(Res.string.sign_in))
            }
        }
    }
}
