package resources

/** Groups of the app's resource accessors (the accessors are extensions on the nested objects). */
object ToolbarIconsHolder {
    object Strings
    object Icons
    object Resource
}
