package app.intruders

import android.content.Context
import androidx.core.content.edit
import app.data.dao.ItemWriter
import entity.Intruder
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The intruder alert: whether it is on (off until the user turns it on) and its log, the intruder
 * table, where each wrong passcode entered at the check while it is on is a row.
 */
class IntruderLog(context: Context, private val intruderDao: ItemWriter) {
    private val prefs = context.getSharedPreferences("intruders", Context.MODE_PRIVATE)
    /**
     * Read once when the log is made; setEnabled keeps this flow and the preference in step.
     */
    private val enabled = MutableStateFlow(prefs.getBoolean("enabled", false))
    val isEnabled: StateFlow<Boolean> = enabled

    fun setEnabled(value: Boolean) {
        // The flow changes first so observers update at once; the preference write is applied in
        // the background.
        enabled.value = value
        prefs.edit { putBoolean("enabled", value) }
    }

    /** The intruders, newest first. */
    fun intruders(): Flow<List<Intruder>> = intruderDao.stream()

    /** Notes the wrong passcode [code] (no photo is taken here). */
    suspend fun record(code: String) {
        // While the alert is off, a wrong passcode leaves no row.
        if (!enabled.value) return
        // A code that isn't a number is stored as 0, and leading zeros are lost: "0042" is kept as
        // 42.
        intruderDao.insert(Intruder(UUID.randomUUID().toString(), "", code.toIntOrNull() ?: 0, 0, System.currentTimeMillis(), false))
    }
}
