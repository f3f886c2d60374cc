/*
 * Holds the answer options of three onboarding questions, one enum each: age range, gender and
 * reason for using the app.
 */
package com.prirelia.core.domain.enums

/** The onboarding quiz's answers (their labels: app/mappers/CyveNixLabels.kt). */
enum class CyveNixAgeInterval { BELOW_18, BETWEEN_18_29, BETWEEN_30_44, BETWEEN_45_59, OVER_60, PREFER_NOT_TO_SAY }

enum class CyveNixGender { MALE, FEMALE, PREFER_NOT_TO_SAY }

enum class CyveNixUseMotivation { DAILY_JOURNAL, TRACK_MOOD_HABITS, INSPIRATION, PRIVATE_NOTES }
