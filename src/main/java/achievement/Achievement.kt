package achievement

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.achievement_protector
import resources.achievement_protector_description
import resources.ic_achievement_protector

/** An achievement the user can earn, by its stored id. */
enum class Achievement(val id: Int, val title: StringResource, val description: StringResource, val icon: DrawableResource) {
    /** Earned with the first backup. */
    PROTECTOR(1, Res.string.achievement_protector, Res.string.achievement_protector_description, Res.drawable.ic_achievement_protector),
}
