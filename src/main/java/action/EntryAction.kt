package action

/** What the editor was asked to do when opened (savedState "action", by [key]); NONE is nothing. */
enum class EntryAction(val key: String) {
    NONE("none"),
}
