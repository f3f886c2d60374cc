/*
 * Draws the statistics screen as a two-column lazy grid of cards fed by StatsViewModel, resolved
 * from Koin. Until both the entry list and the diary stats have arrived, the grid holds only
 * placeholders from StatsScreenSingletons. After that, each block asks the view model for its
 * numbers: weekday counts, mood counts for the chosen pie period, per-week or per-month counts,
 * this week, and a summary of the chosen interval. Period buttons and arrows change state flows in
 * the view model, and the grid recomposes with new counts. The private helpers draw bars, a pie
 * and a line from plain lists of numbers.
 */
@file:OptIn(ExperimentalTime::class)

package app.ui.stats

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.header.PathImage
import app.mappers.challengeIcon
import app.mappers.lineChartPeriodLabel
import app.mappers.pieChartPeriodLabel
import app.mappers.toLabel
import app.mood.moodIconName
import app.ui.home.ComposableSingleton
import com.prirelia.core.domain.enums.StreakChallenges
import com.prirelia.core.domain.enums.stats.LineChartPeriods
import common.BackTopBar
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.number
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.stats_achievements
import resources.stats_all_time
import resources.stats_best_streak
import resources.stats_current_streak
import resources.stats_daily
import resources.stats_days
import resources.stats_entries
import resources.stats_entries_over_time
import resources.stats_guided_text
import resources.stats_guided_title
import resources.stats_moods
import resources.stats_next
import resources.stats_previous
import resources.stats_this_week
import resources.stats_title
import resources.stats_weekdays
import resources.stats_words
import theme.AppTheme
import kotlin.time.ExperimentalTime

