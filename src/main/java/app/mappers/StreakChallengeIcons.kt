/*
 * Picks a drawable for each streak challenge. There are fewer icons than challenges, so some
 * challenges share icons.
 */
package app.mappers

import com.prirelia.core.domain.enums.StreakChallenges
import org.jetbrains.compose.resources.DrawableResource
import resources.Res
import resources.fourteenDayStreakIcon
import resources.sevenDayStreakIcon
import resources.threeDayStreakIcon

fun StreakChallenges.challengeIcon(): DrawableResource {
    return when (this) {
        StreakChallenges.THREE_DAY -> Res.drawable.threeDayStreakIcon
        StreakChallenges.SEVEN_DAY -> Res.drawable.sevenDayStreakIcon
        StreakChallenges.FOURTEEN_DAY -> Res.drawable.fourteenDayStreakIcon
        // The 21-day and 30-day challenges reuse the three-day and fourteen-day icons.
        StreakChallenges.TWENTY_ONE_DAY -> Res.drawable.threeDayStreakIcon
        StreakChallenges.THIRTY_DAY -> Res.drawable.fourteenDayStreakIcon
    }
}
