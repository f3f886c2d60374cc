package app.job

import app.drive.Callable
import app.drive.Runtime
import runtime.Body
import runtime.Scope
import runtime.bodyOf

/** A script object: its own properties in insertion order, and the prototype it inherits from. */
open class Properties(
    val className: String = "Object",
    properties: Map<Evaluable, Any?> = emptyMap(),
) : Evaluable {
    /**
     * Copied into a LinkedHashMap, so own properties keep their insertion order and the caller's
     * map isn't changed.
     */
    val values: MutableMap<Evaluable, Any?> = LinkedHashMap(properties)
    var prototype: Evaluable? = null

    /**
     * Presence is checked, not the value, so a property set to null still hides the prototype's.
     */
    override suspend fun evaluate(key: Evaluable, runtime: Runtime): Any? =
        if (key in values) values[key] else super.evaluate(key, runtime)

    override suspend fun proto(runtime: Runtime): Any? = prototype

    override suspend fun has(key: Evaluable, runtime: Runtime): Boolean =
        key in values || super.has(key, runtime)

    override fun toString(): String = "[object $className]"
}

/**
 * A function or class: [static] are its own properties, [properties] the prototype its instances
 * inherit (held under prototypeKey). Calling runs the body; new makes an instance after running it.
 */
open class ClassBase(
    val name: String,
    val parameters: List<String> = emptyList(),
    val body: Body = bodyOf { Undefined },
    val scope: Scope? = null,
    val properties: Properties = Properties(),
    static: Map<Evaluable, Any?> = emptyMap(),
) : Properties("Function", static), Callable {
    init {
        // The instances' prototype is also an own property under prototypeKey, so scripts can read
        // it like any other.
        values[prototypeKey] = properties
    }

    open suspend fun construct(arguments: List<*>, ctx: Runtime): Any? {
        // The body's result is dropped; construct always returns a fresh object whose prototype is
        // properties.
        body()
        return Properties(name).also { it.prototype = properties }
    }

    override suspend fun call(arguments: List<Any?>, ctx: Runtime): Any? = body()

    // this and the arguments are ignored; the body runs just as in call.
    override suspend fun callWith(thisArg: Evaluable?, arguments: List<Any?>, runtime: Runtime): Any? =
        call(arguments, runtime)
}
