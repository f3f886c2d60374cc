/*
 * Holds ready-made composable lambdas that each look up a string or icon resource through a
 * resolver object and render it with Material 3 Text or Icon.
 */
package ui.tagmanagement

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.IconResolver
import resources.LabelResolver
import resources.RowTextAltResolver
import resources.RowTextResolver
import resources.TitleResolver
import resources.ToolbarIconsHolder.ToolbarIcons
import resources.ToolbarIconsHolder.ToolbarLabels

object TagManagementComposables {
    /**
     * The RowScope receiver matches the content slot type of Material 3 buttons, so this lambda
     * can be passed there directly.
     */
    val rowTextButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(RowTextResolver.resolve(ToolbarLabels)))
    }

    val rowTextButtonAltContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(RowTextAltResolver.resolve(ToolbarLabels)))
    }

    val labelTextContent: @Composable () -> Unit = {
        Text(text = stringResource(LabelResolver.resolve(ToolbarLabels)))
    }

    val titleTextContent: @Composable () -> Unit = {
        Text(text = stringResource(TitleResolver.resolve(ToolbarLabels)))
    }

    /**
     * Reuses the title label as the icon's content description, so accessibility services announce
     * the title; the tint follows the theme's error color.
     */
    val errorIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconResolver.resolve(ToolbarIcons)),
            contentDescription = stringResource(TitleResolver.resolve(ToolbarLabels)),
            tint = MaterialTheme.colorScheme.error,
        )
    }
}
