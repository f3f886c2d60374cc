package app.mood

/** The moods an entry can have, by id. */
val moodIds: List<Int> = listOf(1, 2, 3, 4, 5)

/** A set of mood icons (the editor's mood theme); premium sets are for premium users. */
data class MoodSet(val themeIndex: Int, val isPremium: Boolean)

/** The mood icon sets the user picks from. */
val moodSets: List<MoodSet> = listOf(MoodSet(1, false), MoodSet(2, true))

/** The name of the icon of [moodId] in the set [themeIndex] (a file under composeResources/drawable). */
fun moodIconName(themeIndex: Int, moodId: Int): String = "mood_${themeIndex}_$moodId"
