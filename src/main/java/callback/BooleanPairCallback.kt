package callback

/** A media tap: whether it is a video, and the file's path. */
typealias BooleanPairCallback = (Boolean, String) -> Unit
