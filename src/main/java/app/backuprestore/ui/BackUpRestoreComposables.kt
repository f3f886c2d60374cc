/*
 * Ready-made composable text lambdas for the backup, restore and cancel buttons and the backup and
 * restore icon labels, each resolving its string via stringResource from
 * ToolbarIconsHolder.Resource accessors.
 */
package app.backuprestore.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import resources.ToolbarIconsHolder
import resources.backupButtonTitle
import resources.backupIconTitle
import resources.cancelButtonTitle
import resources.restoreButtonTitle
import resources.restoreIconTitle

object BackUpRestoreComposables {

    /**
     * The RowScope receiver lets it fill a Material 3 Button content slot directly; the string is
     * resolved on each composition, not when the object is created.
     */
    val backupButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ToolbarIconsHolder.Resource.backupButtonTitle())
        )
    }

    val restoreButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ToolbarIconsHolder.Resource.restoreButtonTitle())
        )
    }

    val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ToolbarIconsHolder.Resource.cancelButtonTitle())
        )
    }

    /**
     * No receiver, so it fits slots that take a plain composable label.
     */
    val backupIconLabel: @Composable () -> Unit = {
        Text(
            stringResource(ToolbarIconsHolder.Resource.backupIconTitle())
        )
    }

    val restoreIconLabel: @Composable () -> Unit = {
        Text(
            stringResource(ToolbarIconsHolder.Resource.restoreIconTitle())
        )
    }

}
