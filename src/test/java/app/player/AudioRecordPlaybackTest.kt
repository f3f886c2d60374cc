/*
 * Drives the entry editor's audio recording end to end under Robolectric's shadow media recorder
 * and player. It also checks separately that starting a second recording releases the first
 * recorder. The first test records into an entry, plays the clip in the editor, saves, reads the
 * saved contents from the repository and plays the clip in the reader to its end. Time passes only
 * when pass advances the main looper, and every player created is collected, so the latest one's
 * state can be checked.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.player

import android.Manifest
import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.model.EntryContent
import app.model.type.ContentType
import app.ui.home.HomeTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo
import org.robolectric.shadows.util.DataSource
import recorder.AudioRecorder
import java.io.File
import java.time.Duration

/**
 * A clip recorded from the editor's Add audio (the record sheet), stopped, saved into the entry at
 * the cursor, played in the editor, and played back in the reader once the entry is saved.
 */
class AudioRecordPlaybackTest : HomeTestBase() {
    /**
     * Waits up to ten seconds for any node with the given content description.
     */
    private fun waitForDescription(description: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription(description).fetchSemanticsNodes().isNotEmpty() }

    /** Lets [ms] pass on the main looper's clock (the recorder's and the player's tickers run on it). */
    private fun pass(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        // Lets composition catch up with whatever the advanced tickers changed.
        compose.waitForIdle()
    }

    @Test
    fun recordsAClipIntoTheEntryAndPlaysItBack() {
        // Grants RECORD_AUDIO up front on the shadow application, so the record sheet finds it
        // already held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val players = mutableListOf<ShadowMediaPlayer>()
        // Every player created from here on is collected, so players.last() is the one behind the
        // latest Play tap.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        launchHome(entry("Morning walk", "").copy(contents = listOf(EntryContent(type = ContentType.Text, text = "<p>Along the river</p>"))))
        waitForText("Morning walk")
        compose.onNodeWithText("Morning walk").performClick()
        waitForReader()
        compose.onNodeWithContentDescription("Edit").performClick()
        waitForDescription("Add audio")
        pass(1_000)
        // Index 1 is the second editable node on the editor screen, and the text goes into it
        // before the cursor is placed.
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(" by the water")
        // The cursor goes where the block is tapped: the clip comes in there.
        compose.onAllNodes(hasSetTextAction())[1].performClick()

        compose.onNodeWithContentDescription("Add audio").performClick()
        waitForText("Record")
        compose.onNodeWithText("Record").performClick()
        waitForText("Pause")
        // 1.5 s on the looper clock is what makes the recorder's elapsed time read 0:01.
        pass(1_500)
        waitForText("0:01")
        compose.onNodeWithText("Stop").performClick()
        waitForText("Save")
        compose.onNodeWithText("Save").performClick()

        // Played in the editor.
        ShadowMediaPlayer.setMediaInfoProvider { MediaInfo(3_000, 0) }
        waitForDescription("Play/Pause")
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        pass(1_200)
        // The player's clip (3 s) at its position.
        waitForText("0:03")
        waitForText("0:01")
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        compose.waitForIdle()
        assertEquals(ShadowMediaPlayer.State.PAUSED, players.last().state)

        compose.onNodeWithContentDescription("Save").performClick()
        waitForReader()
        val saved = runBlocking { GlobalContext.get().get<CyveNixRepository>().getAllEntries().first().single() }
        // The clip was inserted at the cursor and split the one text block in two around it.
        assertEquals(listOf(ContentType.Text, ContentType.Audio, ContentType.Text), saved.contents.map { it.type })
        val clip = saved.contents[1].audio!!
        // The path doubles as the failure message; the clip must be stored under audios/ and last
        // at least the 1 s that had passed while recording.
        assertTrue(clip.path, clip.path.startsWith("audios/") && clip.duration >= 1_000)

        // Played back in the reader, to its end.
        waitForDescription("Play/Pause")
        compose.onNodeWithContentDescription("Play/Pause").performClick()
        pass(1_200)
        // The player's clip (3 s) at its position.
        waitForText("0:03")
        waitForText("0:01")
        // The reader's player was given the saved clip's file as its data source.
        assertEquals(DataSource.toDataSource(clipFile(clip.path)), players.last().dataSource)
        assertEquals(ShadowMediaPlayer.State.STARTED, players.last().state)
        // 1.2 s plus 2 s makes 3.2 s, past the 3 s duration, so the player has completed.
        pass(2_000)
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.last().state)
    }

    @Test
    fun recordingAgainReleasesTheRecorderBefore() {
        val dir = ApplicationProvider.getApplicationContext<Application>().cacheDir
        val recorder = AudioRecorder()
        recorder.startRecording(File(dir, "first.3gp").path)
        // Keeps a reference to the first MediaRecorder so its state can be checked after it has
        // been replaced.
        val first = recorder.recorder!!
        recorder.startRecording(File(dir, "second.3gp").path)
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(first).state)
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder.recorder!!).state)
        // Stops the second recording so the shadow recorder is not left recording.
        recorder.stop()
    }
}
