package com.prirelia

import org.jetbrains.compose.resources.AndroidContextProvider
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * One Robolectric sandbox configuration for every test: the app as its manifest names it
 * (CyveNixApp starts Koin), native graphics, one screen size.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
abstract class AppTestBase {
    @Before
    fun startResources() {
        // Robolectric does not start manifest providers; Compose resources take their Context from it.
        Robolectric.setupContentProvider(AndroidContextProvider::class.java, "com.prirelia.resources.AndroidContextProvider")
    }

    @After
    fun stopKoin() {
        // Koin is global; a second start while one runs is refused, so each test stops it for the
        // next application to start it again.
        GlobalContext.stopKoin()
    }
}
