/*
 * Renders a day-note editor in Compose and keeps its rich text fields in step with an entry view
 * model. CyveNixEditor collects the view model's flows, then runs keyed effects that push toolbar
 * formatting into the title and text blocks, route pending images, audio and dictated text to the
 * focused block, and save and restore the caret across recreation. The shared focusedContent state
 * ties these together: focus callbacks passed down to WritingScreen set it on focus, and on blur
 * they commit the field's HTML to the view model before clearing it. The effects read it to decide
 * where inserted content goes. WritingScreen lays out the date header, the title editor and one
 * composable per content block, chosen by the block's type.
 */
@file:OptIn(ExperimentalTime::class, ExperimentalMaterial3Api::class)

package app.brabetor.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ads.EntryEditorViewModel
import app.model.type.ContentType
import app.editor.state.EditorTextField as EphemeralTextState
import app.fonts.fontResources
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.pointerInput
import app.ui.units.DensityUnits
import media.MediaTools
import kotlin.math.roundToInt
import app.mappers.textAlignValue
import app.mood.moodIconName
import resources.Res
import resources.default_font
import resources.first_text_hint
import resources.text_hint
import resources.title_hint
import app.di.StorageFactory
import theme.AppTheme
import app.utils.contrastColor
import app.utils.dayOfWeekName
import app.utils.formatDate
import app.utils.timeText
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.editor.domain.models.AudioPlaybackState
import app.model.EntryContent as ContentItem
import com.prirelia.core.editor.domain.models.EntryFormat
import com.prirelia.core.editor.domain.models.FocusedContent
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import androidx.compose.material3.ExperimentalMaterial3Api
import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Returns a copy of this rect grown vertically by [px] on both the top and the bottom.
 */
fun Rect.platformRectInflate(px: Int): Rect {
    // Left and right stay as they are. For example, a rect with top 100 and bottom 120 inflated by
    // 56 px becomes top 44 and bottom 176.
    val amount = px.toFloat()
    return Rect(left, top - amount, right, bottom + amount)
}

/**
 * Day note editor: wires the view model state into [WritingScreen] and keeps
 * formatting, inserted media/audio, dictated text and focus in sync.
 */
