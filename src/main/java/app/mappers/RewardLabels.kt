/*
 * Gives each defined reward its display string resource through a `when` with no else branch, so a
 * new reward must be mapped here before the code compiles.
 */
package app.mappers

import com.prirelia.core.domain.enums.DefinedRewards
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.rewardAnalyzeMood
import resources.rewardAutoBackup
import resources.rewardBackground
import resources.rewardCreateOwnStickers
import resources.rewardEntryAd
import resources.rewardExportToPdf
import resources.rewardFont
import resources.rewardRemoveWatermark
import resources.rewardTheme

/**
 * No two rewards share a resource, so the label identifies the reward uniquely.
 */
fun DefinedRewards.rewardLabel(): StringResource {
    return when (this) {
        DefinedRewards.FONT -> Res.string.rewardFont
        DefinedRewards.BG -> Res.string.rewardBackground
        DefinedRewards.THEME -> Res.string.rewardTheme
        DefinedRewards.ENTRY_AD -> Res.string.rewardEntryAd
        DefinedRewards.AUTO_BACKUP -> Res.string.rewardAutoBackup
        DefinedRewards.EXPORT_TO_PDF -> Res.string.rewardExportToPdf
        DefinedRewards.REMOVE_WATERMARK -> Res.string.rewardRemoveWatermark
        DefinedRewards.ANALYZE_MOOD -> Res.string.rewardAnalyzeMood
        DefinedRewards.CREATE_OWN_STICKERS -> Res.string.rewardCreateOwnStickers
    }
}