/** A labelled block of the stats grid, [height] dp high: what a block shows while the stats load. */
@Composable
fun BlockWrapper(label: String, height: Int = 200) {
    // Nothing here depends on data; it shows only the label on a rounded surface-variant box of
    // the given height.
    Box(
        Modifier
            .fillMaxWidth()
            .height(height.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp)),
        contentAlignment = Alignment.Center,
    ) {
        Text(label, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Built from the enum names in DayOfWeek order, Monday first; for example, MONDAY becomes "Mo".
 * The order matches the indices weekdayCounts fills, so Bars can pair them by position.
 */
private val weekdayLabels = DayOfWeek.entries.map { d -> d.name.take(2).lowercase().replaceFirstChar { it.uppercase() } }

/**
 * Pie slices and legend swatches take these colours by index modulo the list size, so a sixth mood
 * reuses the first colour.
 */
private val moodColors = listOf(Color(0xFF4CAF50), Color(0xFF8BC34A), Color(0xFFFFC107), Color(0xFFFF7043), Color(0xFF5C6BC0))

/**
 * The stats: a grid of blocks (the header with the entry and day counts, the ad for free users,
 * guided writing, the weekday bars, the mood pie, the entries over time, this week, the streaks and
 * the daily stats of a date interval). Until the entries load each block is its placeholder from
 * [StatsScreenSingletons].
 */
@Composable
fun StatsScreen(
    theme: AppTheme,
    onGuidedWriting: () -> Unit,
    onAchievement: () -> Unit,
    onBack: (() -> Unit)? = null,
    onPremium: () -> Unit,
) {
    // The view model is resolved here rather than passed in. Its period and interval flows hold
    // the chart choices the buttons below change.
    val viewModel = koinViewModel<StatsViewModel>()
    // Every flow is collected at this level, so any change, such as new entries or a tapped period
    // button, rebuilds the grid content.
    val stats by viewModel.diaryStats.collectAsState()
    val loaded by viewModel.entries.collectAsState()
    val isPremium by viewModel.isPremium.collectAsState()
    val piePeriod by viewModel.piePeriod.collectAsState()
    val linePeriod by viewModel.linePeriod.collectAsState()
    val interval by viewModel.interval.collectAsState()

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.stats_title), onBack) },
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // The delegated values are copied to locals so the null check below can smart-cast
            // them inside the grid builder.
            val entries = loaded
            val diary = stats
            // Both sources must be loaded. If either is still null, only the placeholders are
            // added and the return leaves the builder, so no real block is composed from partial
            // data.
            if (entries == null || diary == null) {
                placeholders()
                return@LazyVerticalGrid
            }
            // The distinct written days are computed once and shared by the header's current
            // streak and the achievements block's best streak.
            val days = viewModel.writtenDays(entries)
            block("header", full = true) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Figure(diary.entryCount.toString(), stringResource(Res.string.stats_entries))
                    Figure(diary.dayCount.toString(), stringResource(Res.string.stats_days))
                    // The current streak is derived from the set of written days and today's date
                    // in the device zone.
                    Figure(currentStreak(days, viewModel.today()).toString(), stringResource(Res.string.stats_current_streak))
                }
            }
            // The ad item is added only for users who are not premium. Tapping anywhere on it
            // opens the premium screen.
            if (!isPremium) {
                item(key = "nativeAd", span = { GridItemSpan(2) }) {
                    Box(Modifier.clickable(onClick = onPremium)) { ComposableSingleton(StatsScreenSingletons.nativeAd) }
                }
            }
            // Passing onClick makes the whole card open guided writing.
            block("guidedWriting", full = true, onClick = onGuidedWriting) {
                Text(stringResource(Res.string.stats_guided_title), style = MaterialTheme.typography.titleMedium)
                Text(stringResource(Res.string.stats_guided_text), style = MaterialTheme.typography.bodyMedium)
            }
            block("barChart") {
                Title(stringResource(Res.string.stats_weekdays))
                // weekdayCounts returns seven counts, Monday first, which line up by index with
                // weekdayLabels.
                Bars(viewModel.weekdayCounts(entries), weekdayLabels)
            }
            block("pieChart") {
                Title(stringResource(Res.string.stats_moods))
                // The label resource takes the period's day count as an argument; a period with no
                // day count passes 0. A tap steps to the next PieChartPeriods value and wraps
                // after the last.
                PeriodButton(stringResource(piePeriod.pieChartPeriodLabel(), piePeriod.days ?: 0), viewModel::nextPiePeriod)
                Pie(viewModel.moodCounts(entries, piePeriod))
            }
            block("lineChart", full = true) {
                Title(stringResource(Res.string.stats_entries_over_time))
                PeriodButton(stringResource(linePeriod.lineChartPeriodLabel()), viewModel::nextLinePeriod)
                // periodCounts always returns twelve (start, count) pairs, oldest first, so
                // first() and last() below never meet an empty list.
                val counts = viewModel.periodCounts(entries, linePeriod)
                Line(counts.map { it.second })
                // The caption joins the first and last period starts, as day/month for weeks and
                // month/year for months. For example, weeks starting 3 March and 19 May show "3/3
                // – 19/5".
                Text(
                    counts.first().first.let { if (linePeriod == LineChartPeriods.LAST_12_WEEKS) "${it.day}/${it.month.number}" else "${it.month.number}/${it.year}" } +
                        " – " + counts.last().first.let { if (linePeriod == LineChartPeriods.LAST_12_WEEKS) "${it.day}/${it.month.number}" else "${it.month.number}/${it.year}" },
                    style = MaterialTheme.typography.labelSmall,
                )
            }
            block("weeklyBar") {
                // thisWeek filters to the current week's interval before counting per weekday, so
                // days later than today show 0.
                val (week, counts) = viewModel.thisWeek(entries)
                Title(stringResource(Res.string.stats_this_week))
                Text(week.toLabel().orEmpty(), style = MaterialTheme.typography.labelSmall)
                Bars(counts, weekdayLabels)
            }
            block("achievements", onClick = onAchievement) {
                val best = longestStreak(days)
                // The badge is the last StreakChallenges value, in declaration order, whose days
                // the best streak reaches. A best streak below every threshold falls back to
                // THREE_DAY.
                val reached = StreakChallenges.entries.lastOrNull { best >= it.days } ?: StreakChallenges.THREE_DAY
                Title(stringResource(Res.string.stats_achievements))
                Image(painterResource(reached.challengeIcon()), null, Modifier.size(56.dp).align(Alignment.CenterHorizontally))
                Text(stringResource(Res.string.stats_best_streak, best), Modifier.fillMaxWidth(), textAlign = TextAlign.Center)
            }
            block("dailyStats", full = true) {
                // The summary is recomputed from the full entry list whenever this block
                // recomposes with a new interval.
                val summary = viewModel.summary(entries, interval)
                Title(stringResource(Res.string.stats_daily))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // From TODAY the interval becomes a plain DAY before moving. For ALL_TIME,
                    // moveInterval returns without change, so both arrows do nothing.
                    IconButton(onClick = { viewModel.moveInterval(-1) }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(Res.string.stats_previous))
                    }
                    // A null label from toLabel shows the all-time text. The weight lets the
                    // button take the space between the two arrows.
                    PeriodButton(interval.toLabel() ?: stringResource(Res.string.stats_all_time), viewModel::nextIntervalType, Modifier.weight(1f))
                    IconButton(onClick = { viewModel.moveInterval(1) }) {
                        Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(Res.string.stats_next))
                    }
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    Figure(summary.entries.toString(), stringResource(Res.string.stats_entries))
                    Figure(summary.days.toString(), stringResource(Res.string.stats_days))
                    Figure(summary.words.toString(), stringResource(Res.string.stats_words))
                }
            }
        }
    }
}

/** The blocks' placeholders, in the grid's order. */
private fun LazyGridScope.placeholders() {
    // Each pair holds a placeholder lambda and whether it spans both columns, matching the spans
    // the real blocks use. The ad placeholder is listed regardless of premium state.
    val blocks = StatsScreenSingletons.INSTANCE.run {
        listOf(
            getHeaderStatsCard() to true, getNativeAd() to true, getGuidedWriting() to true, getBarChart() to false,
            getPieChart() to false, getLineChartFullSpan() to true, getWeeklyBar() to false, getAchievements() to false,
            getDailyStatsFullSpan() to true,
        )
    }
    // Keys run "placeholder0" upward, so they never equal a real block's key.
    blocks.forEachIndexed { i, (lambda, full) ->
        item(key = "placeholder$i", span = { GridItemSpan(if (full) 2 else 1) }) { ComposableSingleton(lambda) }
    }
}