@Composable
fun CyveNixEditor(
    cyveNixViewModel: CyveNixViewModel = koinViewModel(),
    cyveNixEntryWritingViewModel: EntryEditorViewModel,
    focusedContent: MutableState<FocusedContent?>,
    scrollState: ScrollState,
    modifier: Modifier,
    entryFormat: EntryFormat,
    addTextFromTTS: MutableState<String>,
    onAudioClicked: () -> Unit = {},
    onMediaClicked: () -> Unit = {},
    onTextClicked: () -> Unit = {},
    onDateClicked: (Offset) -> Unit = {},
    moodThemeIndex: Int,
    isEditable: Boolean,
    onImageExamineClicked: (Boolean, String) -> Unit,
    currentTheme: AppTheme,
) {
    // Fetched once and kept by remember for as long as the editor stays in composition. The
    // effects below iterate and look up this same object, so a different map returned later by the
    // view model is not seen here.
    val textStates = remember { cyveNixEntryWritingViewModel.getEditorContents() }
    // Kept as the holder, not its value: the effects and WritingScreen read titleState.value at
    // use time, so they see whatever title state the holder holds then.
    val titleState = remember { cyveNixEntryWritingViewModel.getTitleState() }
    // Shared between the title editor in WritingScreen, which attaches it, and the title-focus
    // effect below, which requests focus through it.
    val focusRequester = remember { FocusRequester() }
    val audioPlaybackState by cyveNixViewModel.audioPlaybackState.collectAsState()
    val contentList by cyveNixEntryWritingViewModel.contents.collectAsState()
    val entryAudios by cyveNixEntryWritingViewModel.entryAudios.collectAsState()
    cyveNixEntryWritingViewModel.entryFlowStateFlow.collectAsState()
    val currentFormat by cyveNixEntryWritingViewModel.entryFormat.collectAsState()
    val formattingState by cyveNixEntryWritingViewModel.spanStyleStateFlow.collectAsState()
    val entryDate by cyveNixEntryWritingViewModel.entryDateValueFlow.collectAsState()
    val mediaToAdd by cyveNixEntryWritingViewModel.pendingImagesStateFlow.collectAsState()
    val audioToAdd by cyveNixEntryWritingViewModel.pendingAudioStateFlow.collectAsState()
    val entryMood by cyveNixEntryWritingViewModel.moodStateFlow.collectAsState()
    // Read on every recomposition and used as the key of the title-focus effect, so that effect
    // restarts whenever a recomposition sees a different value.
    val shouldFocusTitle = cyveNixEntryWritingViewModel.shouldFocusTitle
    // Survives recreation through rememberSaveable. Together with focusedTextId it lets the
    // restore effect put the caret back where it was.
    var cursorPosition by rememberSaveable { mutableStateOf(0) }
    // Null means no text block should be refocused after recreation.
    var focusedTextId by rememberSaveable { mutableStateOf<String?>(null) }
    // Tied to this composition: bring-into-view requests launched from the focus callbacks and
    // from WritingScreen are cancelled when the editor leaves composition.
    val scope = rememberCoroutineScope()

    // Brings the toolbar formatting into the title and every text block.
    LaunchedEffect(formattingState) {
        // A null title state skips the title part, and the text blocks are still processed.
        val titleRichTextState = titleState.value?.richTextState
        // A field that is not being edited keeps a selected range as it is; only its caret style
        // follows the toolbar.
        val editing = focusedContent.value as? FocusedContent.TextFocused
        if (titleRichTextState != null && (titleRichTextState.selection.collapsed || editing?.id == "title")) {
            // The style at the caret or selection. Comparing it with the toolbar flags decides
            // whether a toggle is needed.
            val style = titleRichTextState.currentSpanStyle
            val isBold = style.fontWeight == FontWeight.Bold
            val isItalic = style.fontStyle == FontStyle.Italic
            val isUnderline = style.textDecoration == TextDecoration.Underline
            // toggleSpanStyle flips the style, so it is only called when toolbar and text
            // disagree. This keeps a repeated emission harmless: if bold is on in the toolbar but
            // off at the caret, one toggle turns it on, and the next identical emission finds bold
            // set and does nothing.
            if (formattingState.isBold != isBold) {
                titleRichTextState.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold))
            }
            if (formattingState.isItalic != isItalic) {
                titleRichTextState.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
            }
            if (formattingState.isUnderline != isUnderline) {
                titleRichTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
            }
            // A null, black or white toolbar color counts as no explicit color. In that case the
            // current color span is removed, so the textStyle color derived from the background
            // shows through.
            val color = formattingState.color
            if (color != null && color != Color.Black.toArgb() && color != Color.White.toArgb()) {
                // The comparison keeps an already matching color from being toggled off again.
                if (Color(formattingState.color!!) != style.color) {
                    titleRichTextState.toggleSpanStyle(SpanStyle(color = Color(formattingState.color!!)))
                }
            } else {
                // Removes whatever color is active at the caret, so any custom color there is
                // cleared.
                titleRichTextState.removeSpanStyle(SpanStyle(color = titleRichTextState.currentSpanStyle.color))
            }
        }
        // Same reconciliation as for the title, applied to every text block known to the view
        // model, the unfocused ones only where nothing is selected.
        for ((id, textState) in textStates) {
            val richTextState = textState.richTextState
            // For example, with block "a" being edited and holding a selected range, block "b"
            // holding only a caret, and block "c" holding a range without focus, "a" and "b" are
            // updated and "c" is left as it is.
            if (!richTextState.selection.collapsed && editing?.id != id) continue
            val style = richTextState.currentSpanStyle
            val isBold = style.fontWeight == FontWeight.Bold
            val isItalic = style.fontStyle == FontStyle.Italic
            val isUnderline = style.textDecoration == TextDecoration.Underline
            if (formattingState.isBold != isBold) {
                richTextState.toggleSpanStyle(SpanStyle(fontWeight = FontWeight.Bold))
            }
            if (formattingState.isItalic != isItalic) {
                richTextState.toggleSpanStyle(SpanStyle(fontStyle = FontStyle.Italic))
            }
            if (formattingState.isUnderline != isUnderline) {
                richTextState.toggleSpanStyle(SpanStyle(textDecoration = TextDecoration.Underline))
            }
            val color = formattingState.color
            if (color != null && color != Color.Black.toArgb() && color != Color.White.toArgb()) {
                if (Color(formattingState.color!!) != style.color) {
                    richTextState.toggleSpanStyle(SpanStyle(color = Color(formattingState.color!!)))
                }
            } else {
                richTextState.removeSpanStyle(SpanStyle(color = richTextState.currentSpanStyle.color))
            }
        }
    }

    // Restarts whenever the entry's audio list changes and hands it to the playback view model.
    // WritingScreen later looks up each audio's playback state by id in
    // audioPlaybackState.audioStates.
    LaunchedEffect(entryAudios) {
        println("Entry audios has changed " + entryAudios.size)
        cyveNixViewModel.setAudios(entryAudios)
    }

    LaunchedEffect(mediaToAdd) {
        // Null or empty pending lists are ignored, so an emission with nothing pending inserts
        // nothing.
        if (!mediaToAdd.isNullOrEmpty()) {
            println("Editor New media to be added: " + mediaToAdd?.size + " items")
            println("Editor Current focused content: " + focusedContent.value)
            // The title ("title") is no content block: with it focused, media is appended.
            when (val current = focusedContent.value?.takeUnless { it == FocusedContent.TextFocused("title") }) {
                is FocusedContent.TextFocused -> {
                    // The focused block's current HTML is committed first, so the insertion below
                    // works on the text as typed rather than on the last committed text.
                    val richTextState = cyveNixEntryWritingViewModel.getContentForId(current.id).richTextState
                    println("Forcing commit of text for id " + current.id + ": " + richTextState.toMarkdown())
                    cyveNixEntryWritingViewModel.updateTextContent(current.id, richTextState.toHtml())
                    // With a range selected, the media goes at the range's start. For example, a
                    // caret after "Hello world!" gives 12, the end of that text.
                    val cursor = richTextState.selection.start
                    println("Editor Inserting media into text at cursor $cursor")
                    cyveNixEntryWritingViewModel.updateMedia(current.id, cursor, mediaToAdd!!)
                }
                is FocusedContent.ImageFocused -> {
                    println("Editor Inserting media after focused image")
                    // When an image has focus, the new media is placed after that image rather
                    // than inside a text block.
                    cyveNixEntryWritingViewModel.insertMediaAfterImage(current.id, mediaToAdd!!)
                }
                // Also reached when the title has focus, because the title was mapped to null
                // above.
                null -> {
                    println("Editor No focused content, appending media at end")
                    cyveNixEntryWritingViewModel.addImages(mediaToAdd!!)
                }
            }
            // Runs after every branch, so each handled batch is removed from the pending state.
            cyveNixEntryWritingViewModel.clearPendingImages()
        }
    }

    LaunchedEffect(audioToAdd) {
        // Unlike media, audio is only placed inline for a focused text block other than the title.
        // A focused image, the focused title and no focus all append it at the end.
        if (audioToAdd != null) {
            println("Editor New audio file to be added: " + audioToAdd)
            println("Editor Current focused content: " + focusedContent.value)
            val current = focusedContent.value
            if (current is FocusedContent.TextFocused && current.id != "title") {
                val richTextState = cyveNixEntryWritingViewModel.getContentForId(current.id).richTextState
                println("Forcing commit of text for id " + current.id + ": " + richTextState.toHtml())
                // The text is committed before insertion, as for media. No cursor offset is
                // passed, so where the audio lands in the text is left to the view model.
                cyveNixEntryWritingViewModel.updateTextContent(current.id, richTextState.toHtml())
                cyveNixEntryWritingViewModel.insertAudioIntoText(current.id, audioToAdd!!)
            } else {
                println("Editor No focused content, appending audio at end")
                cyveNixEntryWritingViewModel.addAudio(audioToAdd!!)
            }
            // Cleared in both branches, so one pending audio is inserted once.
            cyveNixEntryWritingViewModel.clearPendingAudio()
        }
    }

    LaunchedEffect(shouldFocusTitle) {
        println("CyveNix focusing title")
        // A restart with false does nothing, including the restart caused by the reset at the end
        // of this block.
        if (shouldFocusTitle) {
            // The title field must have attached titleFocusRequester before requestFocus is
            // called. Requesting focus through an unattached FocusRequester throws in Compose, and
            // the delay gives the layout time to attach it.
            delay(200L)
            println("CyveNix focus title is true")
            focusRequester.requestFocus()
            // Resetting the flag lets a later change back to true trigger focusing again.
            cyveNixEntryWritingViewModel.setShouldFocusTitle(false)
        }
    }

    // Inserts dictated text into the focused field, or at the end.
    LaunchedEffect(addTextFromTTS.value) {
        // A trailing space is appended so that successive dictated phrases stay apart, for example
        // "hello" becomes "hello ". An empty value becomes " ", which is blank, so the effect
        // returns.
        val text = (addTextFromTTS.value + " ").takeUnless { it.isBlank() } ?: return@LaunchedEffect
        val current = focusedContent.value
        if (current is FocusedContent.TextFocused) {
            // The title is not a content block and has its own insertion path.
            if (current.id == "title") {
                cyveNixEntryWritingViewModel.insertTextIntoTitle(text)
            } else {
                cyveNixEntryWritingViewModel.insertTextIntoContent(current.id, text)
            }
        } else {
            println("Editor No focused content, appending TTS text at the end")
            // A null id is passed when no text block has focus, and also when an image has focus.
            cyveNixEntryWritingViewModel.insertTextIntoContent(null, text)
        }
        // Clearing the value makes the same phrase dictated twice a change of key ("hello", then
        // "", then "hello"), so both are inserted. The restart caused by "" returns early above.
        addTextFromTTS.value = ""
    }

    // Remembers the cursor of the focused text block so it can be restored.
    LaunchedEffect(focusedContent.value) {
        val current = focusedContent.value
        if (current is FocusedContent.TextFocused) {
            // The caret is captured only when focus arrives, not as it moves later. "title" is not
            // in textStates, so title focus leaves the saved values untouched.
            val richTextState = textStates[current.id]?.richTextState
            if (richTextState != null) {
                cursorPosition = richTextState.selection.start
                focusedTextId = current.id
            }
        } else {
            // Any non-text focus, including null after a blur, forgets the block to restore.
            focusedTextId = null
        }
    }

    // Restores the saved cursor and focus after recreation.
    LaunchedEffect(Unit) {
        // Runs once each time the editor enters composition. On a first start focusedTextId is
        // null, and the effect ends here.
        val id = focusedTextId ?: return@LaunchedEffect
        val textState = textStates[id] ?: return@LaunchedEffect
        // Collapses the selection to the saved offset, leaving a caret with no range.
        textState.richTextState.selection = TextRange(cursorPosition, cursorPosition)
        delay(200L)
        // Only the shared focus state is set here. No FocusRequester is asked for focus.
        focusedContent.value = FocusedContent.TextFocused(id)
    }

    LaunchedEffect(Unit) {
        // Observes scroll position changes.
        snapshotFlow { scrollState.value }.collect { }
    }

    // Falls back to the entryFormat parameter until the view model emits a format, to the current
    // instant when there is no entry date, and to MoodDM(1) when there is no mood.
    WritingScreen(
        modifier = modifier,
        cyveNixEntryWritingViewModel = cyveNixEntryWritingViewModel,
        scope = scope,
        entryFormat = currentFormat ?: entryFormat,
        entryDate = entryDate ?: Clock.System.now(),
        moodThemeIndex = moodThemeIndex,
        entryMood = entryMood ?: MoodDM(1),
        onAudioClicked = onAudioClicked,
        onMediaClicked = onMediaClicked,
        onTextClicked = onTextClicked,
        onDateClicked = onDateClicked,
        titleRichTextState = titleState.value?.richTextState,
        titleFocusRequester = focusRequester,
        onTitleFocusChanged = { focusState ->
            if (focusState.isFocused) {
                println("Editor Title field gained focus")
                // The literal "title" is the id that every effect above uses to tell the title
                // apart from content blocks.
                focusedContent.value = FocusedContent.TextFocused("title")
            } else if (focusedContent.value is FocusedContent.TextFocused) {
                // A blur is only handled while the title is still the tracked focus. If another
                // field has already claimed focus, its state is not cleared by the title's late
                // blur.
                if ((focusedContent.value as FocusedContent.TextFocused).id == "title") {
                    var html = titleState.value?.richTextState?.toHtml()
                    println("Editor Title field lost focus, committing text: $html")
                    // An HTML of just <br> after trimming is stored as an empty title.
                    if (html?.trim() == "<br>") {
                        html = ""
                    }
                    // A missing title state commits an empty string.
                    cyveNixEntryWritingViewModel.setTitle(html ?: "")
                    focusedContent.value = null
                }
            }
        },
        contentList = contentList,
        onTextContentFocusChange = { ephemeralState, content, focusState ->
            if (focusState.isFocused) {
                println("DEBUG: ROBIN Text field with ID=" + content.id + " gained focus")
                focusedContent.value = FocusedContent.TextFocused(content.id)
                // Brings the whole field into view when it gains focus. Caret-level scrolling is
                // handled separately in onTextLayout.
                scope.launch { ephemeralState.bringIntoViewRequester.bringIntoView() }
            } else if (focusedContent.value is FocusedContent.TextFocused) {
                // Same ownership check as for the title: only the block that still holds focus
                // commits and clears it.
                if ((focusedContent.value as FocusedContent.TextFocused).id == content.id) {
                    println("DEBUG: ROBIN Text field with ID=" + content.id + " lost focus, committing text")
                    // If converting or committing fails, the error is logged and focus is still
                    // cleared below.
                    try {
                        val html = ephemeralState.richTextState.toHtml()
                        // A lone <br> is committed as empty text, as with the title.
                        val text = if (html.trim() == "<br>") "" else html
                        cyveNixEntryWritingViewModel.updateTextContent(content.id, text)
                    } catch (e: Exception) {
                        println("Error committing text: " + e.message)
                    }
                    focusedContent.value = null
                }
            }
        },
        onMediaFocusChange = { content, focusState ->
            if (focusState.isFocused) {
                println("Editor Image with id " + content.id + " gained focus")
                focusedContent.value = FocusedContent.ImageFocused(content.id)
            } else if (focusedContent.value is FocusedContent.ImageFocused) {
                // Only the image that still holds focus clears it, so a blur arriving after
                // another image gained focus does not undo that focus.
                if ((focusedContent.value as FocusedContent.ImageFocused).id == content.id) {
                    println("Editor Image with id " + content.id + " lost focus")
                    focusedContent.value = null
                }
            }
        },
        focusedContent = focusedContent.value,
        audioState = audioPlaybackState,
        isEditable = isEditable,
        currentTheme = currentTheme,
        onImageExamineClicked = onImageExamineClicked,
        cyveNixViewModel = cyveNixViewModel,
    )
}

