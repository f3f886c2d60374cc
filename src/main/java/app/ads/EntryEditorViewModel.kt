/*
 * Holds the whole state of one journal entry in the editor and turns it back into an EntryDM for
 * saving. Entry fields live in MutableStateFlows and the title in a rich-text field. Each text
 * block's live text lives in a snapshot map of rich-text fields keyed by content id, while
 * contentsFlow keeps the ordered blocks. At construction it starts its observers and readies an
 * interstitial. It then either restores a session saved with the screen's state or loads the entry
 * named by the navigation arguments, or a new one. Media and audio inserts split a text block at
 * the cursor, and removals merge neighbouring text blocks again. buildEntry gathers the live
 * fields, stickers and media into entryFlow, which saveEntry writes. Ad gating, analytics logging
 * and alarm scheduling for new entries sit alongside.
 */
package app.ads

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.enums.DefinedRewards
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.enums.toRewardId
import com.prirelia.core.domain.models.CyveNixAdConfiguration
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.repository.CyveNixRepository
import com.mohamedrejeb.richeditor.model.RichTextState
import app.factory.SpeechToTextUseCase
import app.premium.NoteSettings
import app.editor.PurchaseTracker
import app.editor.state.EditorTextField
import app.editor.state.PendingSticker
import app.editor.state.SpanStyleState
import app.events.EntryEvents
import app.guided.GuidedWriting
import app.mappers.aspectRatio
import app.guided.maxWidth
import app.guided.minWidth
import app.model.AudioInfo
import app.model.EditorPreferences
import app.model.EntryContent
import app.model.EntryFormat
import app.model.ImageInfo
import model.StickerData
import app.model.screenWidth
import app.model.type.ContentType
import app.platform.currentScreenMetrics
import app.repository.NoteIndex
import app.repository.NoteSaver
import app.repository.ShowPaywallUseCase
import app.settings.Counter
import app.settings.store.EditorSettingsStore
import app.source.CombinedDataSource
import app.ui.units.DensityUnits
import app.ui.units.ScreenMetrics
import app.session.AppDependencies
import app.interstitial.AdDisplay
import app.data.AdRepository
import app.state.AdLoadState
import app.sticker.ui.StickerController
import app.editor.domain.models.StickerMapper
import app.sticker.data.StickerRecord
import app.util.isBlankEntry
import app.util.toAnnotatedString
import app.util.toArgbInt
import app.util.toDateString
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.atTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.getString
import kotlin.random.Random
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import app.context.AppContextHolder
import backgrounds.backgroundColor
import com.prirelia.navigation.ALARM_HAS_BEEN_SCHEDULED_ARGUMENT
import com.prirelia.navigation.AlarmType
import com.prirelia.core.editor.domain.models.EntryFormat as EditorEntryFormat

/**
 * The constructor dependencies are used by what they do here. getIfUserPremiumUseCase's observe()
 * gives the premium flag. cyveNixRepository stores entries, tags, stickers and ad limits.
 * editorRepository gives editor preferences. analyticRepository receives the log events.
 */
