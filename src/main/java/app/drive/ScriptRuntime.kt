package app.drive

import app.job.ClassBase
import app.job.Evaluable
import app.job.Properties
import app.job.StringObject
import app.job.Undefined
import app.job.toRuntimeValue

/** Runs script values: holds the built-in constructors and tells which values are falsy. */
class Runtime {
    /**
     * Built once per Runtime.
     */
    internal val builtins = Interpreter()

    /**
     * JavaScript truthiness: null, Undefined, false, 0, -0.0, NaN and the empty string are falsy.
     * Every other value is truthy, including empty objects.
     */
    fun isFalsy(value: Any?): Boolean = when (value) {
        null, Undefined -> true
        is Boolean -> !value
        is Number -> value.toDouble().let { it == 0.0 || it.isNaN() }
        is StringObject -> value.isEmpty()
        else -> false
    }
}

/**
 * Another name for builtins.
 */
val Runtime.interpreter: Interpreter get() = builtins

/** The built-in constructors. */
class Interpreter {
    /**
     * String's prototype has one method. toUpperCase returns this.toString() in upper case,
     * whatever arguments it gets.
     */
    private val string = ClassBase(
        "String",
        properties = Properties(properties = mapOf(
            "toUpperCase".toRuntimeValue() to NativeFunction { thisArg, _, _ -> thisArg.toString().uppercase().toRuntimeValue() },
        )),
    )
    /**
     * Constructing an Error gives a ScriptError. Its message is the first argument's toString(),
     * or "" when there are no arguments.
     */
    private val error = object : ClassBase("Error") {
        override suspend fun construct(arguments: List<*>, ctx: Runtime): Any? =
            ScriptError(arguments.firstOrNull()?.toString() ?: "")
    }
    /**
     * A bare constructor with no properties of its own.
     */
    val promise = ClassBase("Promise")

    /** The String constructor: its prototype holds the methods string values find. */
    fun prototype(): Evaluable = string

    fun errorConstructor(): ClassBase = error
}

/** A value wrapping a host value. */
interface Value {
    val value: Any?
    fun unwrap(runtime: Runtime): Any?
    val type: String get() = "object"
}

interface Callable {
    suspend fun call(arguments: List<Any?>, runtime: Runtime): Any?
    suspend fun callWith(thisArg: Evaluable?, arguments: List<Any?>, runtime: Runtime): Any?
}

/**
 * Returns null rather than throwing when the value is not Callable.
 */
fun Evaluable.asCallable(): Callable? = this as? Callable

/** Marks that no value is held. */
object Sentinel

/** A function written in Kotlin, called with this, the arguments and the runtime. */
class NativeFunction(
    private val body: suspend (thisArg: Evaluable?, arguments: List<Any?>, runtime: Runtime) -> Any?,
) : Properties("Function"), Callable {
    /**
     * A plain call passes null as this.
     */
    override suspend fun call(arguments: List<Any?>, runtime: Runtime): Any? = body(null, arguments, runtime)

    /**
     * Calling with a receiver passes it to the body as thisArg.
     */
    override suspend fun callWith(thisArg: Evaluable?, arguments: List<Any?>, runtime: Runtime): Any? =
        body(thisArg, arguments, runtime)
}

/** A script Error thrown out of the runtime. */
class ScriptError(message: String) : Exception(message), Evaluable
