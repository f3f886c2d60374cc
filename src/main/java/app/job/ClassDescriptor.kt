/*
 * Builds a class whose constructor parameters and body come from the parent class when one is
 * given, or otherwise no parameters and a body yielding Undefined.
 */
package app.job

import runtime.Scope
import runtime.bodyOf

class ClassDescriptor(
        name: String,
        static: Map<Evaluable, Evaluable>,
        val parent: ClassBase?,
        scope: Scope?,
        properties: Map<Evaluable, Evaluable>
): ClassBase(
    name,
    parent?.let { it.parameters } ?: emptyList(),
    parent?.let { it.body } ?: bodyOf { Undefined },
    scope = scope,
    properties = Properties(properties = properties.toMap()),
    static = static.toMap()
) {
  // The text does not show the class's state.
  override fun toString(): String {
    return "[class ${name}]"
  }
}
