// The action an entry is opened with, kept under the "action" key of the editor's saved state
// (EntryAction by its key, ActionArgument by its value: one type).
package action

enum class EntryAction(val key: String) {
    NONE("none");

    val value: String get() = key
}

typealias ActionArgument = EntryAction
