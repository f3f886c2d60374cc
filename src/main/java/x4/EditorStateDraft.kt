package x4

/** A purchase report: what was bought, for how much, and the store's transaction id if any. */
data class EditorStateDraft(
    val productId: String,
    val currency: String,
    val value: Number,
    val transactionId: String?,
)
