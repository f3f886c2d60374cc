@file:OptIn(kotlin.time.ExperimentalTime::class)

package reading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.brabetor.ui.LoadExistingEntryReadingMode
import backgrounds.backgroundColor
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM
import theme.AppTheme

/**
 * One entry as it reads: on its background, the header, title and blocks, read-only. [mood]
 * overrides the entry's own mood (the editor's preview shows the mood being picked);
 * [moodThemeIndex] is the mood icon set. With [onBackClick] a top bar leads back.
 */
@Composable
fun EntryReadingScreen(
    diaryEntryDM: EntryDM,
    isRead: Boolean? = null,
    readingMode: Boolean,
    mood: MoodDM? = null,
    currentTheme: AppTheme,
    innerPadding: PaddingValues? = null,
    onBackClick: (() -> Unit)? = null,
    onImageExamineClicked: (Boolean, String) -> Unit,
    moodThemeIndex: Int = 1,
) {
    val entry = if (mood != null) diaryEntryDM.copy(mood = mood) else diaryEntryDM
    Box(Modifier.fillMaxSize().background(Color(backgroundColor(entry.background.id)))) {
        LoadExistingEntryReadingMode(
            showTopBar = onBackClick != null,
            padding = innerPadding ?: PaddingValues(),
            currentTheme = currentTheme,
            entryDM = entry,
            dayIndex = moodThemeIndex,
            onBack = onBackClick,
            onImageExamineClick = { path ->
                val image = entry.images.firstOrNull { path?.endsWith(it.path.orEmpty()) == true }
                onImageExamineClicked(image?.isVideo == true, path.orEmpty())
            },
        )
    }
}
