package search

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** The user's preferences the notifications read: [launchTarget] is what a tap on one opens. */
data class NotePreferences(val launchTarget: Intent)

/** The user's preferences as the notification receivers read them. */
class NoteSearch(private val context: Context) {
    /** The app opens at the launcher activity of its package. */
    fun preferencesFlow(): Flow<NotePreferences> = flowOf(
        NotePreferences(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName),
        ),
    )
}
