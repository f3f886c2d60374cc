package res

/** The compose resources as the decompiled holders reach them: their drawables and their strings. */
object ToolbarIconsHolder {
    object Drawables

    object Strings
}
