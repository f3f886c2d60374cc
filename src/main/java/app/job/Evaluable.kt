package app.job

import app.drive.Runtime

/**
 * A value of the script runtime. Property reads go along the prototype chain: a value answers
 * what it holds itself and asks its prototype for the rest.
 */
interface Evaluable {
    /** The property under [key]; by default the prototype's, and Undefined at the end of the chain. */
    suspend fun evaluate(key: Evaluable, runtime: Runtime): Any? =
        (proto(runtime) as? Evaluable)?.evaluate(key, runtime) ?: Undefined

    /** The object this value inherits its properties from; none by default. */
    suspend fun proto(runtime: Runtime): Any? = null

    /** Whether [key] is found on this value or along its prototype chain. */
    suspend fun has(key: Evaluable, runtime: Runtime): Boolean =
        (proto(runtime) as? Evaluable)?.has(key, runtime) ?: false
}

/** The script's undefined. */
object Undefined : Evaluable {
    /**
     * A single shared object, so any check for undefined can compare by identity.
     */
    override fun toString(): String = "undefined"
}

/** The key of a constructor's prototype: the object its instances inherit from. */
val prototypeKey: Evaluable = "prototype".toRuntimeValue()

/** The key a value's proto() reads on its constructor: the same "prototype" property. */
val protoKey: Evaluable = prototypeKey

/**
 * Strings used as property keys are wrapped as StringObject, the key type the runtime's maps hold.
 */
fun String.toRuntimeValue(): StringObject = StringObject(this)

/** Numbers are the runtime's own values: a Long for whole numbers. */
fun Int.toRuntimeNumber(): Number = toLong()

/**
 * Ints widen to Long, so 1 and 1L end up as equal numbers; a boxed Int never equals a boxed Long.
 */
fun Long.toRuntimeNumber(): Number = this

/** Argument lists for calls into the runtime. */
object ArgumentLists {
    /**
     * The arguments are copied into a list in order, nulls kept.
     */
    fun of(vararg arguments: Any?): List<*> = arguments.toList()
}
