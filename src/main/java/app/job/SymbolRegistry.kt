package app.job

/** A symbol: a key equal only to itself, whatever its description. */
class SymbolRegistry(val description: String) : Evaluable {
    override fun toString(): String = "Symbol($description)"

    /**
     * Equality is by identity, so each well-known symbol must be this one shared instance; a new
     * one with the same description is a different key.
     */
    companion object {
        /** Symbol.iterator: the key of the method that gives a value's iterator. */
        val iterator = SymbolRegistry("Symbol.iterator")

        /** The well-known symbols, by the names Symbol holds them under. */
        fun entries(): Map<String, SymbolRegistry> = mapOf("iterator" to iterator)
    }
}
