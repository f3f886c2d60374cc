/*
 * Registers the stored app preferences as one shared single and the two onboarding view models
 * that read them.
 */
package app.di

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import prefs.AppPreferences
import quiz.GenderViewModel
import welcome.NoteEditorViewModel

/** The app's preferences and the onboarding's view models. */
val navModule = module {
    // Both view models below receive this same AppPreferences through get().
    single { AppPreferences(androidContext()) }
    viewModel { NoteEditorViewModel(get()) }
    viewModel { GenderViewModel(get()) }
}
