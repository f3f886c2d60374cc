package app.di

import org.koin.core.module.Module

/** Every Koin module the application starts with. */
val appModules: List<Module> = listOf(dataModule, analyticsModule, rateUsModule, navModule, writingScopeModule, editorModule, homeModule, reminderModule, settingsModule, readerModule, premiumModule, backupModule, audioModule, stickerModule, mediaModule)
