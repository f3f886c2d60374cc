/*
 * Renders a saved entry read-only as one scrolling list: a header with date, weekday, time and
 * mood icon, an optional rich-text title, then the entry's contents in order, and a closing
 * spacer. Text blocks become read-only rich text editors. Each run of consecutive images and
 * videos is packed into one wrapping row of thumbnails. Audio clips become player cards whose play
 * state and position come from a flow on EntryViewModel. LoadExistingEntryReadingMode asks the
 * view model to load the entry in an effect, then builds the list, and each list item reports its
 * measured pixel height through onMeasured together with a running slot number.
 */
@file:OptIn(ExperimentalTime::class)

package app.brabetor.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil3.compose.AsyncImage
import components.ControlWord
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.models.dto.EntryDM
import com.mohamedrejeb.richeditor.model.RichTextState
import com.mohamedrejeb.richeditor.model.rememberRichTextState
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditor
import com.mohamedrejeb.richeditor.ui.material3.RichTextEditorDefaults
import app.di.StorageFactory
import storage.FileStore
import app.fonts.fontResources
import app.header.TopContent
import app.utils.formatDate
import app.utils.dayOfWeekName
import app.utils.timeText
import app.locale.DurationFormatter
import app.mappers.textAlignValue
import app.model.AudioInfo
import app.model.AudioState
import app.model.ImageInfo
import app.mood.moodIconName
import resources.Res
import resources.default_font
import resources.ic_expand
import resources.ic_pause
import resources.ic_play
import resources.ic_video_badge
import kotlin.time.ExperimentalTime
import app.model.type.ContentType
import theme.AppTheme
import app.ui.units.DensityUnits
import app.ui.units.ImageModel
import app.ui.entryread.EntryViewModel
import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.painterResource
import org.koin.compose.viewmodel.koinViewModel

/**
 * Draws one audio clip as a card with a play/pause icon, a progress slider, an optional delete
 * icon and elapsed and total time labels. Colors are taken from currentTheme's schemes directly,
 * apart from the slider thumb and inactive track, which read the ambient MaterialTheme.
 */
