package util

import java.text.DateFormat
import java.util.Calendar

/** "HH:mm" as the device's locale writes a time (e.g. "9:30 PM"); an unreadable value is shown as it is. */
fun formatTime(time: String): String {
    val (hour, minute) = parseTime(time)
    // If either part is unreadable, the input is returned unchanged. For example, "9:xx" stays
    // "9:xx".
    if (hour == null || minute == null) return time
    // Calendar keeps today's date and the current seconds, and only hour and minute show in SHORT.
    // Because it is lenient, "25:00" rolls over to 1:00.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
    }
    return DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.time)
}

/** "HH:mm" as hour and minute; a part that is not a number is null. */
fun parseTime(time: String): Pair<Int?, Int?> {
    val parts = time.split(':')
    // "21:30" gives (21, 30) and "21" gives (21, null). Parts after the second are ignored.
    return Pair(parts.getOrNull(0)?.trim()?.toIntOrNull(), parts.getOrNull(1)?.trim()?.toIntOrNull())
}

/** Hour and minute as "HH:mm". */
fun toTimeString(time: Pair<Int, Int>): String = "%02d:%02d".format(time.first, time.second)

/** Whether this platform has the daily (morning) reminder: Android has. */
fun isFeatureSupported(): Boolean = true
