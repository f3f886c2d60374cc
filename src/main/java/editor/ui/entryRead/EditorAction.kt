package editor.ui.entryRead

/** The reader's bottom-bar actions. */
enum class EditorAction { HOME, DELETE, SHARE, PRINT }
