package state

/** The state of what a screen loads: still loading, loaded, or nothing there. */
sealed class PurchaseTracker<out T> {
    /**
     * The out variance lets Loading and Empty, typed Nothing, stand in for any PurchaseTracker<T>.
     */
    data object Loading : PurchaseTracker<Nothing>()

    data object Empty : PurchaseTracker<Nothing>()

    data class Loaded<out T>(val value: T) : PurchaseTracker<T>()

    /** The loaded value; null while loading or when there is nothing. */
    fun data(): T? = (this as? Loaded)?.value
}
