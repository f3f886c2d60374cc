/*
 * Holds the sticker list as Compose snapshot state and the selected id as a StateFlow, and changes
 * both only through local runBlock functions. Each mutator builds its change, then runs it at once
 * when called on the main thread or posts it to the main looper otherwise. As a result, a change
 * made from another thread shows only after the queued block runs. addSticker reads layerSize to
 * centre and clamp new stickers, so updateLayerSize should have run first.
 */
package app.sticker.ui

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import app.editor.domain.models.StickerMapper
import app.editor.domain.models.StickerState
import model.StickerData
import app.sticker.data.StickerRecord
import app.ui.units.DensityUnits
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlin.random.Random

class StickerController(val enabled: Boolean = false) {
    // made in a snapshot of its own, so that every snapshot reads it, also those taken before it was made
    private val _stickers = Snapshot.withMutableSnapshot { mutableStateListOf<StickerState>() }
    /**
     * Returns the live list, not a copy; composables reading it recompose when entries change.
     */
    val stickers: SnapshotStateList<StickerState> get() = _stickers
    val stickerStates: List<StickerState>
        get() = Snapshot.withoutReadObservation { _stickers.toList().map { it.snapshot() } }

    /**
     * Null means nothing is selected.
     */
    private val _selectedId = MutableStateFlow<Int?>(null)
    val selectedId: Int? get() = _selectedId.value
    val selectedStateHolder: StateFlow<Int?> get() = _selectedId

    /**
     * Layer size in pixels, Zero until updateLayerSize sets it.
     */
    var layerSize: IntSize = IntSize.Zero

    fun addSticker(
        data: StickerData,
        at: Offset? = null,
        scale: Float = 1f,
        rotation: Float = 0f,
        size: Float = 128f
    ): Int {
        println("addSticker -> size=${_stickers.size}")
        // The id is a random Int with no check against existing ids; if two entries shared one,
        // removeSticker would drop both and updateSticker would replace only the first.
        val id = Random.nextInt()
        val sizePx = DensityUnits.dpToPx(size) * scale
        // Example: if sizePx is 192 then half is 96, so in a layer 1000 px wide the centre x is
        // held to 96..904; an at.x of 20 becomes 96 and the top-left x becomes 0.
        val half = sizePx / 2f
        // Keep the sticker's center inside the layer, then shift to its top-left corner
        val center = at ?: Offset(layerSize.width / 2f, layerSize.height / 2f)
        // A layer narrower (or lower) than the sticker keeps the sticker at its start edge.
        val safeX = center.x.coerceIn(half, (layerSize.width - half).coerceAtLeast(half))
        val safeY = center.y.coerceIn(half, (layerSize.height - half).coerceAtLeast(half))
        // With layerSize still Zero both bounds collapse to half, so the top-left is (0, 0)
        // whatever at holds.
        val topLeft = Offset(safeX, safeY) - Offset(half, half)
        val state = StickerState(id, data, topLeft, scale, rotation, false, false)

        // Groups the writes so the same code can run inline or be posted.
        fun runBlock() {
            _stickers.add(state)
            _selectedId.value = id
        }

        // Off the main thread the add is only queued, so the returned id may not be in the list
        // yet when the caller gets it.
        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
        return id
    }

    /**
     * Adds the given state as it is, with no clamping and no new id; selection changes only when
     * select is true.
     */
    fun addStickerState(state: StickerState, select: Boolean = false) {
        println("addStickerState -> size=${_stickers.size}")
        fun runBlock() {
            _stickers.add(state)
            if (select) _selectedId.value = state.id
        }
        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }

    fun loadStickers(list: List<StickerRecord>) {
        // Mapping runs on the caller's thread; only the list swap goes to the main thread.
        val states = list.map { StickerMapper.toState(it) }
        println("load -> incoming=${list.size} before=${_stickers.size}")
        fun runBlock() {
            // Replaces the whole list; selectedId is left as it was, so it may name an id that is
            // no longer present.
            _stickers.clear()
            _stickers.addAll(states)
            println("load -> applied size=${_stickers.size}")
        }
        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }

    fun removeSticker(id: Int) {
        fun runBlock() {
            // Removes every entry with this id, and clears the selection only when it pointed at
            // that id.
            _stickers.removeAll { it.id == id }
            if (_selectedId.value == id) _selectedId.value = null
            println("🗑️  Kaldırılan sticker id=$id")
        }

        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }

    fun selectSticker(id: Int?) {
        fun runBlock() {
            // Selecting the id that is already selected toggles it off; null while nothing is
            // selected leaves it null.
            if (_selectedId.value == id) {
                _selectedId.value = null
            } else {
                _selectedId.value = id
                println("SELECT   selectedId=$id (listSize=${_stickers.size})")
            }
        }

        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }

    fun updateLayerSize(size: IntSize) {
        fun runBlock() {
            // layerSize is a plain field, not observed state, so setting it does not recompose its
            // readers.
            layerSize = size
        }
        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }


    fun updateSticker(new: StickerState) {
        fun runBlock() {
            // Setting by index lets the snapshot list notify observers; an unknown id changes
            // nothing apart from the log line.
            val idx = _stickers.indexOfFirst { it.id == new.id }
            if (idx >= 0) {
                _stickers[idx] = new
                println("UPDATE   id=${new.id} idx=$idx  SAVED=${new.offset}")
            } else {
                println("UPDATE   id=${new.id} NOT-FOUND")
            }
        }

        if (MainThreadRunner.isMainThread()) {
            runBlock()
        } else {
            MainThreadRunner.postToMain { runBlock() }
        }
    }
}
