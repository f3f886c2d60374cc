/*
 * Turns the age, gender and motivation enums into localized string resources, one function per
 * enum. Each uses a `when` with no else branch, so adding a constant to any of these enums stops
 * compilation until it is mapped here.
 */
package app.mappers

import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.enums.CyveNixUseMotivation
import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.age18To29
import resources.age30To44
import resources.age45To59
import resources.ageBelow18
import resources.ageOver60
import resources.genderFemale
import resources.genderMale
import resources.motivationDailyJournal
import resources.motivationInspiration
import resources.motivationPrivateNotes
import resources.motivationTrackMoodHabits
import resources.preferNotToSay

fun CyveNixAgeInterval.ageLabel(): StringResource {
    return when (this) {
        CyveNixAgeInterval.BELOW_18 -> Res.string.ageBelow18
        CyveNixAgeInterval.BETWEEN_18_29 -> Res.string.age18To29
        CyveNixAgeInterval.BETWEEN_30_44 -> Res.string.age30To44
        CyveNixAgeInterval.BETWEEN_45_59 -> Res.string.age45To59
        CyveNixAgeInterval.OVER_60 -> Res.string.ageOver60
        // Age and gender both map PREFER_NOT_TO_SAY to the same preferNotToSay resource, so the
        // two choices read identically.
        CyveNixAgeInterval.PREFER_NOT_TO_SAY -> Res.string.preferNotToSay
    }
}

fun CyveNixGender.genderLabel(): StringResource = when (this) {
    CyveNixGender.MALE -> Res.string.genderMale
    CyveNixGender.FEMALE -> Res.string.genderFemale
    CyveNixGender.PREFER_NOT_TO_SAY -> Res.string.preferNotToSay
}

/**
 * Each motivation has its own resource, and no two constants share a label.
 */
fun CyveNixUseMotivation.motivationLabel(): StringResource {
    return when (this) {
        CyveNixUseMotivation.DAILY_JOURNAL -> Res.string.motivationDailyJournal
        CyveNixUseMotivation.TRACK_MOOD_HABITS -> Res.string.motivationTrackMoodHabits
        CyveNixUseMotivation.INSPIRATION -> Res.string.motivationInspiration
        CyveNixUseMotivation.PRIVATE_NOTES -> Res.string.motivationPrivateNotes
    }
}
