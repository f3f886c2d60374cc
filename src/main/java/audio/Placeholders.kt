// Placeholder for the editor media issue (6): a recorded clip, as the nav graph hands it to the editor.
package audio

data class AudioInfo(val path: String, val durationMillis: Long)
