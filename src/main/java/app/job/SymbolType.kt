/*
 * Defines the Symbol class object, whose statics are the SymbolRegistry entries and which rejects
 * `new` with a runtime error.
 */
package app.job

import app.drive.Runtime
import app.drive.interpreter

class SymbolType : ClassBase(
    "Symbol",
    static = SymbolRegistry.entries().mapKeys { it.key.toRuntimeValue() }.toMap(),
) {
    override suspend fun construct(arguments: List<*>, ctx: Runtime): Any? {
        throw ctx.interpreter.errorConstructor().construct(ArgumentLists.of("Symbol is not a constructor".toRuntimeValue()), ctx) as Throwable
    }

    // Passes the first argument's toString to SymbolRegistry, or an empty string when no argument
    // is given.
    override suspend fun call(arguments: List<Any?>, ctx: Runtime): Any? =
        SymbolRegistry((if (arguments.isNotEmpty()) arguments[0] else {
            ""
        }).toString())
}
