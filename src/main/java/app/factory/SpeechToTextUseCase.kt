/*
 * Wraps the platform SpeechRecognizer behind a StateFlow of SpeechToTextState that the UI
 * collects. start creates one recognizer on first use, reuses it on later calls, gives it a
 * listener that turns the service's callbacks into state updates, and starts a free-form
 * recognition. stop asks the recognizer to stop and clears isListening at once. Because
 * isListening becomes true only when the service reports it is ready, the flag follows the service
 * rather than the calls.
 */
package app.factory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/** Dictation: whether it listens, and the last text it recognised. */
data class SpeechToTextState(
    val isListening: Boolean = false,
    val text: String = "",
    val error: Int? = null,
)

/**
 * Dictation through the device's speech recognition service. It is offered only where the device
 * has one ([isAvailable]); it listens from [start] until [stop] or the end of the utterance.
 * Call on the main thread.
 */
class SpeechToTextUseCase(private val context: Context) {
    private val mutableState = MutableStateFlow(SpeechToTextState())
    val state: StateFlow<SpeechToTextState> = mutableState
    private var recognizer: SpeechRecognizer? = null

    fun isAvailable(): Boolean = SpeechRecognizer.isRecognitionAvailable(context)

    fun start() {
        if (!isAvailable()) return
        // The recognizer is created on the first start and kept in recognizer, so each later start
        // reuses it and only replaces its listener.
        val speechRecognizer = recognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also { recognizer = it }
        speechRecognizer.setRecognitionListener(object : RecognitionListener {
            override fun onReadyForSpeech(params: Bundle?) {
                // A new session clears the previous error as soon as the service is ready, but it
                // keeps the last recognised text.
                mutableState.update { it.copy(isListening = true, error = null) }
            }

            override fun onResults(results: Bundle?) {
                // Only the first hypothesis in the list is kept; a null bundle or an empty list
                // gives empty text.
                val text = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)?.firstOrNull().orEmpty()
                mutableState.update { it.copy(isListening = false, text = text) }
            }

            override fun onError(error: Int) {
                mutableState.update { it.copy(isListening = false, error = error) }
            }

            override fun onEndOfSpeech() {
                mutableState.update { it.copy(isListening = false) }
            }

            override fun onBeginningOfSpeech() {}
            override fun onRmsChanged(rmsdB: Float) {}
            override fun onBufferReceived(buffer: ByteArray?) {}
            override fun onPartialResults(partialResults: Bundle?) {}
            override fun onEvent(eventType: Int, params: Bundle?) {}
        })
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
        speechRecognizer.startListening(intent)
    }

    fun stop() {
        recognizer?.stopListening()
        // isListening is cleared here without waiting for a callback, so the UI reacts at once; a
        // later onResults can still set the text.
        mutableState.update { it.copy(isListening = false) }
    }
}
