/*
 * Steps StorageFactory over a source iterator of two strings, with a mapper that turns each string
 * into an iterable of two. It expects the values a1, a2, b1, b2 in that order. Iterators here are
 * Properties objects whose "next" native function returns value steps and then a finished step.
 */
package app.job

import app.drive.NativeFunction
import app.drive.Runtime
import app.drive.Sentinel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class StorageFactoryTest {
    private val runtime = Runtime()

    /**
     * Each call to next takes the following Kotlin value; once the values run out, every further
     * call returns the finished step.
     */
    private fun iteratorOf(values: List<Evaluable>): Properties {
        val rest = values.iterator()
        return Properties(properties = mapOf("next".toRuntimeValue() to NativeFunction { _, _, _ ->
            if (rest.hasNext()) valueStep(rest.next()) else finishedStep()
        }))
    }

    private fun iterableOf(values: List<Evaluable>) = Properties(properties = mapOf(
        SymbolRegistry.iterator to NativeFunction { _, _, _ -> iteratorOf(values) }
    ))

    @Test
    fun flatMapStepDrainsEachInnerIteratorThenMovesToTheNext() = runBlocking {
        val source = iteratorOf(listOf("a".toRuntimeValue(), "b".toRuntimeValue()))
        val mapper = NativeFunction { _, arguments, _ ->
            iterableOf(listOf("${arguments[0]}1".toRuntimeValue(), "${arguments[0]}2".toRuntimeValue()))
        }
        val step = StorageFactory(Ref.ObjectRef<Any?>().apply { element = Sentinel }, source, mapper, Ref.BooleanRef())

        val values = mutableListOf<Any?>()
        var index = 0
        while (true) {
            val result = step(runtime, index++)
            // The loop stops at the first result whose "done" is truthy; each earlier result's
            // "value" is collected, and index rises by one per call.
            if (!runtime.isFalsy(result.evaluate("done".toRuntimeValue(), runtime))) break
            values += result.evaluate("value".toRuntimeValue(), runtime)
        }

        assertEquals(listOf("a1", "a2", "b1", "b2").map { it.toRuntimeValue() }, values)
    }
}
