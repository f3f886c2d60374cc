/*
 * Builds the shared pieces of the settings screens: a page with a top bar over a lazy list, a list
 * row, and a warning row built on that row. The String-titled SettingsPage wraps its title in a
 * Text and hands off to the overload that takes a composable title. WarningRow fills a SettingsRow
 * from the Warning's mapped text and icon. Callers add rows through the LazyListScope content
 * lambda, so each row becomes a list item.
 */
package app.settings.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mappers.warningIcon
import app.mappers.warningText
import com.prirelia.core.domain.enums.Warning
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.settings_back

/** A page of the settings screens: a top bar with its title and a back arrow over a list. */
@Composable
fun SettingsPage(
    title: String,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: LazyListScope.() -> Unit,
) = SettingsPage({ Text(title) }, onBack, actions, content)

/**
 * Takes the title as a composable slot, so a caller can put more than plain text in the top bar;
 * the String overload above only wraps its text and calls this one.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SettingsPage(
    title: @Composable () -> Unit,
    onBack: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
    content: LazyListScope.() -> Unit,
) {
    // The Scaffold's inner padding is applied to the LazyColumn so the first rows are not drawn
    // under the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = title,
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The auto-mirrored arrow flips in right-to-left layouts, and its
                        // description comes from the settings_back string so screen readers can
                        // name the button.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(Res.string.settings_back))
                    }
                },
                actions = actions,
            )
        },
    ) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding), content = content)
    }
}

/** One row of a settings page; a row with [onClick] opens or changes something. */
@Composable
fun SettingsRow(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    leading: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    // A null subtitle leaves supportingContent null, so the item has no second line rather than an
    // empty one; clickable is added only when onClick is given, so rows without it get no ripple
    // and no click semantics.
    ListItem(
        headlineContent = { Text(title) },
        supportingContent = subtitle?.let { { Text(it) } },
        leadingContent = leading,
        trailingContent = trailing,
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
    )
}

/** A warning with its icon and text. */
@Composable
fun WarningRow(warning: Warning, onClick: (() -> Unit)? = null) {
    // The row has no subtitle, and the icon's description is null because the title already names
    // the warning; the icon takes the theme's error colour.
    SettingsRow(
        title = stringResource(warning.warningText()),
        onClick = onClick,
        leading = { Icon(painterResource(warning.warningIcon()), contentDescription = null, tint = MaterialTheme.colorScheme.error) },
    )
}
