/*
 * Checks the Symbol function value: each call returns a distinct symbol that prints with its
 * description, the well-known iterator symbol is read as a property, and constructing one throws a
 * script error.
 */
package app.job

import app.drive.Runtime
import app.drive.ScriptError
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Test

class SymbolTypeTest {
    private val runtime = Runtime()
    private val symbol = SymbolType()

    @Test
    fun everyCallMakesANewSymbolAndIteratorIsTheWellKnownOne() = runBlocking {
        val first = symbol.call(listOf("id".toRuntimeValue()), runtime)
        val second = symbol.call(listOf("id".toRuntimeValue()), runtime)

        // Equal descriptions still give unequal symbols, so identity and not text tells them
        // apart.
        assertNotEquals(first, second)
        assertEquals("Symbol(id)", first.toString())
        assertEquals("Symbol()", symbol.call(emptyList(), runtime).toString())
        assertSame(SymbolRegistry.iterator, symbol.evaluate("iterator".toRuntimeValue(), runtime))
    }

    @Test
    fun newSymbolThrowsAnError() = runBlocking {
        // runCatching keeps the thrown error so that its type and message can be checked.
        val error = runCatching { symbol.construct(emptyList<Any>(), runtime) }.exceptionOrNull()
        assertEquals("Symbol is not a constructor", (error as ScriptError).message)
    }
}
