/*
 * Reports whether the value is empty or only whitespace.
 */
package strings

object StringUtils {
    fun isBlank(value: String): Boolean = value.isBlank()
}
