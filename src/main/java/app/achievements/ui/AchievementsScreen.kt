@file:OptIn(ExperimentalTime::class)

package app.achievements.ui

import achievement.Achievement
import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mappers.challengeIcon
import app.mappers.rewardLabel
import app.ui.stats.longestStreak
import com.prirelia.core.domain.enums.DefinedRewards
import com.prirelia.core.domain.enums.StreakChallenges
import com.prirelia.core.domain.enums.toRewardId
import com.prirelia.core.domain.repository.CyveNixRepository
import common.BackTopBar
import gamification.GamificationDialog
import gamificationmodel.AchievementDialogState
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.achievements_badges
import resources.achievements_best_streak
import resources.achievements_choose_theme
import resources.achievements_close
import resources.achievements_earned
import resources.achievements_go_premium
import resources.achievements_locked
import resources.achievements_rewards
import resources.achievements_set_reminder
import resources.achievements_streak
import resources.achievements_streaks
import resources.achievements_title
import kotlin.time.ExperimentalTime

/**
 * The achievements as the user earned them: the badges (kept in the preferences "achievements", e.g.
 * [Achievement.PROTECTOR] after the first backup), the writing streaks reached by the user's own
 * entries (days in a row) and the rewards unlocked.
 */
class AchievementsViewModel(context: Context, repository: CyveNixRepository) : ViewModel() {
    private val badgePreferences = context.getSharedPreferences("achievements", Context.MODE_PRIVATE)

    val earnedBadges: Set<Int> = badgePreferences.getStringSet("earned", emptySet()).orEmpty().mapNotNull { it.toIntOrNull() }.toSet()

    /** The longest run of days with entries; null until the entries load. */
    val bestStreak: StateFlow<Int?> = repository.getAllEntries()
        .map { entries -> longestStreak(entries.map { it.date.toLocalDateTime(TimeZone.currentSystemDefault()).date }.toSet()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    val earnedRewards: StateFlow<Set<Int>> = repository.getEarnedRewards()
        .map { it.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptySet())
}

/** What the achievement dialog shows: a badge, a streak or a reward. */
private sealed interface Selected {
    data class Badge(val achievement: Achievement) : Selected
    data class Streak(val challenge: StreakChallenges) : Selected
    data class Reward(val reward: DefinedRewards) : Selected
}

/**
 * The achievements list; a tap opens the achievement dialog. [badgeId] (-1 for none) opens the dialog
 * of that badge at once, with the link to all achievements ([onSeeAllClick]).
 */
@Composable
fun AchievementsScreen(
    badgeId: Int,
    onNavigateBack: () -> Unit,
    onSeeAllClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onThemeClick: () -> Unit,
    onReminderClick: () -> Unit,
    onTagsClick: () -> Unit,
) {
    val viewModel = koinViewModel<AchievementsViewModel>()
    val bestStreak by viewModel.bestStreak.collectAsState()
    val earnedRewards by viewModel.earnedRewards.collectAsState()
    var selected by remember {
        mutableStateOf<Selected?>(Achievement.entries.firstOrNull { it.id == badgeId }?.let { Selected.Badge(it) })
    }
    val best = bestStreak ?: 0

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.achievements_title), onNavigateBack) },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Section(stringResource(Res.string.achievements_badges)) }
            items(Achievement.entries) { badge ->
                Item(
                    icon = { Image(painterResource(badge.icon), null, Modifier.size(40.dp)) },
                    title = stringResource(badge.title),
                    earned = badge.id in viewModel.earnedBadges,
                    onClick = { selected = Selected.Badge(badge) },
                )
            }
            item { Section(stringResource(Res.string.achievements_streaks)) }
            items(StreakChallenges.entries) { challenge ->
                Item(
                    icon = { Image(painterResource(challenge.challengeIcon()), null, Modifier.size(40.dp)) },
                    title = stringResource(Res.string.achievements_streak, challenge.days),
                    earned = best >= challenge.days,
                    onClick = { selected = Selected.Streak(challenge) },
                )
            }
            item { Section(stringResource(Res.string.achievements_rewards)) }
            items(DefinedRewards.entries) { reward ->
                Item(
                    icon = { Icon(Icons.Default.Star, null, Modifier.size(40.dp)) },
                    title = stringResource(reward.rewardLabel()),
                    earned = reward.toRewardId() in earnedRewards,
                    onClick = { selected = Selected.Reward(reward) },
                )
            }
        }
    }

    when (val shown = selected) {
        null -> Unit
        is Selected.Badge -> GamificationDialog(
            achievement = AchievementDialogState(shown.achievement.id, shown.achievement.id in viewModel.earnedBadges, false),
            showActions = shown.achievement.id == badgeId,
            onDismiss = { selected = null },
            onShare = { selected = null },
            onNavigate = { selected = null; onSeeAllClick() },
        )
        is Selected.Streak -> AchievementDialog(
            icon = { Image(painterResource(shown.challenge.challengeIcon()), null, Modifier.size(48.dp)) },
            title = stringResource(Res.string.achievements_streak, shown.challenge.days),
            text = stringResource(Res.string.achievements_best_streak, best, shown.challenge.days),
            action = if (best >= shown.challenge.days) null else Res.string.achievements_set_reminder to onReminderClick,
            onDismiss = { selected = null },
        )
        is Selected.Reward -> {
            val earned = shown.reward.toRewardId() in earnedRewards
            AchievementDialog(
                icon = { Icon(Icons.Default.Star, null, Modifier.size(48.dp)) },
                title = stringResource(shown.reward.rewardLabel()),
                text = stringResource(if (earned) Res.string.achievements_earned else Res.string.achievements_locked),
                action = when {
                    !earned -> Res.string.achievements_go_premium to onPremiumClick
                    shown.reward == DefinedRewards.THEME -> Res.string.achievements_choose_theme to onThemeClick
                    else -> null
                },
                onDismiss = { selected = null },
            )
        }
    }
}

@Composable
private fun Section(text: String) = Text(text, style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(top = 8.dp))

@Composable
private fun Item(icon: @Composable () -> Unit, title: String, earned: Boolean, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.alpha(if (earned) 1f else 0.4f)) { icon() }
            Text(title, Modifier.padding(start = 12.dp).weight(1f), style = MaterialTheme.typography.bodyLarge)
            Text(
                stringResource(if (earned) Res.string.achievements_earned else Res.string.achievements_locked),
                style = MaterialTheme.typography.labelMedium,
            )
            if (!earned) Icon(Icons.Default.Lock, null, Modifier.padding(start = 4.dp).size(16.dp))
        }
    }
}

/** The dialog of a streak or a reward: its icon, name and state, and where to go from it. */
@Composable
private fun AchievementDialog(
    icon: @Composable () -> Unit,
    title: String,
    text: String,
    action: Pair<org.jetbrains.compose.resources.StringResource, () -> Unit>?,
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = icon,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = {
            if (action != null) {
                TextButton(onClick = { onDismiss(); action.second() }) { Text(stringResource(action.first)) }
            }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.achievements_close)) } },
    )
}