@Composable
fun AudioContent(
    modifier: Modifier = Modifier,
    isSelected: Boolean = true,
    currentTheme: AppTheme,
    audioInfo: AudioInfo?,
    audioState: AudioState?,
    isEditable: Boolean,
    onPlayPause: () -> Unit = {},
    onDelete: () -> Unit = {}
) {
    // A missing clip or missing playback state draws nothing at all and never applies the
    // modifier, so the card and any size callback on it appear only once both are present.
    if (audioInfo == null) {
        println("🚨 ERROR: AudioContent received a null AudioInfo!")
        return
    }
    if (audioState == null) {
        println("🚨 ERROR: AudioContent received a null AudioState for audio ID=${audioInfo.id}")
        return
    }
    val isPlaying = audioState.isPlaying
    val current = audioState.position
    val total = audioState.duration
    // Fraction for the slider, guarded so a zero or negative duration gives 0 instead of dividing
    // by zero; for example, position 30 of duration 120 gives 0.25.
    val progress = if (total > 0) current.toFloat() / total else 0f
    // The labels are reformatted only when the position or duration value changes, so
    // recompositions with the same values reuse the text.
    val startText = remember(current) { DurationFormatter.format(current) }
    val endText = remember(total) { DurationFormatter.format(total) }
    // isSelected picks the scheme: true uses the dark scheme and false the light one, and the
    // reading screen passes true for backgrounds that are not light.
    val localColorScheme = if (isSelected) currentTheme.darkColorScheme else currentTheme.lightColorScheme
    val onSurface: Color = localColorScheme.onSurface
    val playerColor: Color = localColorScheme.surfaceContainerHighest
    val sliderColor: Color = localColorScheme.primary
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(
            containerColor = playerColor,
            contentColor = onSurface
        ),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Row for Play/Pause button, slider and delete button
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,

                ) {
                // Play/Pause Button
                Icon(
                    painter = painterResource(if (isPlaying) Res.drawable.ic_pause else Res.drawable.ic_play),
                    contentDescription = "Play/Pause",
                    modifier = Modifier
                        .size(36.dp)
                        .padding(4.dp)
                        .clickable { onPlayPause() },
                    tint = onSurface
                )
                ControlWord("Play/Pause")


                // Slider
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 8.dp, end = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The slider only displays progress: it is disabled and its change callback
                    // ignores input, so its position moves only when a new audioState arrives, and
                    // while disabled the disabled track colors are the ones drawn.
                    Slider(
                        value = progress,
                        onValueChange = { /* Ignore slider change here */ },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = false,
                        colors = SliderDefaults.colors(
                            thumbColor = MaterialTheme.colorScheme.secondary,
                            activeTrackColor = sliderColor,
                            inactiveTrackColor = MaterialTheme.colorScheme.secondary.copy(alpha = 0.5f),
                            disabledActiveTrackColor = onSurface.copy(alpha = 0.38f),
                            disabledInactiveTrackColor = onSurface.copy(alpha = 0.12f)
                        )
                    )
                }
                // Only editable cards show the delete icon. The time row below then uses 44dp end
                // padding, the same 36dp icon plus 8dp row padding that gives its 44dp start
                // padding, so the labels line up under the slider ends.
                if (isEditable) {

                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "Delete",
                        modifier = Modifier
                            .size(36.dp)
                            .padding(4.dp)
                            .clickable { onDelete() },
                        tint = onSurface
                    )
                }
            }

            // Row for elapsed time and total duration
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 44.dp, end = if (isEditable) 44.dp else 8.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Elapsed time
                Text(
                    text = startText,
                    modifier = Modifier.padding(start = 8.dp),
                    color = onSurface,
                    fontSize = 12.sp
                )
                // Total duration
                Text(
                    text = endText,
                    modifier = Modifier.padding(end = 8.dp),
                    color = onSurface,
                    fontSize = 12.sp
                )

            }
        }
    }
}

/**
 * Connects one audio clip of an entry to EntryViewModel: it collects that clip's playback state
 * flow, starting from null, and forwards play/pause taps to togglePlayback with the entry and
 * clip. Until the flow emits, AudioContent receives null state and draws nothing. isEditable is
 * passed as false with an empty delete handler, so the card has no delete icon and the time row
 * keeps its narrower 8dp end padding.
 */
@Composable
private fun AudioContentWrapper(
    entry: EntryDM,
    audioInfo: AudioInfo,
    viewModel: EntryViewModel,
    isSelected: Boolean,
    theme: AppTheme,
    modifier: Modifier = Modifier
) {
    // Observing the audio state during playback
    val audioState by viewModel.audioState(entry.id, audioInfo.id).collectAsState(null)

    AudioContent(
        modifier = modifier,
        isSelected = isSelected,
        currentTheme = theme,
        audioInfo = audioInfo,
        audioState = audioState,
        isEditable = false,
        onPlayPause = { viewModel.togglePlayback(entry, audioInfo) },
        onDelete = {}
    )
}

/**
 * Shows one image or video thumbnail sized from its stored pixel dimensions, with a corner icon
 * for opening it. Videos display their preview path and images their full path, but the corner
 * icon always passes the full path's uri to onExamineClick, never the preview's.
 */
