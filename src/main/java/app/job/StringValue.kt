/*
 * Boxes a StringObject as a property-bearing object with the class name "String", delegating
 * character access and unwrapping to the wrapped value.
 */
package app.job

import app.drive.Value
import app.drive.Runtime

internal class StringValue(
    override val value: StringObject,
) : Properties("String"), Value, CharSequence {
    override val length: Int
        get() = value.length

    override fun get(index: Int): Char {
        return value[index]
    }

    override fun subSequence(startIndex: Int, endIndex: Int): CharSequence {
        return value.subSequence(startIndex, endIndex)
    }

    override fun unwrap(runtime: Runtime): Any? = value.unwrap(runtime)

    override fun toString(): String = value.toString()

    /**
     * Compares text with any CharSequence, so this can equal a plain String or StringObject that
     * has the same characters.
     */
    override fun equals(other: Any?): Boolean {
        return other is CharSequence && toString() == other.toString()
    }

    override fun hashCode(): Int = value.hashCode()
}
