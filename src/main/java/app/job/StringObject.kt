/*
 * Wraps a Kotlin String as a runtime string value and exposes it as a CharSequence by delegating
 * to the text. Property lookups resolve `length` and the prototype key directly, and every other
 * key falls back to Evaluable's default lookup.
 */
package app.job

import app.drive.Runtime
import app.drive.Value
import app.drive.interpreter

@JvmInline
value class StringObject(
    override val value: String,
) : Evaluable, Value, Comparable<StringObject>, CharSequence {
    override val length: Int
        get() = value.length

    override fun get(index: Int): Char {
        return value[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return value.subSequence(startIndex, endIndex)
    }

    override suspend fun evaluate(key: Evaluable, runtime: Runtime): Any? {
        // The length is returned as a runtime number built from a Long and counts UTF-16 code
        // units, as String.length does.
        if (key == "length".toRuntimeValue()) {
            return value.length.toLong().toRuntimeNumber()
        }
        if (key == prototypeKey) {
            return runtime.interpreter.prototype()
        }
        return super.evaluate(key, runtime)
    }

    override suspend fun proto(runtime: Runtime): Any? {
        return runtime.interpreter.prototype().evaluate(protoKey, runtime)
    }

    override fun unwrap(runtime: Runtime): Any? = value

    override val type: String
        get() = "string"

    override fun toString(): String = value

    override fun compareTo(other: StringObject): Int = value.compareTo(other.value)
}
