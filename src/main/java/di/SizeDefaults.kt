package di

/** The default sizes of the entry's media. */
object SizeDefaults {
    /** The width in dp of a new wide image in the entry; higher ones get half of it. */
    fun defaultSize(): Float = 240f
}
