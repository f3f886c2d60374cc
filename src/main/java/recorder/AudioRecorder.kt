/*
 * Wraps MediaRecorder to record the microphone to a 3GP file with AMR-NB audio, publishing elapsed
 * time, recording state and amplitude as state flows. A Ticker drives the elapsed and amplitude
 * updates: starting begins it at zero, pausing stops it, and resuming restarts it from the last
 * elapsed value.
 */
package recorder

import android.media.MediaRecorder
import app.player.RecordingController
import com.prirelia.core.domain.enums.RecordingState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timing.Ticker

class AudioRecorder : RecordingController {
    private val timer = Ticker()

    private val elapsedFlow = MutableStateFlow(0L)
    override fun getElapsedFlow(): StateFlow<Long> = elapsedFlow

    /**
     * Stays null until the first successful start; it holds STOPPED after stop, even when stopping
     * failed.
     */
    private val stateFlow = MutableStateFlow<RecordingState?>(null)
    override fun getStatusFlow(): StateFlow<RecordingState?> = stateFlow

    private val amplitudeFlow = MutableStateFlow(0)
    override fun getAmplitudeFlow(): StateFlow<Int> = amplitudeFlow
    var recorder: MediaRecorder? = null

    /**
     * Prepares and starts recording to [fileName] right away, so each call replaces
     * the current recorder, which is released first.
     */
    override fun startRecording(fileName: String) {
        recorder?.release()
        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
            setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
            setOutputFile(fileName)
            // On any failure the recorder is released before the exception is rethrown, and no
            // state or timer change has been made yet.
            try {
                prepare()
                start()
                stateFlow.value = RecordingState.RECORDING
                elapsedFlow.value = 0L
                timer.start(0L) { onTickResumed(it) }
            } catch (e: Exception) {
                release()
                throw e
            }
        }
    }

    override fun togglePause() {
        // A null or STOPPED state makes this a no-op.
        if (stateFlow.value == RecordingState.RECORDING) pause()
        else if (stateFlow.value == RecordingState.PAUSED) resume()
    }

    fun pause() {
        // The state and the timer change even when no recorder exists.
        recorder?.pause()
        stateFlow.value = RecordingState.PAUSED
        timer.stop()
    }

    fun resume() {
        recorder?.resume()
        stateFlow.value = RecordingState.RECORDING
        // Starting from the last published elapsed value continues the count after a pause instead
        // of restarting at 0.
        timer.start(elapsedFlow.value) { onTick(it) }
    }

    override fun stop() {
        recorder?.run {
            try {
                // Inside run, resume() and stop() resolve to the MediaRecorder's own methods, so a
                // paused recorder is resumed natively first, without touching stateFlow or the
                // ticker.
                if (stateFlow.value == RecordingState.PAUSED) resume()
                stop()
                stateFlow.value = RecordingState.STOPPED
            } catch (e: IllegalStateException) {
                stateFlow.value = RecordingState.STOPPED
            } finally {
                release()
                timer.stop()
            }
        }
    }

    private fun onTick(ms: Long) {
        elapsedFlow.value = ms
        // maxAmplitude gives the peak since its previous read, so each tick reports the peak over
        // that interval, or 0 with no recorder.
        amplitudeFlow.value = recorder?.maxAmplitude ?: 0
    }

    private fun onTickResumed(ms: Long) {
        elapsedFlow.value = ms
        amplitudeFlow.value = recorder?.maxAmplitude ?: 0
    }
}
