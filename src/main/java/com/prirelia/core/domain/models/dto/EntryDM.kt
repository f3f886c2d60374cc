@file:OptIn(ExperimentalTime::class)

package com.prirelia.core.domain.models.dto

import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.sticker.data.StickerRecord
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * One diary entry as the app works with it. [id] 0 is an entry not saved yet. [content] is the
 * text blocks joined as html; [contents] are the blocks in order (text, image, video, audio), and
 * [images]/[audios] the media among them. [color] is the text colour as ARGB.
 */
data class EntryDM(
    val id: Int = 0,
    val title: String = "",
    val content: String = "",
    val date: Instant = Clock.System.now(),
    val isDraft: Boolean = false,
    val mood: MoodDM = MoodDM(1),
    val moodIds: List<Int> = emptyList(),
    val background: BackgroundDM = BackgroundDM(),
    val font: FontDM = FontDM(),
    val textSize: TextSize = TextSize.MEDIUM,
    val textAlign: TextAlign = TextAlign.LEFT,
    val color: Int = 0,
    val contents: List<EntryContent> = emptyList(),
    val images: List<ImageInfo> = emptyList(),
    val audios: List<AudioInfo> = emptyList(),
    val stickers: List<StickerRecord> = emptyList(),
    val tags: List<TagDM> = emptyList(),
)
