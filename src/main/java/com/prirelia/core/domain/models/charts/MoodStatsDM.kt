package com.prirelia.core.domain.models.charts

/** How many entries of a period there are, and how many of them are happy, sad and normal. */
data class MoodStatsDM(
    val totalCount: Int,
    val happyCount: Int,
    val sadCount: Int,
    val normalCount: Int,
)