/**
 * Adds one card as a grid item. full spans both columns, and onClick, when given, makes the whole
 * card clickable. Each key must differ from every other item's key in the grid.
 */
private fun LazyGridScope.block(key: String, full: Boolean = false, onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) {
    item(key = key, span = { GridItemSpan(if (full) 2 else 1) }) {
        Card(Modifier.fillMaxWidth().then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)) {
            Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp), content = content)
        }
    }
}

@Composable
private fun Title(text: String) = Text(text, style = MaterialTheme.typography.titleSmall)

@Composable
private fun Figure(value: String, label: String) {
    // Merging descendants lets accessibility read the value and its label as one element.
    Column(Modifier.semantics(mergeDescendants = true) {}, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(value, style = MaterialTheme.typography.headlineSmall)
        Text(label, style = MaterialTheme.typography.labelSmall)
    }
}

@Composable
private fun PeriodButton(label: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier, contentPadding = PaddingValues(horizontal = 4.dp)) {
        Text(label, style = MaterialTheme.typography.labelMedium, textAlign = TextAlign.Center)
    }
}

@Composable
private fun Bars(values: List<Int>, labels: List<String>) {
    // The largest value gets 80 dp and the rest scale to it with integer division. Coercing to at
    // least 1 keeps the division defined when every value is 0 or the list is empty. For example,
    // values 2, 5 and 0 give bars of 32, 80 and 0 dp.
    val max = values.maxOrNull()?.coerceAtLeast(1) ?: 1
    Row(Modifier.fillMaxWidth().height(120.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
        values.forEachIndexed { i, value ->
            Column(Modifier.weight(1f).fillMaxHeight(), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Bottom) {
                Text(value.toString(), style = MaterialTheme.typography.labelSmall)
                Box(
                    Modifier
                        .fillMaxWidth()
                        .height((80 * value / max).dp)
                        .background(MaterialTheme.colorScheme.primary, RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp)),
                )
                // labels is indexed by each value's position, so it must have at least as many
                // items as values.
                Text(labels[i], style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
private fun ColumnScope.Pie(counts: Map<Int, Int>) {
    // The map from moodCounts holds only counts of at least 1, so total is 0 only when the map is
    // empty.
    val total = counts.values.sum()
    Canvas(Modifier.size(96.dp).align(Alignment.CenterHorizontally)) {
        var start = -90f
        // An empty map draws a grey disc, and the loop below then draws nothing, so no division by
        // the zero total takes place.
        if (total == 0) drawCircle(Color.LightGray)
        // Slices start at -90 degrees, the top of the circle, and run clockwise, each sweep
        // proportional to its count. For example, counts 1 and 3 sweep 90 and 270 degrees.
        counts.entries.forEachIndexed { i, (_, count) ->
            val sweep = 360f * count / total
            drawArc(moodColors[i % moodColors.size], start, sweep, useCenter = true, size = Size(size.width, size.height))
            start += sweep
        }
    }
    // The legend walks the same entries in the same order as the slices, so index i gives each row
    // the colour of its slice.
    counts.entries.forEachIndexed { i, (mood, count) ->
        Row(Modifier.semantics(mergeDescendants = true) { contentDescription = "Mood $mood" }, verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.size(10.dp).background(moodColors[i % moodColors.size]))
            Spacer(Modifier.size(4.dp))
            PathImage("drawable/" + moodIconName(1, mood) + ".webp", Modifier.size(20.dp))
            Spacer(Modifier.size(4.dp))
            Text(count.toString(), style = MaterialTheme.typography.labelMedium)
        }
    }
}

@Composable
private fun ColumnScope.Line(values: List<Int>) {
    val color = MaterialTheme.colorScheme.primary
    val max = values.maxOrNull()?.coerceAtLeast(1) ?: 1
    Canvas(Modifier.fillMaxWidth().height(100.dp)) {
        // Points are spread evenly across the width, the first at the left edge and the last at
        // the right. With a single value the divisor is coerced to 1 and the point sits at x 0.
        val step = size.width / (values.size - 1).coerceAtLeast(1)
        // Canvas y grows downward, so the value is flipped: the maximum touches the top and 0 the
        // bottom. For example, with a height of 100 px and a max of 4, a value of 1 sits at y 75.
        val points = values.mapIndexed { i, v -> Offset(i * step, size.height - size.height * v / max) }
        // The path moves to the first point and draws straight segments through the rest.
        val path = Path().apply { points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) } }
        drawPath(path, color, style = Stroke(width = 3.dp.toPx()))
        // A dot over each point marks the individual period counts on top of the stroke.
        points.forEach { drawCircle(color, 3.dp.toPx(), it) }
    }
}
