package app.ads

import androidx.compose.runtime.MutableState
import com.prirelia.core.domain.models.dto.EntryDM

/** Raises (or lowers) a dialog's flag. */
fun setDialogFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/** An entry that was saved as an entry, not kept as a draft, lets the next save show an ad. */
fun EntryDM.isAdAllowed(): Boolean = !isDraft
