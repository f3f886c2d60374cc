/*
 * Checks a runtime string value: its length, a method found by name and called with the string as
 * receiver, Undefined for an unknown name, and ordering and slicing.
 */
package app.job

import app.drive.Runtime
import app.drive.asCallable
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class StringObjectTest {
    private val runtime = Runtime()

    @Test
    fun answersLengthFindsMethodsThroughThePrototypeAndOrdersByCodeUnits() = runBlocking {
        val text = "héllo".toRuntimeValue()

        assertEquals(5L, text.evaluate("length".toRuntimeValue(), runtime))
        val upper = (text.evaluate("toUpperCase".toRuntimeValue(), runtime) as Evaluable).asCallable()!!
        assertEquals("HÉLLO".toRuntimeValue(), upper.callWith(text, emptyList(), runtime))
        assertEquals(Undefined, text.evaluate("trimAll".toRuntimeValue(), runtime))

        // Strings are ordered by code unit, not by alphabet: 'B' is 0x42 and 'a' is 0x61, so B
        // sorts first.
        assertTrue(StringObject("B") < StringObject("a"))
        assertEquals("éll", text.subSequence(1, 4).toString())
    }
}
