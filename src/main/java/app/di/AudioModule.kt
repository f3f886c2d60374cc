package app.di

import org.koin.dsl.module
import recorder.AudioRecorder

/** Audio: the recorder of the editor's record sheet (one for each sheet). */
val audioModule = module {
    // A factory, so every get() returns a new recorder.
    factory { AudioRecorder() }
}
