package security

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** Whether the passcode was entered since the app was started; a fresh start locks it again. */
object AppLock {
    /**
     * This is Compose state, so screens reading isUnlocked recompose on lock and unlock. It is
     * kept in memory only.
     */
    private val unlocked = mutableStateOf(false)
    val isUnlocked: State<Boolean> = unlocked

    fun unlock() {
        unlocked.value = true
    }

    fun lock() {
        unlocked.value = false
    }
}
