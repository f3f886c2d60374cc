/*
 * Wires backup and export in Koin. The repository is one shared single, while each view model is
 * built for its owner.
 */
package app.di

import app.backuprestore.data.BackupRepository
import app.backuprestore.ui.Evaluable
import export.ui.ExportViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** Backup and restore with Google Drive, and the export. */
val backupModule = module {
    // Shared by Evaluable and anything else that asks for BackupRepository, so backup state lives
    // in one object.
    single { BackupRepository(androidContext(), get(), get()) }
    viewModel { Evaluable(androidContext(), get(), get(), get()) }
    viewModel { ExportViewModel(androidContext(), get()) }
}
