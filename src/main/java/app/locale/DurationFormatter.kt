package app.locale

/** A duration in ms as m:ss. */
object DurationFormatter {
    fun format(millis: Long): String {
        // Minutes aren't capped at an hour: 3725000 ms gives 62:05.
        val seconds = millis / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
