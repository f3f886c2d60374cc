package icons

import app.mood.moodIconName

/** The Android drawables of the mood icon sets (res/drawable-nodpi), by set and mood id. */
object IconResolver {
    /** The name of the icon of mood [drawableKey] in the set [iconPackKey], e.g. mood_1_3. */
    fun resolve(iconPackKey: String, drawableKey: String): String =
        moodIconName(iconPackKey.toInt(), drawableKey.toInt())
}