@OptIn(ExperimentalTime::class, ExperimentalUuidApi::class)
class EntryEditorViewModel(
    private val getIfUserPremiumUseCase: NoteSettings,
    val cyveNixRepository: CyveNixRepository,
    val editorRepository: PurchaseTracker,
    private val adRepository: AdRepository,
    val analyticRepository: EditorSettingsStore,
    private val streakRecordUseCase: NoteSaver,
    private val fetchAdConfigUseCase: NoteIndex,
    private val speechToTextUseCase: SpeechToTextUseCase,
    private val savedStateHandle: SavedStateHandle,
    private val showPaywallUseCase: ShowPaywallUseCase,
    private val rateUsRepository: CombinedDataSource,
) : ViewModel() {

    /**
     * The coroutine of the latest loadEntry. A new load or a restored session cancels it, and
     * loadEntryAndContents joins it so its caller resumes only once the entry is in the editor.
     */
    private var bootJob: Job? = null
    var isDirty: Boolean = false
    /**
     * Set to true only by initTitleField and never reset here. restoreEditorSessionIfNeeded reads
     * it through isContentsInitialized to skip restoring over an editor that is already filled.
     */
    var isInitialized: Boolean = false

    /**
     * Taken from the app-wide dependency holder rather than the constructor. It loads the
     * interstitial and reports whether one is ready.
     */
    private val adDisplay: AdDisplay = AppDependencies.instance.adDisplay

    // ===== NAV ARGUMENT NORMALIZATION =====
    private var entryId: Int? = savedStateHandle.get<Int>("entryId")
        ?: savedStateHandle.get<Int>("savedEntryId")

    /**
     * Epoch milliseconds of the date the editor was opened for. LocalDate.parse throws when the
     * "date" string is not an ISO day. 0 means no date was given, and initialDate then uses the
     * current moment.
     */
    private val entryDate: Long = savedStateHandle.get<Long>("entryDate")
        // The calendar's day (EditorNav.date, yyyy-MM-dd) at the current time of day.
        ?: savedStateHandle.get<String>("date")?.let { day ->
            val zone = TimeZone.currentSystemDefault()
            // The day comes from the argument and the hour, minute and second from the system
            // clock, both taken in the default time zone.
            LocalDate.parse(day).atTime(Clock.System.now().toLocalDateTime(zone).time).toInstant(zone).toEpochMilliseconds()
        }
        ?: 0L

    /**
     * -1 means no mood was chosen before opening, and a new entry then starts with mood 1.
     */
    val emojiId: Int = savedStateHandle.get<Int>("emojiId")
        ?: -1

    /**
     * -1 means no prompt. Any other value is looked up among GuidedWriting.entries by id, and an
     * unknown id also gives no prompt.
     */
    private val guidedWritingId: Int = savedStateHandle.get<Int>("guidedWritingId")
        ?: -1

    // ===== EDITOR STATE =====

    private val editorContentMap: SnapshotStateMap<String, EditorTextField> = mutableStateMapOf()
    /**
     * Null until initTitleField builds it. While null, insertTextIntoTitle does nothing and
     * buildEntry writes an empty title.
     */
    private val titleState: MutableState<EditorTextField?> = mutableStateOf(null)
    /**
     * 1 until loadEditorTheme reads the theme from the stored preferences.
     */
    private val themeIdState: MutableState<Int> = mutableStateOf(1)
    private val isSavingState: MutableState<Boolean> = mutableStateOf(false)
    /**
     * Fixed at construction. It is the date of a new entry and the fallback alarm time when
     * entryDateFlow is still null.
     */
    private val initialDate: Instant = Instant.fromEpochMilliseconds(
        if (entryDate == 0L) Clock.System.now().toEpochMilliseconds() else entryDate
    )
    /**
     * The entry being edited. It is null before loading, after setEntryId, after takeCurrentEntry
     * and when the stored entry is missing. buildEntry then returns null and saveEntry does
     * nothing.
     */
    private val entryFlow = MutableStateFlow<EntryDM?>(null)
    val entryFlowStateFlow: StateFlow<EntryDM?> = entryFlow.asStateFlow()
    /**
     * Title HTML. It is read by initTitleField and refreshed from the live title field only when
     * buildEntry runs.
     */
    private val titleFlow = MutableStateFlow("")
    val titleStateFlow: StateFlow<String> = titleFlow.asStateFlow()
    /**
     * buildEntry reads this with !!, so it has to be set whenever entryFlow holds an entry.
     * loadEntry and restoreEditorSessionIfNeeded always set both together.
     */
    private val entryIdFlow = MutableStateFlow<Int?>(null)
    val entryIdStateFlow: StateFlow<Int?> = entryIdFlow.asStateFlow()
    /**
     * Null until an entry is loaded or restored. setDate and setHourAndMinute change nothing while
     * it is null.
     */
    private val entryDateFlow = MutableStateFlow<Instant?>(null)
    val entryDateValueFlow: StateFlow<Instant?> = entryDateFlow.asStateFlow()
    /**
     * addTag keeps ids unique in this list.
     */
    private val selectedTagsFlow = MutableStateFlow<List<TagDM>>(emptyList())
    val selectedTags: StateFlow<List<TagDM>> = selectedTagsFlow.asStateFlow()
    private val moodFlow = MutableStateFlow<MoodDM?>(null)
    val moodStateFlow: StateFlow<MoodDM?> = moodFlow.asStateFlow()
    private val backgroundFlow = MutableStateFlow<BackgroundDM?>(null)
    val backgroundStateFlow: StateFlow<BackgroundDM?> = backgroundFlow.asStateFlow()
    private val entryFormatFlow = MutableStateFlow<EntryFormat?>(null)
    val entryFormatStateFlow: StateFlow<EntryFormat?> = entryFormatFlow.asStateFlow()
    private val spanStyleFlow = MutableStateFlow(SpanStyleState())
    val spanStyleStateFlow: StateFlow<SpanStyleState> = spanStyleFlow.asStateFlow()
    /**
     * Starts as mood 1 for new entries. A loaded or restored entry replaces it with its own list.
     */
    private val moodIdsFlow = MutableStateFlow(listOf(1))
    private val moodIds: StateFlow<List<Int>> = moodIdsFlow.asStateFlow()
    /**
     * Ordered blocks of the entry. It starts as a single empty text block. A text block's text
     * here is only a snapshot, because the live text is in editorContentMap under the same id. The
     * snapshot is refreshed by buildEntry, updateTextContent, setTextContent and the split and
     * merge operations.
     */
    private val contentsFlow = MutableStateFlow(listOf(EntryContent(type = ContentType.Text, text = "")))
    val contents: StateFlow<List<EntryContent>> = contentsFlow.asStateFlow()
    /**
     * Set from a loaded entry. buildEntry takes the stickers from stickerController, not from this
     * flow.
     */
    private val stickersFlow = MutableStateFlow<List<StickerRecord>>(emptyList())
    private val stickers: StateFlow<List<StickerRecord>> = stickersFlow.asStateFlow()
    /**
     * Images picked but not placed yet. null means there are none.
     */
    private val pendingImagesFlow = MutableStateFlow<ArrayList<ImageInfo>?>(null)
    val pendingImagesStateFlow: StateFlow<ArrayList<ImageInfo>?> = pendingImagesFlow
    private val reservedMediaFlow = MutableStateFlow<Any?>(null)
    private val reservedMedia: StateFlow<Any?> = reservedMediaFlow
    /**
     * A recorded clip waiting to be placed. null means there is none.
     */
    private val pendingAudioFlow = MutableStateFlow<AudioInfo?>(null)
    val pendingAudioStateFlow: StateFlow<AudioInfo?> = pendingAudioFlow.asStateFlow()
    /**
     * Kept current by observeEditorState.
     */
    private val editorPreferencesFlow = MutableStateFlow<EditorPreferences?>(null)
    val editorPreferencesStateFlow: StateFlow<EditorPreferences?> = editorPreferencesFlow.asStateFlow()
    /**
     * Mirrors the premium flag for as long as observeStickers' collector runs.
     */
    private val isPremiumFlow = MutableStateFlow(false)
    val isPremiumStateFlow: StateFlow<Boolean> = isPremiumFlow.asStateFlow()
    val speechToTextState = speechToTextUseCase.state
    /**
     * Last cursor request as a pair of content id and character position. moveCursor drops a
     * request equal to the one already held.
     */
    private val cursorRequestFlow = MutableStateFlow<Pair<String?, Int>?>(null)
    /**
     * The controller is created on the first read of stickerController. In this class that first
     * read comes at the latest during construction, through a restored session or loadEntry.
     */
    private val stickerStateHolder = lazy {
        // The editor's stickers are selected, moved, turned, scaled, flipped and removed.
        StickerController(enabled = true)
    }
    /**
     * Filled by loadSavedStickers.
     */
    private val savedStickersFlow = MutableStateFlow<List<StickerData>>(emptyList())
    val savedStickersStateFlow: StateFlow<List<StickerData>> = savedStickersFlow.asStateFlow()

    // Stickers that could not be placed yet because the sticker layer had no size
    private val pendingStickers = ArrayList<PendingSticker>()
    /**
     * Read once at construction. moveImage clamps against this width, so a later change of screen
     * size is not seen here.
     */
    private val screenMetrics: ScreenMetrics = currentScreenMetrics()
    /**
     * Every image of the content list in block order. It is collected eagerly, so it is empty only
     * until the first mapping runs.
     */
    val imagesFlow: StateFlow<List<ImageInfo>> = contents
        .map { list -> list.mapNotNull { it.image } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    private val dialogFlow = MutableStateFlow<DialogState?>(null)
    val dialogStateFlow: StateFlow<DialogState?> = dialogFlow
    /**
     * Set to true for a new entry so the screen can focus the title. setShouldFocusTitle clears
     * it.
     */
    private val shouldFocusTitleState = mutableStateOf(false)
    val shouldFocusTitle: Boolean get() = shouldFocusTitleState.value
    /**
     * Every audio clip of the content list in block order, kept current eagerly like imagesFlow.
     */
    val entryAudios: StateFlow<List<AudioInfo>> = contents
        .map { list -> list.mapNotNull { it.audio } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /** The writing surface's format: the entry's font, size and alignment on its background's colour. */
    val entryFormat: StateFlow<EditorEntryFormat?> = combine(entryFormatFlow, backgroundFlow) { format, background ->
        format?.let { EditorEntryFormat(it.font, it.textSize, it.textAlign, backgroundColor(background?.id ?: 0)) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Properties declared below this block, such as adLoadState and premiumCheckedLazy, are not
     * yet initialised while it runs, so nothing called here may touch them directly. The session
     * check has to come before loadEntry, so that a restored session replaces the database load.
     */
    init {
        observeStickers()
        loadEditorTheme()
        loadInterstitialAd()
        // The session is saved with the state of the screen; after the process was recreated it
        // is restored instead of loading the entry again.
        savedStateHandle.setSavedStateProvider(EDITOR_SESSION_KEY) {
            // Runs every time the screen's state is saved. Because it calls buildEntry, each save
            // also rewrites entryFlow, titleFlow and the text snapshots from the live fields. A
            // null entry stores a null string.
            bundleOf(EDITOR_SESSION_KEY to buildEntry()?.toSessionJson())
        }
        // isInitialized is still false here. The result therefore only depends on whether the
        // handle holds a session, and loadEntry runs when it does not.
        if (!restoreEditorSessionIfNeeded(savedStateHandle, shouldForceRestore = false)) {
            loadEntry()
        }
        // Started last. Its collector runs on Default for the life of the view model.
        observeEditorState()
    }

    /**
     * Asked at most once, on the first isPremiumChecked call. Later changes are not seen.
     */
    private val premiumCheckedLazy = lazy { editorRepository.isPremiumChecked() }

    val stickerController: StickerController
        get() = stickerStateHolder.value

    /**
     * Observes the premium state of the user
     */
    private fun observeStickers() {
        // The collector runs until viewModelScope is cancelled, and each emitted flag replaces the
        // previous one.
        viewModelScope.launch {
            getIfUserPremiumUseCase.observe().collect {
                isPremiumFlow.value = it
            }
        }
    }

    /**
     * Only the first preferences value is used, so a theme changed while the editor is open does
     * not reach themeIdState through this method.
     */
    private fun loadEditorTheme() {
        viewModelScope.launch {
            setThemeId(editorRepository.getEditorPreferences().first().themeId)
        }
    }

    /**
     * Premium status is checked once per call. Premium users never load an interstitial from here.
     */
    fun loadInterstitialAd() {
        viewModelScope.launch {
            if (!isUserPremium()) {
                Dispatchers.Main
                adDisplay.loadInterstitial()
            }
        }
    }

    /**
     * Loads entry by ID or prepares state for a new entry
     */
    fun loadEntry() {
        // Cancelling first keeps an earlier, slower load from writing its entry over the one asked
        // for now.
        bootJob?.cancel()
        // Runs on Default. The flows are written from that thread, and only the sticker controller
        // is touched on the main thread below.
        bootJob = viewModelScope.launch(Dispatchers.Default) {
            // The preferred font and background are read on every load but are only used when a
            // new entry is prepared.
            val preferences = editorRepository.getEditorPreferences().first()
            val font = cyveNixRepository.getFont(preferences.fontId).first() ?: FontDM()
            val background = cyveNixRepository.getBackground(preferences.backgroundId).first()
            // Both null and -1 mean there is no stored entry to open. -1 is what
            // loadEntryAndContents passes when the handle has no id.
            if (entryId != null && entryId != -1) {
                val entry = cyveNixRepository.getEntry(entryId!!).first()
                // A missing stored entry leaves entryFlow null and the other flows as they were.
                // Only the title field is built, so the editor still counts as initialised.
                if (entry == null) {
                    initTitleField()
                    return@launch
                }
                entryIdFlow.value = entryId
                entryFlow.value = entry
                titleFlow.value = entry.title
                entryDateFlow.value = entry.date
                moodFlow.value = MoodDM(entry.mood.id)
                backgroundFlow.value = entry.background
                // The stored colour goes through toArgbInt before it becomes the format's colour.
                entryFormatFlow.value = EntryFormat(entry.font, entry.textSize, entry.textAlign, entry.color.toArgbInt())
                stickersFlow.value = entry.stickers
                moodIdsFlow.value = entry.moodIds
                selectedTagsFlow.value = entry.tags
                contentsFlow.value = entry.contents
                println(
                    "EDIT LOAD: entry=" + entry.id + " dbStickerCount=" + entry.stickers.size + " controllerBefore="
                        + stickerController.stickers.size
                )
                // Main.immediate switches to the main thread, without a further dispatch when
                // already on it, before the controller's stickers are replaced.
                withContext(Dispatchers.Main.immediate) {
                    stickerController.loadStickers(entry.stickers)
                }
                initTitleField()
                return@launch
            }
            // A new entry gets a random id and a draft EntryDM. It only reaches storage when
            // saveEntry upserts it.
            val newEntryId = Random.nextInt()
            entryIdFlow.value = newEntryId
            entryFlow.value = EntryDM(id = newEntryId, date = initialDate, isDraft = true)
            entryDateFlow.value = initialDate
            moodFlow.value = MoodDM(if (emojiId != -1) emojiId else 1)
            backgroundFlow.value = background
            // New entries start in the preferred font at medium size, left aligned, in black.
            entryFormatFlow.value = EntryFormat(font, TextSize.MEDIUM, TextAlign.LEFT, Color.Black.toArgb())
            shouldFocusTitleState.value = true
            // Only a new entry gets a guided prompt.
            if (guidedWritingId != -1) {
                val guidedWriting = GuidedWriting.entries.firstOrNull { it.id == guidedWritingId }
                if (guidedWriting != null) {
                    // Prefill the first text block with the guided writing prompt
                    val prompt = getString(guidedWriting.title)
                    val contentList = contentsFlow.value.toMutableList()
                    // With the default content list the first text block is at index 0. Its text
                    // becomes the prompt's resolved string.
                    val index = contentList.indexOfFirst { it.type == ContentType.Text }
                    if (index != -1) {
                        contentList[index] = contentList[index].copy(text = prompt)
                    }
                    contentsFlow.value = contentList
                }
            }
            initTitleField()
        }
    }

    /**
     * Each call replaces the title field with a new one built from titleFlow's HTML, with a fresh
     * focus requester. A field built before the title was loaded does not keep its text.
     */
    fun initTitleField() {
        val richTextState = RichTextState()
        richTextState.setHtml(titleFlow.value)
        titleState.value = EditorTextField(richTextState, FocusRequester(), BringIntoViewRequester())
        isInitialized = true
    }

    /**
     * Observes editor preferences from the editor repository
     */
    fun observeEditorState() {
        // Each value replaces editorPreferencesFlow. Construction calls this once.
        viewModelScope.launch(Dispatchers.Default) {
            editorRepository.getEditorPreferences().collect {
                editorPreferencesFlow.value = it
            }
        }
    }

    /**
     * Each call launches another collector, and none of them is cancelled here before the view
     * model is cleared.
     */
    fun loadSavedStickers() {
        viewModelScope.launch {
            cyveNixRepository.getSavedStickers().collect {
                savedStickersFlow.value = it
            }
        }
    }

    // State Accessors
    fun getTitleState(): MutableState<EditorTextField?> = titleState
    /**
     * Returns the live snapshot map itself, not a copy, so composables that read it recompose when
     * fields are added.
     */
    fun getEditorContents(): Map<String, EditorTextField> = editorContentMap
    fun isSaving(): Boolean = isSavingState.value
    fun getThemeId(): Int = themeIdState.value

    private fun setThemeId(value: Int) {
        themeIdState.value = value
    }

    /**
     * setSaving does the same thing.
     */
    fun updateSavingState(value: Boolean) {
        isSavingState.value = value
    }

    fun setSaving(value: Boolean) {
        updateSavingState(value)
    }

    /**
     * entryFlow is cleared first so that buildEntry and saveEntry see no entry while the new one
     * loads. contentsFlow and editorContentMap are not cleared here.
     */
    fun setEntryId(value: Int) {
        entryFlow.value = null
        entryId = value
        loadEntry()
    }

    fun isPremiumChecked(): Boolean = premiumCheckedLazy.value

    fun hasPendingStickers(): Boolean = pendingStickers.isNotEmpty()

    /**
     * Flush all pending stickers once the sticker layer has a size
     * @param scrollState Current scroll state for position calculation
     * @param viewportSize Size of the visible editor area
     */
    fun setStickerFlush(
        scrollState: ScrollState,
        viewportSize: IntSize
    ) {
        println("Flushing Pending stickers")
        // Every pending sticker is placed against the same current scroll and viewport. addSticker
        // only re-queues when the layer has no size, which the check below rules out, so the list
        // does not change while it is being iterated.
        if (pendingStickers.isNotEmpty()) {
            val layerSize = stickerController.layerSize
            if (layerSize.width != 0 && layerSize.height != 0) {
                for (pending in pendingStickers) {
                    addSticker(
                        pending.data,
                        scrollState.value.toFloat(),
                        viewportSize.height.toFloat(),
                        pending.position,
                        pending.scale,
                        pending.rotation
                    )
                }
                // Cleared only after every pending sticker was placed. With a zero-sized layer
                // they stay queued for the next call.
                pendingStickers.clear()
            }
        }
    }

    /**
     * Add a sticker, centered in the visible area unless a position is given,
     * and kept inside the sticker layer
     * @param sticker Sticker data
     * @param scrollPosition Current scroll position
     * @param viewportHeight Height of the visible editor area
     */
    fun addSticker(
        sticker: StickerData,
        scrollPosition: Float,
        viewportHeight: Float,
        position: Offset? = null,
        scale: Float = 1f,
        rotation: Float = 0f
    ) {
        // The layer size gates placement. A zero width or height means the layer has not been
        // measured yet.
        val layerSize = stickerController.layerSize
        // Before the layer has a size the sticker waits; setStickerFlush places it.
        if (layerSize.width == 0 || layerSize.height == 0) {
            pendingStickers.add(PendingSticker(sticker, position, scale, rotation))
            return
        }
        // Half the side of a 128 dp sticker at this scale. For example, if 128 dp is 256 px, a
        // scale of 1 gives 128 px.
        val halfStickerSizePx = DensityUnits.dpToPx(128f) * scale / 2f
        // By default the centre is the middle of what is visible. With a layer width of 1080, a
        // scroll of 2000 and a viewport height of 1600, that is (540, 2800).
        val center = position ?: Offset(layerSize.width / 2f, scrollPosition + viewportHeight / 2f)
        // Keeps the whole sticker inside the layer. With half 128 and width 1080, x stays within
        // 128..952. With a width of 200 the upper bound would be 72, so coerceAtLeast lifts it to
        // 128 and x becomes 128.
        val x = center.x.coerceIn(halfStickerSizePx, (layerSize.width - halfStickerSizePx).coerceAtLeast(halfStickerSizePx))
        // The same clamp vertically. With half 128 and a layer height of 2500, a centre y of 2800
        // becomes 2372.
        val y = center.y.coerceIn(halfStickerSizePx, (layerSize.height - halfStickerSizePx).coerceAtLeast(halfStickerSizePx))

        stickerController.addSticker(
            data = sticker,
            at = Offset(x, y),
            scale = scale,
            rotation = rotation,
        )
    }

    /**
     * Fresh random UUID text for each new content block, used as its key in contentsFlow and
     * editorContentMap.
     */
    fun newContentId(): String = Uuid.random().toString()

    suspend fun getAdConfig(): CyveNixAdConfiguration = fetchAdConfigUseCase.fetchAdConfig()

    /**
     * Emits again whenever the catalog or the selection changes. Tags already selected are matched
     * by id and left out.
     */
    fun getAvailableTags(): Flow<List<TagDM>> =
        combine(cyveNixRepository.getAllTags().flowOn(Dispatchers.Default), selectedTags) { allTags, selected ->
            allTags.filter { tag -> selected.none { it.id == tag.id } }
        }

    suspend fun getEntry(id: Int): EntryDM? =
        cyveNixRepository.getEntry(id).flowOn(Dispatchers.Default).first()

    suspend fun getEntryCount(): Int = withContext(Dispatchers.Default) {
        cyveNixRepository.getEntryCount().first()
    }

    suspend fun isUserPremium(): Boolean = withContext(Dispatchers.Default) {
        getIfUserPremiumUseCase.observe().first()
    }

    /**
     * True when the earned rewards include the entry-ad reward, and that lets the entry be saved
     * without an interstitial.
     */
    suspend fun hasEntryAdReward(): Boolean = withContext(Dispatchers.Default) {
        cyveNixRepository.getEarnedRewards().first().contains(DefinedRewards.ENTRY_AD.toRewardId())
    }

    /**
     * Each condition is worked out into its own value before they are combined, so every suspend
     * call runs even when an early one is already false.
     */
    suspend fun shouldShowInterstitialAd(): Boolean {
        val isInterstitialReady = adDisplay.isInterstitialReady()
        val isUserNotPremium = !isUserPremium()
        val isWatchedInterNotEnough = Counter.watchedInterstitialCount() < cyveNixRepository.interstitialLimit()
        // The comparison is strict. With a minimum of 3, three entries are not enough and four
        // are.
        val isEntrySizeEnough = getEntryCount() > cyveNixRepository.minEntryCountForAd()
        val canSaveEntryWithoutAd = !hasEntryAdReward()
        val isAdDensityMoreThanNo = getAdConfig().adDensity != AdDensity.NO
        val willShowPaywall = showPaywallUseCase.shouldShow()
        val lastRateCount = rateUsRepository.observeItems().first()
        println("isInterstitialReady : $isInterstitialReady")
        println("isUserNotPremium : $isUserNotPremium")
        println("isWatchedInterNotEnough : $isWatchedInterNotEnough")
        println("isEntrySizeEnough : $isEntrySizeEnough")
        println("canSaveEntryWithoutAd : $canSaveEntryWithoutAd")
        println("isAdDensityMoreThanNo : $isAdDensityMoreThanNo")
        println("willShowPaywall : $willShowPaywall")
        println("lastRateCount : $lastRateCount")
        // Every condition must hold. A last rate count of 0 or less alone keeps the ad from
        // showing.
        return isInterstitialReady && isUserNotPremium && isWatchedInterNotEnough && isEntrySizeEnough &&
            canSaveEntryWithoutAd && isAdDensityMoreThanNo && !willShowPaywall && lastRateCount > 0
    }

    // Ads
    private val adLoadState = MutableStateFlow(AdLoadState.Idle)
    /**
     * null until the first failure. setAdLoadState then counts 1, 2 and so on.
     */
    private val adRetryCount = mutableStateOf<Int?>(null)
    /**
     * Set to true by the rewarded-ad callback in showTagTool, and nothing here sets it back.
     */
    private val tagToolFlow = MutableStateFlow(false)

    /** Whether the tag tool was unlocked by a rewarded ad in this editor. */
    val tagToolStateFlow: StateFlow<Boolean> = tagToolFlow.asStateFlow()

    /**
     * Readies the next ad: the interstitial, when [interstitial] is set and its rules hold now.
     * Rewarded ads are readied by AdStateLoader, so [rewarded] readies nothing here.
     */
    suspend fun prepareAd(rewarded: Boolean, interstitial: Boolean) {
        // Loading is published first, so observers see it while shouldShowInterstitialAd suspends.
        // The interstitial rules are only checked when interstitial is true.
        setAdLoadState(AdLoadState.Loading)
        setAdLoadState(if (interstitial && shouldShowInterstitialAd()) AdLoadState.Ready else AdLoadState.Idle)
    }

    /** Whether the interstitial shows now: the one readied, else when its rules hold. The readied one is used up. */
    suspend fun showAd(): Boolean {
        // A readied ad is used once. The state goes back to Idle before deciding, so the next call
        // checks the rules again.
        val readied = adLoadState.value == AdLoadState.Ready
        setAdLoadState(AdLoadState.Idle)
        val show = readied || shouldShowInterstitialAd()
        // showInterstitial here only launches the interstitial log event. The return value tells
        // the caller whether to show the ad.
        if (show) showInterstitial()
        return show
    }

    /** A failed ad counts as one more try for the tag tool's ad. */
    fun setAdLoadState(state: AdLoadState) {
        // Counts the failure before storing the state. null counts as 0, so the first failure
        // gives 1.
        if (state == AdLoadState.Failed) adRetryCount.value = (adRetryCount.value ?: 0) + 1
        adLoadState.value = state
    }

    fun resetState() {
        // Unlike setAdLoadState(Idle), this bypasses the failure counting.
        adLoadState.value = AdLoadState.Idle
    }

    /** Takes the current entry out of the editor, which clears it (after it was saved). */
    fun takeCurrentEntry(): EntryDM? = entryFlow.value.also { entryFlow.value = null }

    /** The tag tool, unlocked by a rewarded ad: the ad shows, and its reward opens the tool. */
    fun showTagTool() {
        // The rewarded event is logged, and then the ad repository runs the callback, which
        // unlocks the tag tool for the rest of this view model's life.
        showRewarded()
        adRepository.show { tagToolFlow.value = true }
    }

    /** How many times the tag tool's ad could not be had (null before the first). */
    fun retryCountState(): State<Int?> = adRetryCount

    // Dialog Handling
    fun clearDialog() { dialogFlow.value = null }

    /**
     * The dialog is stored first, so the screen sees it. Each kind then only launches its own
     * analytics event.
     */
    fun showDialog(dialog: DialogState) {
        dialogFlow.value = dialog
        when (dialog) {
            DialogState.Rewarded -> showRewarded()
            DialogState.Interstitial -> showInterstitial()
            DialogState.Paywall -> showPaywall()
            is DialogState.Error -> showError()
            DialogState.DeleteEntry -> showDeleteEntry()
            DialogState.DiscardChanges -> showDiscardChanges()
            DialogState.DatePicker -> showDatePicker()
            is DialogState.TagPicker -> showTagPicker()
            DialogState.TimePicker -> showTimePicker()
            is DialogState.MoodPicker -> showMoodPicker()
        }
    }

    /**
     * Each show and log method below launches its analytics call on Default and returns at once
     * without waiting for it.
     */
    fun showRewarded() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logRewardedDialog()
        }
    }

    fun showInterstitial() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logInterstitialDialog()
        }
    }

    fun showPaywall() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logPaywallDialog()
        }
    }

    fun showError() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logErrorDialog()
        }
    }

    /**
     * The date string comes from saveEntry, which logs it before deciding whether to write.
     */
    fun logEntryDate(date: String?) {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logEntrySave(date)
        }
    }

    fun showDeleteEntry() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logDeleteEntryDialog()
        }
    }

    fun logEditorClosed() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logEditorClosed()
        }
    }

    fun showDiscardChanges() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logSaveDialogOnBackButton()
        }
    }

    /**
     * Opening the date picker is logged as a calendar-open event.
     */
    fun showDatePicker() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logCalendarOpen()
        }
    }

    fun logEditorOpened() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logEditorOpened()
        }
    }

    fun showTagPicker() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logTagDialogOpen()
        }
    }

    /**
     * The time picker logs a time-click event and the mood picker a mood-click event.
     */
    fun showTimePicker() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logTimeClick()
        }
    }

    fun showMoodPicker() {
        viewModelScope.launch(Dispatchers.Default) {
            analyticRepository.logMoodClick()
        }
    }

    /**
     * Same rule as loadEntry: null and -1 are not valid ids.
     */
    fun isEntryIdValid(): Boolean = entryId != null && entryId != -1

    /**
     * Matches by id, so a tag object that is equal in id but different in fields is still removed.
     * Nothing is emitted when no tag matches.
     */
    fun removeTag(tagDM: TagDM) {
        val tags = selectedTagsFlow.value.toMutableList()
        val existing = tags.firstOrNull { it.id == tagDM.id }
        if (existing != null && tags.remove(existing)) {
            selectedTagsFlow.value = tags
        }
    }

    /** Adds a tag of that name to the catalog (or takes the one it has) and to the entry. */
    fun createTag(name: String) {
        // The name is trimmed before the repository sees it. addTag then skips the result if a tag
        // with that id is already selected.
        viewModelScope.launch {
            addTag(cyveNixRepository.addTag(name.trim()))
        }
    }

    /**
     * Duplicates by id are ignored without emitting, so calling it twice for one tag adds it once.
     */
    fun addTag(tagDM: TagDM) {
        val tags = selectedTagsFlow.value.toMutableList()
        if (tags.firstOrNull { it.id == tagDM.id } == null) {
            tags.add(tagDM)
            selectedTagsFlow.value = tags
        }
    }

    fun updateBackground(background: BackgroundDM) {
        println("Kim view model OnBgChange ")
        backgroundFlow.value = background
    }

    /**
     * Only the id is kept. Any other fields of the previous MoodDM are dropped.
     */
    fun setMoodId(value: Int) { moodFlow.value = MoodDM(value) }

    fun stopSpeechToText() {
        speechToTextUseCase.stop()
    }

    fun setPendingAudio(audioInfo: AudioInfo) {
        pendingAudioFlow.value = audioInfo
    }

    fun clearPendingAudio() {
        pendingAudioFlow.value = null
    }

    fun setPendingImages(imageInfo: ArrayList<ImageInfo>) {
        pendingImagesFlow.value = imageInfo
    }

    fun clearPendingImages() {
        pendingImagesFlow.value = null
    }

    /**
     * The audio is appended together with an empty text block after it, so writing can continue
     * below. For example, [Text A] becomes [Text A, Audio, Text ""]. The empty block's field is
     * created before the list is published, so it already exists when the list arrives.
     */
    fun addAudio(newAudio: AudioInfo) {
        val contentList = contentsFlow.value.toMutableList()
        contentList.add(EntryContent(id = newContentId(), type = ContentType.Audio, audio = newAudio))
        val emptyText = EntryContent(id = newContentId(), type = ContentType.Text, text = "")
        contentList.add(emptyText)
        getContentForId(emptyText.id, "")
        contentsFlow.value = contentList
    }

    /**
     * Each image becomes its own block, followed by one empty text block. For example, two images
     * turn [Text] into [Text, Image, Image, Text ""].
     */
    fun addImages(newMedia: List<ImageInfo>) {
        val contentList = contentsFlow.value.toMutableList()
        contentList.addAll(newMedia.map { EntryContent(id = newContentId(), type = ContentType.Image, image = it) })
        val emptyText = EntryContent(id = newContentId(), type = ContentType.Text, text = "")
        contentList.add(emptyText)
        getContentForId(emptyText.id, "")
        contentsFlow.value = contentList
    }

    fun setTitle(value: String) { titleFlow.value = value }

    /**
     * Inserts text at the cursor of the given text block, or of the last text block
     */
    fun insertTextIntoContent(contentId: String?, text: String) {
        // Text lands at the cursor of the matching text block, else of the last text block. With
        // no text block at all, a new one holding the text is appended and the cursor goes to its
        // end. Inserting into an existing field changes only the field, and the block's stored
        // text catches up when buildEntry runs.
        contentsFlow.update { current ->
            val contentList = current.toMutableList()
            val index = contentList.indexOfFirst { it.id == contentId && it.type == ContentType.Text }
            if (index == -1) {
                val lastTextIndex = contentList.indexOfLast { it.type == ContentType.Text }
                if (lastTextIndex != -1) {
                    val field = getContentForId(current[lastTextIndex].id)
                    val start = field.richTextState.selection.start
                    field.richTextState.addTextAtIndex(start, text)
                } else {
                    val newContent = EntryContent(id = newContentId(), type = ContentType.Text, text = text)
                    contentList.add(newContent)
                    getContentForId(newContent.id, text)
                    moveCursor(newContent.id, text.length)
                }
            } else {
                val field = getContentForId(current[index].id)
                val start = field.richTextState.selection.start
                field.richTextState.addTextAtIndex(start, text)
            }
            contentList
        }
    }

    /**
     * The image's new left offset is clamped to 0..(screen width − image width). For example, with
     * a screen of 400, an image width of 300, an offset of 50 and a shift of +80, the result is
     * 130 clamped to 100.
     */
    fun moveImage(contentId: String, offset: Int) {
        contentsFlow.update { current ->
            current.map { content ->
                if (content.id == contentId && content.image != null) {
                    val image = content.image ?: return
                    val screenWidth = screenWidth(screenMetrics)
                    var newOffset = 0
                    // When the image is wider than the screen the upper bound falls below 0 and
                    // coerceIn throws. The catch then leaves the offset at 0.
                    try {
                        newOffset = (image.offsetX + offset).coerceIn(0, (screenWidth - image.width).toInt())
                    } catch (e: Exception) {
                    }
                    content.copy(image = image.copy(offsetX = newOffset))
                } else {
                    content
                }
            }
        }
    }

    fun insertTextIntoTitle(text: String) {
        // Without a title field the position is 0, and the insert below does nothing because the
        // field is null.
        val start = titleState.value?.richTextState?.selection?.start ?: 0
        titleState.value?.richTextState?.addTextAtIndex(start, text)
    }

    /**
     * Resizes an image by a percentage; 100 means the maximum width
     */
    fun resizeImage(contentId: String, percent: Int) {
        // The new width is the old width times (percent+100)/100, clamped between the image's min
        // and max widths. 0 keeps the width, and 100 takes the max width directly. For example, a
        // width of 300 at +20 gives 360, and at −50 gives 150 unless the min width is larger.
        // Height follows from the aspect ratio.
        contentsFlow.update { current ->
            current.map { content ->
                if (content.id == contentId && content.image != null) {
                    val image = content.image ?: return
                    val newWidth = if (percent != 0) {
                        if (percent != 100) {
                            (image.width * ((percent + 100.0f) / 100.0f)).coerceIn(image.minWidth(), image.maxWidth())
                        } else {
                            image.maxWidth()
                        }
                    } else {
                        image.width
                    }
                    content.copy(image = image.copy(width = newWidth, height = newWidth / image.aspectRatio()))
                } else {
                    content
                }
            }
        }
    }

    /**
     * Insert recorded audio into the editor text field, splitting the text at the cursor
     */
    fun insertAudioIntoText(focusedTextId: String, newAudio: AudioInfo) {
        // The audio goes after the focused text block, or after the last block when the id is not
        // a text block. The cursor position comes from the live field, and 0 is used when there is
        // none.
        val contentList = contentsFlow.value.toMutableList()
        val focusedIndex = contentList.indexOfFirst { it.id == focusedTextId && it.type == ContentType.Text }
        var index = if (focusedIndex == -1) contentList.lastIndex else focusedIndex
        val focusedContent = contentList[index]
        // The length is taken from the block's stored HTML snapshot, not from the live field, so
        // the two can differ. The checks below only log that case.
        val currentText = focusedContent.text?.toAnnotatedString() ?: "".toAnnotatedString()
        val focusedField = editorContentMap[focusedContent.id]
        val cursorPosition = focusedField?.richTextState?.selection?.start ?: 0
        println("insertAudioIntoText -> focusedTextId: $focusedTextId")
        println("insertAudioIntoText -> cursorPosition: $cursorPosition")
        println("insertAudioIntoText -> currentText length: ${currentText.length}")
        println("insertAudioIntoText -> textContent: ${focusedContent.id}")
        if (cursorPosition > currentText.length) {
            println(
                "\u26a0\ufe0f ERROR: cursorPosition ($cursorPosition) is out of bounds for text length (" +
                    currentText.length + ")"
            )
        }
        val audioContent = EntryContent(id = newContentId(), type = ContentType.Audio, audio = newAudio)
        val newTextId: String
        // A cursor at or past the end places the audio after the block and a new empty text block
        // after it. For example, [T "hello"] with the cursor at 5 gives [T, Audio, T ""].
        if (cursorPosition >= currentText.length) {
            contentList.add(index + 1, audioContent)
            val emptyText = EntryContent(id = newContentId(), type = ContentType.Text, text = "")
            // index now points past the audio, to where the new empty text block goes.
            index += 2
            contentList.add(index, emptyText)
            newTextId = emptyText.id
            getContentForId(newTextId, "")
        } else {
            // Splitting the text: the copy loses the text before the cursor and becomes the tail,
            // and the original field loses the text after the cursor and stays the head. For
            // example, "hello world" with the cursor at 6 gives "hello ", then the audio, then
            // "world".
            val secondId = newContentId()
            val stateCopy = focusedField?.richTextState?.copy()
            println("insertAudioIntoText -> Before removeTextRange(0, $cursorPosition)")
            if (stateCopy != null && cursorPosition > stateCopy.annotatedString.length) {
                println(
                    "\u26a0\ufe0f ERROR: cursorPosition ($cursorPosition) exceeds stateCopy.annotatedString.length (" +
                        stateCopy.annotatedString.length + ")"
                )
            }
            if (stateCopy != null) {
                try {
                    stateCopy.removeTextRange(TextRange(0, cursorPosition))
                } catch (e: Exception) {
                    println("\u274c ERROR in removeTextRange(0, $cursorPosition): ${e.message}")
                }
            }
            // The tail's field is created from the copy's HTML under a fresh id, so its styles are
            // carried over.
            val secondField = getContentForId(secondId, stateCopy?.toHtml() ?: "")
            println("insertAudioIntoText -> Before removeTextRange($cursorPosition, ${currentText.length})")
            if (focusedField != null) {
                try {
                    focusedField.richTextState.removeTextRange(TextRange(cursorPosition, currentText.length))
                } catch (e: Exception) {
                    println(
                        "\u274c ERROR in removeTextRange($cursorPosition, ${currentText.length}): " + e.message
                    )
                }
            }
            val firstHtml = focusedField?.richTextState?.toHtml() ?: ""
            val firstContent = focusedContent.copy(id = focusedContent.id, text = firstHtml)
            val secondContent = focusedContent.copy(id = secondId, text = secondField.richTextState.toHtml())
            secondField.richTextState.selection = TextRange(secondField.richTextState.annotatedString.length)
            // The focused block is replaced in place by head, audio and tail, so the blocks around
            // it keep their positions.
            contentList.removeAt(index)
            contentList.addAll(index, listOf(firstContent, audioContent, secondContent))
            newTextId = secondContent.id
        }
        contentsFlow.value = contentList
        println("\u2705 insertAudioIntoText -> Updated list, newTextId: $newTextId")
        // The new text block is always in the list just published, so first finds it.
        val newText = contentsFlow.value.first { it.id == newTextId }
        // The end of the block's text, not of its HTML.
        moveCursor(newTextId, getContentForId(newText.id).richTextState.annotatedString.length)
    }

    /**
     * Get or create the text field for a content id
     */
    fun getContentForId(contentId: String, initialContent: String = ""): EditorTextField {
        // initialContent is only used when the field is created. An existing field is returned as
        // it is, and its text stays unchanged.
        return editorContentMap.getOrPut(contentId) {
            val richTextState = RichTextState()
            richTextState.setHtml(initialContent)
            EditorTextField(richTextState, FocusRequester(), BringIntoViewRequester())
        }
    }

    /**
     * Insert media into a text block at the cursor, splitting the text there
     */
    fun updateMedia(focusedTextId: String, cursorPosition: Int, newMedia: List<ImageInfo>) {
        // Like insertAudioIntoText, but the cursor position comes from the caller and the length
        // from the live field's annotated text.
        val contentList = contentsFlow.value.toMutableList()
        val focusedField = editorContentMap[focusedTextId]
        val currentHtml = focusedField?.richTextState?.toHtml()
        val annotatedText = focusedField?.richTextState?.annotatedString
        val plainText = focusedField?.richTextState?.toText()
        println("Kim current text html : $currentHtml \n\n annotated string $annotatedText \n\n plain text $plainText")
        var index = contentList.indexOfFirst { it.id == focusedTextId && it.type == ContentType.Text }
        if (index == -1) {
            index = contentList.lastIndex
        }
        val focusedContent = contentList[index]
        val currentText = focusedField?.richTextState?.annotatedString ?: AnnotatedString("")
        val mediaContents = newMedia.map { EntryContent(id = newContentId(), type = ContentType.Image, image = it) }
        // A cursor at or past the end places the images right after the block and an empty text
        // block after them. For example, [T1, Image X] with two new images gives [T1, M1, M2, T
        // "", Image X]. The cursor is not moved in this case.
        if (cursorPosition >= currentText.length) {
            index++
            contentList.addAll(index, mediaContents)
            val emptyText = EntryContent(id = newContentId(), type = ContentType.Text, text = "")
            contentList.add(index + mediaContents.size, emptyText)
            getContentForId(emptyText.id, "")
        } else {
            // Same head and tail split as insertAudioIntoText: the copy keeps the text after the
            // cursor, and the original keeps the text before it.
            val secondId = newContentId()
            val stateCopy = focusedField?.richTextState?.copy()?.apply {
                removeTextRange(TextRange(0, cursorPosition))
            }
            val secondField = getContentForId(secondId, stateCopy?.toHtml() ?: "")
            focusedField?.richTextState?.removeTextRange(TextRange(cursorPosition, currentText.length))
            val firstHtml = focusedField?.richTextState?.toHtml() ?: ""
            val firstContent = focusedContent.copy(id = focusedContent.id, text = firstHtml)
            val secondContent = focusedContent.copy(id = secondId, text = secondField.richTextState.toHtml())
            contentList.removeAt(index)
            // The focused block becomes head, then the images, then the tail, and the cursor is
            // moved to the end of the tail.
            contentList.addAll(index, listOf(firstContent) + mediaContents + listOf(secondContent))
            secondField.richTextState.selection = TextRange(secondField.richTextState.annotatedString.length)
            moveCursor(secondId, secondField.richTextState.annotatedString.length)
        }
        contentsFlow.value = contentList
    }

    /**
     * The images go right after an image or video block, with no text block added. An id that
     * matches no such block leaves the list unchanged.
     */
    fun insertMediaAfterImage(focusedImageId: String, newMedia: List<ImageInfo>) {
        val contentList = contentsFlow.value.toMutableList()
        var index = contentList.indexOfFirst {
            it.id == focusedImageId && (it.type == ContentType.Image || it.type == ContentType.Video)
        }
        // Nothing is inserted when no image or video block has that id.
        if (index == -1) {
            return
        }
        val mediaContents = newMedia.map { EntryContent(id = newContentId(), type = ContentType.Image, image = it) }
        // Moves one past the focused block, so the new images follow it.
        index++
        contentList.addAll(index, mediaContents)
        contentsFlow.value = contentList
    }

    /**
     * Removing a block can bring two text blocks next to each other, and the merge joins them. For
     * example, removing the image from [T1, Image, T2] leaves a single T1 holding both texts.
     */
    fun removeContent(contentId: String) {
        contentsFlow.update { current ->
            mergeAdjacentTexts(current.filter { it.id != contentId })
        }
    }

    /**
     * Joins consecutive text blocks into one, separated by line breaks
     */
    fun mergeAdjacentTexts(list: List<EntryContent>): List<EntryContent> {
        // The merge reads the live fields, not the stored text. The first block of each run
        // receives the joined HTML, and the absorbed blocks' fields stay in editorContentMap.
        val merged = ArrayList<EntryContent>()
        var index = 0
        while (index < list.size) {
            val content = list[index]
            if (content.type == ContentType.Text) {
                val richTextState = editorContentMap[content.id]?.richTextState
                var html = richTextState?.toHtml()
                index++
                if (richTextState != null) {
                    while (index < list.size && list[index].type == ContentType.Text) {
                        val nextHtml = editorContentMap[list[index].id]?.richTextState?.toHtml()
                        // For example, "a" and "b" become "a<br>b" in the first block's field. The
                        // stored text is then that field's re-exported HTML, so its exact form
                        // comes from the rich-text state.
                        html = html + "<br>" + nextHtml
                        index++
                    }
                }
                richTextState?.setHtml(html ?: "")
                merged.add(content.copy(text = richTextState?.toHtml()))
                continue
            }
            merged.add(content)
            index++
        }
        return merged
    }

    fun setSpanStyle(currentSpanStyle: SpanStyleState) {
        spanStyleFlow.value = currentSpanStyle
    }

    /**
     * Takes the year, month and day of the picked instant in the system zone and keeps the current
     * hour, minute, second and nanosecond. For example, a day picked at midnight on an entry at
     * 21:30 lands on that day at 21:30. A null date, or no current date, changes nothing.
     */
    fun setDate(date: Instant?) {
        if (date != null) {
            val timeZone = TimeZone.currentSystemDefault()
            val newDate = date.toLocalDateTime(timeZone)
            entryDateFlow.value?.toLocalDateTime(timeZone)?.let { currentTime ->
                val updated = LocalDateTime(
                    newDate.year, newDate.month, newDate.day,
                    currentTime.hour, currentTime.minute, currentTime.second, currentTime.nanosecond
                )
                entryDateFlow.value = updated.toInstant(timeZone)
            }
        }
    }

    /**
     * Only the hour and minute change, and seconds and nanoseconds are kept. For example, (8, 15)
     * on 21:30:42 gives 08:15:42. Nothing happens while the entry has no date.
     */
    fun setHourAndMinute(hourAndMinute: Pair<Int, Int>) {
        val timeZone = TimeZone.currentSystemDefault()
        entryDateFlow.value?.toLocalDateTime(timeZone)?.let { time ->
            val updated = LocalDateTime(
                time.year, time.month, time.dayOfMonth,
                hourAndMinute.first, hourAndMinute.second, time.second, time.nanosecond
            )
            entryDateFlow.value = updated.toInstant(timeZone)
        }
    }

    fun setEntryFormat(entryFormat: EntryFormat) {
        entryFormatFlow.value = entryFormat
    }

    /**
     * Changes only the stored snapshot in contentsFlow and leaves the live field alone.
     * setTextContent updates both.
     */
    fun updateTextContent(id: String, newText: String) {
        contentsFlow.update { current ->
            current.map { content ->
                if (content.id == id) content.copy(text = newText) else content
            }
        }
    }

    fun moveCursor(id: String?, position: Int) {
        // An identical pair is not emitted again, so asking twice for the same spot does not
        // trigger a second cursor move.
        if (cursorRequestFlow.value?.first == id && cursorRequestFlow.value?.second == position) {
            return
        }
        cursorRequestFlow.value = id to position
    }

    fun setTextContent(contentId: String, text: String) {
        editorContentMap[contentId]?.richTextState?.setHtml(text)
        updateTextContent(contentId, text)
    }

    // Entry Operations
    suspend fun saveEntry(isDraft: Boolean, force: Boolean) {
        // Writes entryFlow as it stands, so edits only reach storage when buildEntry has gathered
        // them before this call.
        val entry = entryFlow.value ?: return
        // The date is logged even when the blank-draft check below ends the save.
        logEntryDate(entry.date.toDateString())
        // A blank draft is not stored unless force is set. A non-draft save is always stored.
        if (isDraft && entry.isBlankEntry() && !force) {
            return
        }
        cyveNixRepository.upsertEntry(entry.copy(isDraft = isDraft))
        // The streak is recorded and the saved event fired only after the upsert returns.
        streakRecordUseCase.record()
        EntryEvents.notifyEntrySaved()
    }

    /**
     * Collects the editor state into the current entry and returns it
     */
    fun buildEntry(): EntryDM? {
        val controllerStickers = stickerController.stickers
        val images = ArrayList<ImageInfo>()
        val audios = ArrayList<AudioInfo>()
        // titleFlow is refreshed from the live title field, and it becomes empty when no title
        // field exists.
        titleFlow.value = titleState.value?.richTextState?.toHtml() ?: ""
        val textContents = contentsFlow.value.filter { it.type == ContentType.Text }
        var text = ""
        for (content in textContents) {
            // Writes each text block's live HTML into the EntryContent objects themselves, so
            // contentsFlow's items change without the flow emitting.
            content.text = editorContentMap[content.id]?.richTextState?.toHtml()
            // Each block is prefixed by "<br> ", so two blocks "a" and "b" give "<br> a<br> b".
            text = text + "<br> " + content.text
        }
        // Video blocks count here too, but only through their image.
        val mediaContents = contentsFlow.value.filter {
            it.type == ContentType.Image || it.type == ContentType.Video
        }
        for (content in mediaContents) {
            val image = content.image
            if (image != null) {
                images.add(image)
            }
        }
        val audioContents = contents.value.filter { it.type == ContentType.Audio }
        for (content in audioContents) {
            val audio = content.audio
            if (audio != null) {
                audios.add(audio)
            }
        }
        val entry = entryFlow.value
        var updatedEntry: EntryDM? = null
        if (entry != null) {
            // Set together with entryFlow by loadEntry and by restore, which is why the non-null
            // assertion holds while entry is not null.
            val id = entryIdFlow.value!!
            val title = titleFlow.value
            val contentList = contentsFlow.value
            val background = backgroundFlow.value ?: BackgroundDM()
            // Without a date the entry gets the current moment.
            val date = entryDateFlow.value
                ?: Instant.fromEpochMilliseconds(Clock.System.now().toEpochMilliseconds())
            val font = entryFormatFlow.value?.font ?: FontDM()
            val mood = moodFlow.value ?: MoodDM(1)
            val format = entryFormatFlow.value
            // 0 when no format is set, otherwise the format colour converted with toArgbInt.
            val color = if (format != null) format.color.toArgbInt() else 0
            val textAlign = entryFormatFlow.value?.textAlign ?: TextAlign.LEFT
            val textSize = entryFormatFlow.value?.textSize ?: TextSize.MEDIUM
            val moodIdList = ArrayList<Int>()
            moodIdList.addAll(moodIdsFlow.value)
            val tags = ArrayList<TagDM>()
            tags.addAll(selectedTagsFlow.value)
            // Stickers are taken from the controller's live list, not from stickersFlow.
            updatedEntry = entry.copy(
                id = id,
                title = title,
                content = text,
                date = date,
                font = font,
                mood = mood,
                audios = audios,
                images = images,
                color = color,
                background = background,
                textAlign = textAlign,
                textSize = textSize,
                contents = contentList,
                stickers = controllerStickers.map(StickerMapper::toRecord),
                moodIds = moodIdList,
                tags = tags,
            )
        }
        // With no entry this stores null again, and the method returns null.
        entryFlow.value = updatedEntry
        return entryFlow.value
    }

    // ===== EDITOR SCREEN AND NAVIGATION =====

    fun setShouldFocusTitle(value: Boolean) {
        shouldFocusTitleState.value = value
    }

    fun startSpeechToText() {
        speechToTextUseCase.start()
    }

    fun isSpeechToTextAvailable(): Boolean = speechToTextUseCase.isAvailable()

    /** True once the entry (or a new one) or a restored session fills the editor. */
    fun isContentsInitialized(): Boolean = isInitialized

    /** Loads the entry whose id the handle holds and returns when it is in the editor. */
    suspend fun loadEntryAndContents(savedStateHandle: SavedStateHandle) {
        // -1 when the handle holds neither key, so loadEntry prepares a new entry.
        setEntryId(savedStateHandle.get<Int>("entryId") ?: savedStateHandle.get<Int>("savedEntryId") ?: -1)
        // Waits for the load just started, or returns at once if there is no job.
        bootJob?.join()
    }

    /**
     * Puts the editor session saved in the handle back into the editor, when the editor is not
     * filled yet or [shouldForceRestore] is set. Returns whether a session was restored.
     */
    fun restoreEditorSessionIfNeeded(savedStateHandle: SavedStateHandle, shouldForceRestore: Boolean): Boolean {
        // An editor that is already filled is only overwritten when the restore is forced.
        if (isContentsInitialized() && !shouldForceRestore) {
            return false
        }
        // Reads the string the saved-state provider in init stored under the same key inside the
        // bundle of that key. A missing bundle, a missing string or entryFromSessionJson returning
        // null means there is nothing to restore.
        val entry = savedStateHandle.get<Bundle>(EDITOR_SESSION_KEY)?.getString(EDITOR_SESSION_KEY)
            ?.let { entryFromSessionJson(it) } ?: return false
        // A load still running could otherwise overwrite the restored entry.
        bootJob?.cancel()
        entryIdFlow.value = entry.id
        entryFlow.value = entry
        titleFlow.value = entry.title
        entryDateFlow.value = entry.date
        moodFlow.value = MoodDM(entry.mood.id)
        backgroundFlow.value = entry.background
        entryFormatFlow.value = EntryFormat(entry.font, entry.textSize, entry.textAlign, entry.color.toArgbInt())
        moodIdsFlow.value = entry.moodIds
        selectedTagsFlow.value = entry.tags
        // editorContentMap is not cleared. Blocks whose ids already have fields keep the text in
        // those fields, because getContentForId ignores the stored text for existing ids.
        contentsFlow.value = entry.contents
        // Unlike loadEntry, this replaces the controller's stickers on the caller's thread, and
        // stickersFlow is left unchanged.
        stickerController.loadStickers(entry.stickers)
        initTitleField()
        return true
    }

    /** The alarm action the editor was opened with ("alarmType", "alarmId"), until its alarm is scheduled. */
    val latestAction: EditorAction?
        get() {
            // Once the alarm was scheduled the flag in the handle hides the action, and that flag
            // survives process recreation.
            if (savedStateHandle.get<Boolean>(ALARM_HAS_BEEN_SCHEDULED_ARGUMENT) == true) return null
            // An alarm type name that is missing or not among AlarmType.entries gives no action.
            val type = savedStateHandle.get<String>("alarmType")
                ?.let { name -> AlarmType.entries.firstOrNull { it.name == name } } ?: return null
            // The id is the alarm id from the arguments, else the current entry id, else -1.
            return EditorAction(type, savedStateHandle.get<Int>("alarmId") ?: entryIdFlow.value ?: -1)
        }

    /** Schedules the alarm of the new entry at its date and time; the second call does nothing. */
    fun scheduleAlarmForNewEntry(key: Int) {
        // The flag in the handle makes a second call return without scheduling.
        if (savedStateHandle.get<Boolean>(ALARM_HAS_BEEN_SCHEDULED_ARGUMENT) == true) return
        val context = AppContextHolder.appContext
        // The entry's chosen date and time, or initialDate when the entry has no date yet.
        val time = entryDateFlow.value ?: initialDate
        // The broadcast's action is the NEW_ALARM name and it is limited to this app's package.
        // The entry id travels as an extra.
        val intent = Intent(AlarmType.NEW_ALARM.name).setPackage(context.packageName).putExtra("entryId", key)
        // key is also the request code, so a later call with the same key replaces the extras of
        // the existing PendingIntent because of FLAG_UPDATE_CURRENT.
        val pendingIntent = PendingIntent.getBroadcast(
            context, key, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
            .set(AlarmManager.RTC_WAKEUP, time.toEpochMilliseconds(), pendingIntent)
        // Set only after the alarm was handed to AlarmManager. AlarmManager.set is inexact, so the
        // system may deliver it later than the given time.
        savedStateHandle[ALARM_HAS_BEEN_SCHEDULED_ARGUMENT] = true
    }
}
