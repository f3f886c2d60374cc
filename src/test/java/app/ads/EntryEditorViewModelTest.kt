/*
 * Tests the entry editor view model from Koin, with no screen, through new entries, blank drafts,
 * edits, process recreation and new-alarm actions. Each test gets a loaded model from editor() and
 * sets the title and blocks through their rich-text states. It sets mood, date and tags, calls
 * buildEntry before saveEntry and reads the result back from the repository. The SavedStateHandle
 * passed in carries the entry id, the alarm request or a restored session.
 */
package app.ads

import android.app.AlarmManager
import android.content.Context
import android.os.Looper
import com.prirelia.navigation.AlarmType
import androidx.lifecycle.SavedStateHandle
import app.model.AudioInfo
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import entity.TagEntity
import app.data.dao.ItemObserver
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Shadows.shadowOf
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class EntryEditorViewModelTest : AppTestBase() {
    /**
     * A getter, so the global Koin container is looked up on every use rather than once when the
     * test instance is made.
     */
    private val koin get() = GlobalContext.get()

    private fun editor(handle: SavedStateHandle = SavedStateHandle()): EntryEditorViewModel {
        val vm = koin.get<EntryEditorViewModel> { parametersOf(handle, null) }
        awaitLoaded(vm)
        return vm
    }

    /**
     * Polls up to 200 times. Each round runs the work queued on Robolectric's main looper and
     * returns as soon as contents are initialized, else sleeps 10 ms, so it gives up after about
     * two seconds of sleeping.
     */
    private fun awaitLoaded(vm: EntryEditorViewModel) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (vm.isContentsInitialized()) return
            Thread.sleep(10)
        }
        error("editor did not load")
    }

    /** The text block's field as the writing surface makes it (seeded with the block's text). */
    private fun EntryEditorViewModel.textOf(index: Int) =
        contents.value.filter { it.type == ContentType.Text }[index].let { getContentForId(it.id, it.text.orEmpty()) }.richTextState

    @Test
    fun writesNewEntryWithFormattedBlocksMoodDateAndTags() = runBlocking {
        val tagIds = koin.get<ItemObserver>().insertAll(listOf(TagEntity(0, "work"), TagEntity(0, "family")))
        val vm = editor()
        vm.getTitleState().value!!.richTextState.setHtml("<p>My day</p>")
        vm.textOf(0).setHtml("<p><b>Bold</b> start</p>")
        // textOf(1) is read only after the clip is added, the test expecting a second text block
        // to follow the clip.
        vm.addAudio(AudioInfo(path = "a.3gp", duration = 1000))
        vm.textOf(1).setHtml("<p><i>Italic</i> end</p>")
        vm.setMoodId(4)
        vm.setDate(Instant.parse("2024-03-05T10:00:00Z"))
        val tags = vm.getAvailableTags().first()
        assertEquals(listOf("work", "family"), tags.map { it.name })
        tags.forEach(vm::addTag)
        // Every saveEntry in these tests comes after a buildEntry call.
        vm.buildEntry()
        vm.saveEntry(isDraft = false, force = false)

        val id = vm.entryIdStateFlow.value!!
        val saved = koin.get<CyveNixRepository>().getEntry(id).first()!!
        assertTrue(saved.title, saved.title.contains("My day"))
        val texts = saved.contents.filter { it.type == ContentType.Text }.map { it.text.orEmpty() }
        assertTrue(texts[0], texts[0].contains("<b>Bold</b>"))
        assertTrue(texts[1], texts[1].contains("<i>Italic</i>"))
        assertEquals(4, saved.mood.id)
        // The ids insertAll returns are converted with toInt to compare with the saved tags' ids,
        // as sets so that order does not count.
        assertEquals(tagIds.map { it.toInt() }.toSet(), saved.tags.map { it.id }.toSet())
        assertEquals(1, saved.audios.size)
        assertEquals(false, saved.isDraft)
    }

    @Test
    fun blankDraftIsNotSavedUnlessForced() = runBlocking {
        val vm = editor()
        vm.buildEntry()
        // A blank draft saved without force writes nothing, so the count stays 0; the same call
        // with force writes one entry.
        vm.saveEntry(isDraft = true, force = false)
        val repository = koin.get<CyveNixRepository>()
        assertEquals(0, repository.getEntryCount().first())
        vm.saveEntry(isDraft = true, force = true)
        assertEquals(1, repository.getEntryCount().first())
    }

    @Test
    fun editsAnExistingEntry() = runBlocking {
        val first = editor()
        first.getTitleState().value!!.richTextState.setHtml("<p>Draft title</p>")
        first.textOf(0).setHtml("<p>Some text</p>")
        first.buildEntry()
        first.saveEntry(isDraft = false, force = false)
        val id = first.entryIdStateFlow.value!!

        // Putting "entryId" in the handle makes the new model load the saved entry, which the next
        // asserts check before anything is edited.
        val second = editor(SavedStateHandle(mapOf("entryId" to id)))
        assertTrue(second.getTitleState().value!!.richTextState.toHtml().contains("Draft title"))
        assertTrue(second.textOf(0).toHtml().contains("Some text"))
        second.getTitleState().value!!.richTextState.setHtml("<p>Final title</p>")
        second.setMoodId(2)
        second.buildEntry()
        second.saveEntry(isDraft = false, force = false)

        val repository = koin.get<CyveNixRepository>()
        // Still one entry: the second save updated the loaded entry rather than adding another.
        assertEquals(1, repository.getEntryCount().first())
        val saved = repository.getEntry(id).first()!!
        assertTrue(saved.title, saved.title.contains("Final title"))
        assertEquals(2, saved.mood.id)
        assertTrue(saved.contents.single().text!!.contains("Some text"))
    }

    @Test
    fun restoresTheSessionAfterTheProcessIsRecreated() = runBlocking {
        val handle = SavedStateHandle()
        val before = editor(handle)
        before.getTitleState().value!!.richTextState.setHtml("<p>Unsaved</p>")
        before.textOf(0).setHtml("<p><u>Kept</u></p>")
        before.setMoodId(5)
        // saveState bundles what the handle holds, as on process death; createHandle rebuilds a
        // handle from that bundle for the second model.
        val saved = handle.savedStateProvider().saveState()

        val after = editor(SavedStateHandle.createHandle(saved, null))
        assertEquals(before.entryIdStateFlow.value, after.entryIdStateFlow.value)
        assertTrue(after.getTitleState().value!!.richTextState.toHtml().contains("Unsaved"))
        assertTrue(after.textOf(0).toHtml().contains("<u>Kept</u>"))
        assertEquals(5, after.moodStateFlow.value!!.id)
        // The restored session came only from the handle; nothing was written to the repository.
        assertEquals(0, koin.get<CyveNixRepository>().getEntryCount().first())
    }

    @Test
    fun newAlarmActionSchedulesTheAlarmOnce() {
        // "alarmType" and "alarmId" in the handle make the model expose a pending action of type
        // NEW_ALARM.
        val vm = editor(SavedStateHandle(mapOf("alarmType" to "NEW_ALARM", "alarmId" to 7)))
        val action = vm.latestAction!!
        assertEquals(AlarmType.NEW_ALARM, action.type)
        // Called twice with the same id; the shadow AlarmManager must then hold one alarm, and the
        // pending action must be cleared.
        vm.scheduleAlarmForNewEntry(action.id)
        vm.scheduleAlarmForNewEntry(action.id)
        val alarms = shadowOf(koin.get<Context>().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertEquals(1, alarms.size)
        assertNull(vm.latestAction)
    }
}
