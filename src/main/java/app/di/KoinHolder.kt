package app.di

import org.koin.core.component.KoinComponent

/** The Koin that the application started (CyveNixApp). */
object KoinHolder : KoinComponent
