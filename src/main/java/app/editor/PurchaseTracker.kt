package app.editor

import android.content.Context
import app.model.EditorPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The editor's stored preferences: the defaults (mood theme, font, background) for new entries,
 * and whether the premium state was checked.
 */
class PurchaseTracker(context: Context) {
    /**
     * Private to the app. Each setter writes one key here.
     */
    private val preferences = context.getSharedPreferences("editor_preferences", Context.MODE_PRIVATE)
    /**
     * Read only at construction. Each id is 1 when nothing is stored.
     */
    private val editorPreferences = MutableStateFlow(
        EditorPreferences(
            themeId = preferences.getInt("themeId", 1),
            fontId = preferences.getInt("fontId", 1),
            backgroundId = preferences.getInt("backgroundId", 1),
        )
    )

    /**
     * Exposed as a read-only Flow, so only the setters change it.
     */
    fun getEditorPreferences(): Flow<EditorPreferences> = editorPreferences

    /** Sets the mood icon set of the editor. */
    fun setMoodTheme(themeId: Int) {
        // apply() writes in the background. The flow below updates at once, so collectors see the
        // change without waiting for the disk.
        preferences.edit().putInt("themeId", themeId).apply()
        editorPreferences.value = editorPreferences.value.copy(themeId = themeId)
    }

    /** Sets the background of new entries. */
    fun setBackground(backgroundId: Int) {
        preferences.edit().putInt("backgroundId", backgroundId).apply()
        editorPreferences.value = editorPreferences.value.copy(backgroundId = backgroundId)
    }

    /** Sets the font of new entries. */
    fun setFont(fontId: Int) {
        preferences.edit().putInt("fontId", fontId).apply()
        editorPreferences.value = editorPreferences.value.copy(fontId = fontId)
    }

    /**
     * Read from preferences on each call, not from the flow. It is false until the key is stored.
     */
    fun isPremiumChecked(): Boolean = preferences.getBoolean("premiumChecked", false)
}