@Composable
fun ImageContent(
    modifier: Modifier = Modifier,
    imageInfo: ImageInfo,
    isSelected: Boolean = false,
    onExamineClick: (String?) -> Unit
) {
    val fileStore: FileStore = StorageFactory.fileStore()
    // Both paths are resolved once per path and remembered, so later recompositions reuse the
    // resolved models. A null path is passed through `orEmpty()` before it is resolved.
    val preview: ImageModel = remember(imageInfo.previewPath) { fileStore.resolve(imageInfo.previewPath.orEmpty()) }
    val full: ImageModel = remember(imageInfo.path) { fileStore.resolve(imageInfo.path.orEmpty()) }

    // Width and height go through DensityUnits.pxToDp, and the box takes exactly that size; its
    // 4dp vertical padding lies inside it, so the card is 8dp shorter than the converted height.
    val widthDp: Dp = Dp(DensityUnits.pxToDp(imageInfo.width))
    val heightDp: Dp = Dp(DensityUnits.pxToDp(imageInfo.height))

    Box(
        modifier = modifier
            .width(widthDp)
            .height(heightDp)
            .padding(vertical = 4.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The border is 4dp only when selected and 0dp otherwise; the reading screen never passes
        // isSelected, so there it stays at the false default.
        Card(
            modifier = Modifier.fillMaxSize(),
            shape = MaterialTheme.shapes.small,
            elevation = CardDefaults.cardElevation(8.dp),
            border = BorderStroke(
                width = if (isSelected) 4.dp else 0.dp,
                color = MaterialTheme.colorScheme.onSurface,
            ),
        ) {
            // Crop fills the whole card, cutting off whatever overflows when the picture's aspect
            // ratio differs from the box.
            AsyncImage(
                model = if (imageInfo.isVideo) preview.uri else full.uri,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }

        // The corner icon is drawn after the card, so it sits on top of the thumbnail at the top
        // end, and its glyph differs for videos and images.
        Image(
            painter = painterResource(
                if (imageInfo.isVideo) Res.drawable.ic_video_badge else Res.drawable.ic_expand
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(4.dp)
                .size(24.dp)
                .clickable { onExamineClick.invoke(full.uri) }
                .align(Alignment.TopEnd)
        )
    }
}

/**
 * Builds the read-only view of one entry: an optional top bar, then a lazy list whose items report
 * heights through onMeasured(slot, heightPx). Slot 0 is the header and slot 1 the divider, and
 * later slots count upward through the title, content groups and spacer. Example: a title plus
 * contents Text, Image, Video, Audio gives title 2, text 3, one image group 4, audio 5, spacer 6.
 * The padding parameter goes to the outer column, while modifier goes to the list.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun LoadExistingEntryReadingMode(
    showTopBar: Boolean = false,
    viewModel: EntryViewModel = koinViewModel(),
    state: LazyListState = rememberLazyListState(),
    onMeasured: (Int, Int) -> Unit = { _, _ -> },
    padding: PaddingValues,
    modifier: Modifier = Modifier,
    currentTheme: AppTheme,
    entryDM: EntryDM,
    dayIndex: Int,
    onBack: (() -> Unit)? = null,
    onImageExamineClick: (String?) -> Unit
) {
    // The title state is held outside the list, so it survives list rebuilds; it starts empty and
    // is filled by the effect below.
    val richTextState: RichTextState = rememberRichTextState()
    LaunchedEffect(entryDM) {
        // The effect is keyed on the entry, so loading and title setup run again when a different
        // entry is shown or the shown one changes (an edit saved after a stale copy was shown, its
        // new clips getting their playback state), not on every recomposition.
        viewModel.load(entryDM)
        // The title is parsed as HTML into the shared state. Before this runs the title text is
        // blank, so there is no title item and content starts at slot 2; once the title is filled
        // it takes slot 2 and every later slot moves up by one.
        richTextState.setHtml(entryDM.title)
    }
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top bar is optional; its back icon calls onBack when one is given and does nothing
        // when onBack is null.
        if (showTopBar) {
            TopAppBar(
                title = { Text("") },
                navigationIcon = {
                    IconButton(onClick = { onBack?.invoke() }) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null
                        )
                    }
                }
            )
        }
        // Items are keyed by fixed strings for the header and title and by content id for each
        // text, audio and image group, while the spacer has no key; keys keep item state, such as
        // remembered text states, tied to their content when the list changes.
        LazyColumn(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            state = state,
        ) {
            // Header and divider share one item, yet each reports its own height, as slots 0 and
            // 1.
            item(key = "header") {
                // Date, weekday and time all come from entryDM.date; the mood image path is built
                // from dayIndex and the mood id into a drawable .webp path.
                TopContent(
                    modifier = Modifier.onSizeChanged { onMeasured(0, it.height) },
                    textColor = Color(entryDM.color),
                    font = entryDM.font,
                    fontScale = entryDM.textSize,
                    dateText = formatDate(entryDM.date, "dd MMM yyyy"),
                    dayText = dayOfWeekName(entryDM.date),
                    timeText = timeText(entryDM.date),
                    moodImagePath = "drawable/" + moodIconName(dayIndex, entryDM.mood.id) + ".webp",
                    isReadOnly = true
                )
                // onSizeChanged follows the 16dp padding here, so the reported height is only the
                // 1dp line in pixels, without the padding around it.
                HorizontalDivider(
                    modifier = Modifier
                        .padding(16.dp)
                        .onSizeChanged { onMeasured(1, it.height) },
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.primary
                )
            }
            // Index reported with each measured height; each item keeps the one it was emitted with
            var index = 2
            // The title item is emitted only when the parsed title has non-whitespace text, so an
            // empty or blank title uses no slot.
            if (richTextState.annotatedString.text.isNotBlank()) {
                // The slot is copied into a val because the item lambda runs later, during layout,
                // after the loop below has advanced index; reading index there would give its
                // final value.
                val titleIndex = index++
                item(key = "title") {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 8.dp)
                            .onSizeChanged { onMeasured(titleIndex, it.height) },
                        contentAlignment = when (entryDM.textAlign) {
                            TextAlign.CENTER -> Alignment.Center
                            TextAlign.RIGHT -> Alignment.CenterEnd
                            else -> Alignment.CenterStart
                        }
                    ) {
                        // The title is 1.25 times the body size: font size 16 at scale 1.0 gives
                        // 20sp here against 16sp for text blocks. A fontKey missing from
                        // fontResources falls back to default_font.
                        RichTextEditor(
                            state = richTextState,
                            modifier = Modifier.fillMaxWidth(),
                            readOnly = true,
                            textStyle = TextStyle(
                                color = Color(entryDM.color),
                                fontSize = (entryDM.font.size * 1.25f * entryDM.textSize.scale).sp,
                                fontFamily = FontFamily(
                                    Font(fontResources()[entryDM.font.fontKey] ?: Res.font.default_font)
                                ),
                                textAlign = entryDM.textAlign.textAlignValue()
                            ),
                            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
                            colors = RichTextEditorDefaults.richTextEditorColors(
                                textColor = Color(entryDM.color),
                                containerColor = Color.Transparent,
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                disabledIndicatorColor = Color.Transparent
                            ),
                            contentPadding = PaddingValues(0.dp)
                        )
                    }
                }
            }

            // The contents are walked with a manual index because the image branch consumes a
            // whole run of entries at once and must move i itself.
            var i = 0
            while (i < entryDM.contents.size) {
                val content = entryDM.contents[i]
                println("DEBUG content is $content")
                when (content.type) {
                    ContentType.Text -> {
                        println("Cyvenix text content")

                        // The slot is captured the same way as the title's.
                        val at = index
                        item(key = content.id) {
                            // onSizeChanged sits between the horizontal and vertical paddings, so
                            // the reported height includes the 8dp above and below the text.
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp)
                                    .onSizeChanged { onMeasured(at, it.height) }
                                    .padding(vertical = 8.dp),
                                contentAlignment = when (entryDM.textAlign) {
                                    TextAlign.CENTER -> Alignment.Center
                                    TextAlign.RIGHT -> Alignment.CenterEnd
                                    else -> Alignment.CenterStart
                                }
                            ) {
                                // Each block's HTML is parsed once per content id and kept across
                                // recompositions; null text is parsed as an empty string.
                                val textState = remember(content.id) {
                                    RichTextState().apply { setHtml(content.text ?: "") }
                                }
                                RichTextEditor(
                                    state = textState,
                                    modifier = Modifier.fillMaxWidth(),
                                    readOnly = true,
                                    textStyle = TextStyle(
                                        color = Color(entryDM.color),
                                        fontSize = (entryDM.font.size * entryDM.textSize.scale).sp,
                                        fontFamily = FontFamily(
                                            Font(fontResources()[entryDM.font.fontKey] ?: Res.font.default_font)
                                        ),
                                        textAlign = entryDM.textAlign.textAlignValue()
                                    ),
                                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.None),
                                    colors = RichTextEditorDefaults.richTextEditorColors(
                                        textColor = Color(entryDM.color),
                                        containerColor = Color.Transparent,
                                        focusedIndicatorColor = Color.Transparent,
                                        unfocusedIndicatorColor = Color.Transparent,
                                        disabledIndicatorColor = Color.Transparent
                                    ),
                                    contentPadding = PaddingValues(0.dp)
                                )
                            }
                        }
                        // Each text block takes exactly one slot.
                        index++
                    }

                    ContentType.Image, ContentType.Video -> {
                        println("Cyvenix image content")

                        // Gather consecutive image/video items
                        val images = mutableListOf<ImageInfo>()
                        // The run starts at the current entry, so the entry that matched this
                        // branch is always included, and it ends at the first entry that is
                        // neither image nor video, or at the end of the list. Example: types Text,
                        // Image, Video, Image, Audio with i at 1 collect three entries and leave i
                        // at 4, on the audio.
                        while (i < entryDM.contents.size &&
                            (entryDM.contents[i]
                                .type == ContentType.Image || entryDM.contents[i].type == ContentType.Video)
                        ) {
                            // Entries with a null image still advance i but add nothing, so a run
                            // can yield fewer thumbnails than entries, or none.
                            entryDM.contents[i].image?.let { images += it }
                            i++
                        }

                        // One item that emits the FlowRow
                        val at = index
                        // The whole run becomes one item keyed by the id of its first entry, and
                        // the item lambda captures the gathered list.
                        item(key = content.id) {
                            // FlowRow wraps thumbnails onto new lines when their widths exceed the
                            // row, with 8dp between them; the reported height excludes the 8dp
                            // vertical padding because onSizeChanged comes after it.
                            FlowRow(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 8.dp, vertical = 8.dp)
                                    .onSizeChanged { onMeasured(at, it.height) },
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                images.forEach {
                                    ImageContent(
                                        imageInfo = it,
                                        onExamineClick = onImageExamineClick
                                    )
                                }
                            }
                        }
                        // One slot covers the whole run. continue skips the i++ at the loop end
                        // because the gathering loop already left i on the first entry after the
                        // run, and another increment would skip that entry.
                        index++
                        continue
                    }
                    ContentType.Audio ->{
                        val at = index
                        // An audio entry still emits an item and takes a slot when its audio info
                        // is null, but it then draws nothing and reports no height.
                        item(key = content.id) {
                            val audio = content.audio
                            if (audio != null) {
                                // isSelected is true on backgrounds that are not light, which
                                // makes the card use the theme's dark color scheme.
                                AudioContentWrapper(
                                    modifier = Modifier.onSizeChanged { onMeasured(at, it.height) },
                                    entry = entryDM,
                                    audioInfo = audio,
                                    viewModel = viewModel,
                                    isSelected = !entryDM.background.isLightBg,
                                    theme = currentTheme
                                )
                            }
                        }
                        index++
                    }
                }


                // Advances past a text or audio entry; the image branch never reaches this line.
                i++
            }
            // The trailing spacer takes the slot after the last content group and reports its 16dp
            // height, leaving room at the bottom of the list.
            val at = index
            item {
                Spacer(
                    modifier = Modifier
                        .height(16.dp)
                        .onSizeChanged { onMeasured(at, it.height) },
                )
            }
        }
    }
}
