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
    private val preferences = context.getSharedPreferences("editor_preferences", Context.MODE_PRIVATE)
    private val editorPreferences = MutableStateFlow(
        EditorPreferences(
            themeId = preferences.getInt("themeId", 1),
            fontId = preferences.getInt("fontId", 1),
            backgroundId = preferences.getInt("backgroundId", 1),
        )
    )

    fun getEditorPreferences(): Flow<EditorPreferences> = editorPreferences

    fun isPremiumChecked(): Boolean = preferences.getBoolean("premiumChecked", false)
}
