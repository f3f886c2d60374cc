/*
 * Each resolve returns one fixed resource and does not read its parameter. The parameter type only
 * ties the resolver to a holder group: ToolbarLabels for the four string resolvers, ToolbarIcons
 * for IconResolver.
 */
package resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

// The resolvers of the tag management toolbar (ui/tagmanagement/TagManagementComposables.kt): each
// gives the resource named after it.

object RowTextResolver {
    fun resolve(labels: ToolbarIconsHolder.ToolbarLabels): StringResource = Res.string.rowTextResolver
}

object RowTextAltResolver {
    /**
     * Differs from RowTextResolver only in the resource it returns.
     */
    fun resolve(labels: ToolbarIconsHolder.ToolbarLabels): StringResource = Res.string.rowTextAltResolver
}

object LabelResolver {
    fun resolve(labels: ToolbarIconsHolder.ToolbarLabels): StringResource = Res.string.labelResolver
}

object TitleResolver {
    fun resolve(labels: ToolbarIconsHolder.ToolbarLabels): StringResource = Res.string.titleResolver
}

object IconResolver {
    fun resolve(icons: ToolbarIconsHolder.ToolbarIcons): DrawableResource = Res.drawable.iconResolver
}