/**
 * The writing surface: date header, title editor and the entry's text, image,
 * video and audio blocks.
 */
@OptIn(ExperimentalLayoutApi::class, ExperimentalFoundationApi::class)
@Composable
fun WritingScreen(
    modifier: Modifier = Modifier,
    cyveNixEntryWritingViewModel: EntryEditorViewModel,
    scope: CoroutineScope = rememberCoroutineScope(),
    entryFormat: EntryFormat,
    entryDate: Instant,
    moodThemeIndex: Int,
    entryMood: MoodDM,
    onAudioClicked: () -> Unit = {},
    onMediaClicked: () -> Unit = {},
    onTextClicked: () -> Unit = {},
    onDateClicked: (Offset) -> Unit = {},
    titleRichTextState: RichTextState? = null,
    titleFocusRequester: FocusRequester = remember { FocusRequester() },
    onTitleFocusChanged: (FocusState) -> Unit = {},
    contentList: List<ContentItem> = emptyList(),
    onTextContentFocusChange: (EphemeralTextState, ContentItem, FocusState) -> Unit,
    onMediaFocusChange: (ContentItem, FocusState) -> Unit,
    focusedContent: FocusedContent? = null,
    audioState: AudioPlaybackState,
    isEditable: Boolean,
    currentTheme: AppTheme,
    onImageExamineClicked: (Boolean, String) -> Unit,
    cyveNixViewModel: CyveNixViewModel = koinViewModel(),
) {
    // All children sit in one FlowRow. Each child with fillMaxWidth takes a whole row, so they
    // stack vertically.
    Column(modifier = modifier.fillMaxWidth()) {
        FlowRow(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The date is formatted as "dd MMM yyyy". The mood icon path is "drawable/" plus the
            // name from moodIconName plus ".webp".
            DateGroup(
                backgroundColor = Color(entryFormat.backgroundColor),
                font = entryFormat.font,
                textSize = entryFormat.textSize,
                date = formatDate(entryDate, "dd MMM yyyy"),
                dayOfWeek = dayOfWeekName(entryDate),
                time = timeText(entryDate),
                moodIconPath = "drawable/" + moodIconName(moodThemeIndex, entryMood.id) + ".webp",
                onAudioClicked = onAudioClicked,
                onMediaClicked = onMediaClicked,
                onTextClicked = onTextClicked,
                onDateClicked = { onDateClicked(it) },
            )
            // The divider uses the theme's primary color, while the text colors come from the
            // entry background.
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                thickness = 1.dp,
                color = MaterialTheme.colorScheme.primary,
            )
            Spacer(modifier = Modifier.height(8.dp))
            // CENTER maps to Alignment.Center, RIGHT to Alignment.CenterEnd, and any other
            // TextAlign to Alignment.CenterStart. The same mapping is used for every text block.
            Box(
                modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 8.dp, end = 8.dp),
                contentAlignment = when (entryFormat.textAlign) {
                    TextAlign.CENTER -> Alignment.Center
                    TextAlign.RIGHT -> Alignment.CenterEnd
                    else -> Alignment.CenterStart
                },
            ) {
                // The title is 1.25 times the body size. For example, font size 16 with scale 1.0
                // gives 20 sp, against 16 sp for body blocks. A font key missing from
                // fontResources falls back to default_font. The text color is computed by
                // contrastColor from the background color, and the placeholder uses the same color
                // at half alpha.
                RichTextEditor(
                    state = titleRichTextState ?: RichTextState(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .defaultMinSize(minHeight = 0.dp)
                        .focusable()
                        .focusRequester(titleFocusRequester)
                        .onFocusChanged { onTitleFocusChanged(it) }
                        .heightIn(min = 0.dp)
                        .drawWithContent { drawContent() },
                    enabled = true,
                    readOnly = false,
                    textStyle = TextStyle(
                        color = Color(contrastColor(entryFormat.backgroundColor)),
                        fontSize = (entryFormat.font.size * 1.25f * entryFormat.textSize.scale).sp,
                        fontFamily = FontFamily(Font(fontResources()[entryFormat.font.fontKey] ?: Res.font.default_font)),
                        textAlign = entryFormat.textAlign.textAlignValue(),
                    ),
                    placeholder = {
                        Text(
                            text = stringResource(Res.string.title_hint),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color(contrastColor(entryFormat.backgroundColor)).copy(alpha = 0.5f),
                            style = TextStyle(
                                color = Color(contrastColor(entryFormat.backgroundColor)),
                                fontSize = (entryFormat.font.size * 1.25f * entryFormat.textSize.scale).sp,
                                fontFamily = FontFamily(Font(fontResources()[entryFormat.font.fontKey] ?: Res.font.default_font)),
                                textAlign = entryFormat.textAlign.textAlignValue(),
                            ),
                        )
                    },
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
                    colors = RichTextEditorDefaults.richTextEditorColors(
                        textColor = Color(contrastColor(entryFormat.backgroundColor)),
                        containerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(0.dp),
                )
            }
            val keyboardController = LocalSoftwareKeyboardController.current
            // The index only picks the placeholder: the first block shows first_text_hint and
            // every later one shows text_hint.
            contentList.forEachIndexed { index, content ->
                when (content.type) {
                    ContentType.Text -> {
                        // The block's editor state is looked up by id, with the stored text passed
                        // along (empty when null). Its richTextState, focusRequester and
                        // bringIntoViewRequester are used below.
                        val ephemeralState = cyveNixEntryWritingViewModel.getContentForId(content.id, content.text ?: "")
                        // Converts 56 dp to pixels for the current density, for example 112 px at
                        // density 2.0. It is used as the vertical margin around the caret.
                        val cursorPaddingPx = with(LocalDensity.current) { 56.dp.roundToPx() }
                        Box(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                            contentAlignment = when (entryFormat.textAlign) {
                                TextAlign.CENTER -> Alignment.Center
                                TextAlign.RIGHT -> Alignment.CenterEnd
                                else -> Alignment.CenterStart
                            },
                        ) {
                            // The focus callback passes the ephemeral state along with the block,
                            // so the handler can commit the block's HTML on blur.
                            RichTextEditor(
                                state = ephemeralState.richTextState,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .focusRequester(ephemeralState.focusRequester)
                                    .bringIntoViewRequester(ephemeralState.bringIntoViewRequester)
                                    .focusable()
                                    .onFocusChanged { onTextContentFocusChange(ephemeralState, content, it) }
                                    .drawWithContent { drawContent() },
                                enabled = true,
                                readOnly = false,
                                textStyle = TextStyle(
                                    color = Color(contrastColor(entryFormat.backgroundColor)),
                                    fontSize = (entryFormat.font.size * entryFormat.textSize.scale).sp,
                                    fontFamily = FontFamily(Font(fontResources()[entryFormat.font.fontKey] ?: Res.font.default_font)),
                                    textAlign = entryFormat.textAlign.textAlignValue(),
                                ),
                                placeholder = {
                                    Text(
                                        text = stringResource(if (index == 0) Res.string.first_text_hint else Res.string.text_hint),
                                        modifier = Modifier.fillMaxWidth(),
                                        style = TextStyle(
                                            color = Color(contrastColor(entryFormat.backgroundColor)).copy(alpha = 0.5f),
                                            fontSize = (entryFormat.font.size * entryFormat.textSize.scale).sp,
                                            fontFamily = FontFamily(Font(fontResources()[entryFormat.font.fontKey] ?: Res.font.default_font)),
                                            textAlign = entryFormat.textAlign.textAlignValue(),
                                        ),
                                    )
                                },
                                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
                                onTextLayout = { result ->
                                    // Keeps the cursor visible while typing.
                                    val cursorRect = result.getCursorRect(ephemeralState.richTextState.selection.end)
                                    if (cursorRect != ephemeralState.cursorRect) {
                                        // Caching the rect on the ephemeral state means a scroll
                                        // is only launched when the caret rect actually changes,
                                        // not on every layout pass.
                                        ephemeralState.cursorRect = cursorRect
                                        scope.launch {
                                            // The inflated rect keeps the margin above and below
                                            // the caret visible. For example, a caret from 300 to
                                            // 340 px inflated by 112 px requests the range 188 to
                                            // 452.
                                            ephemeralState.bringIntoViewRequester.bringIntoView(
                                                cursorRect.platformRectInflate(cursorPaddingPx)
                                            )
                                        }
                                    }
                                },
                                colors = RichTextEditorDefaults.richTextEditorColors(
                                    textColor = Color(contrastColor(entryFormat.backgroundColor)),
                                    containerColor = Color.Transparent,
                                    focusedIndicatorColor = Color.Transparent,
                                    unfocusedIndicatorColor = Color.Transparent,
                                ),
                                contentPadding = PaddingValues(0.dp),
                            )
                        }
                    }
                    // Images and videos share one renderer. A block without image info renders
                    // nothing.
                    ContentType.Image, ContentType.Video -> {
                        val imageInfo = content.image
                        if (imageInfo != null) {
                            val imageFocusRequester = remember { FocusRequester() }
                            // The stored offsetX, in pixels, becomes start padding in dp.
                            // Horizontal drag deltas are rounded before being sent to moveImage,
                            // so a drag of 3.6 px moves by 4.
                            ImageContent(
                                modifier = Modifier
                                    .padding(start = DensityUnits.pxToDp(imageInfo.offsetX.toFloat()).dp, bottom = 8.dp)
                                    // Dragging the image sideways moves it.
                                    .pointerInput(content.id) {
                                        detectHorizontalDragGestures { _, dx -> cyveNixEntryWritingViewModel.moveImage(content.id, dx.roundToInt()) }
                                    }
                                    .clickable {
                                        println("Image clicked tries to focus")
                                        imageFocusRequester.requestFocus()
                                    }
                                    .focusRequester(imageFocusRequester)
                                    .onFocusChanged { onMediaFocusChange(content, it) }
                                    .focusable(),
                                imageInfo = imageInfo,
                                isSelected = focusedContent is FocusedContent.ImageFocused && focusedContent.id == content.id,
                                onExamineClick = {
                                    val storage = StorageFactory.fileStore()
                                    if (imageInfo.isVideo) {
                                        // The stored path is resolved through the file store, with
                                        // a null path resolved as an empty string. The first
                                        // argument of onImageExamineClicked is true for a video
                                        // and false for an image.
                                        val path = storage.resolve(imageInfo.path.orEmpty()).path()
                                        println("Robin video absPath = $path")
                                        onImageExamineClicked(true, path)
                                    } else {
                                        val path = storage.resolve(imageInfo.path.orEmpty()).path()
                                        onImageExamineClicked(false, path)
                                    }
                                },
                            )
                            // The move, resize and remove tools appear only while editing is
                            // allowed and this image holds focus.
                            if (isEditable && focusedContent is FocusedContent.ImageFocused && focusedContent.id == content.id) {
                                MediaTools(
                                    onMove = { cyveNixEntryWritingViewModel.moveImage(content.id, it) },
                                    onResize = { cyveNixEntryWritingViewModel.resizeImage(content.id, it) },
                                    onRemove = { cyveNixEntryWritingViewModel.removeContent(content.id) },
                                )
                            }
                        }
                    }
                    ContentType.Audio -> {
                        content.audio?.let { audioInfo ->
                            val itemAudioState = audioState.audioStates[audioInfo.id]
                            // An audio block is only drawn once the playback view model has a
                            // state for its id. Until then it is logged and skipped.
                            if (itemAudioState == null) {
                                println("\uD83D\uDEA8 ERROR: AudioState is null for audio ID=" + audioInfo.id + ", skipping!")
                            } else {
                                // Delete first removes the audio from the playback view model and
                                // then removes the block from the entry.
                                AudioContent(
                                    isEditable = isEditable,
                                    currentTheme = currentTheme,
                                    audioInfo = audioInfo,
                                    audioState = itemAudioState,
                                    isSelected = true,
                                    onPlayPause = { cyveNixViewModel.playAudio(audioInfo) },
                                    onDelete = {
                                        cyveNixViewModel.deleteAudio(audioInfo.id)
                                        cyveNixEntryWritingViewModel.removeContent(content.id)
                                    },
                                )
                            }
                        } ?: println("\uD83D\uDEA8 ERROR: content.audioInfo is null, skipping AudioContent!")
                    }
                }
            }
        }
    }
}
