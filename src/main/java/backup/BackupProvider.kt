package backup

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.google_drive
import resources.ic_google_drive

/** Where backups go, with the icon and name the provider picker shows. */
enum class BackupProvider(val icon: DrawableResource, val title: StringResource) {
    /**
     * The only constant; the picker's icon and name come from it.
     */
    GDRIVE(Res.drawable.ic_google_drive, Res.string.google_drive),
}
