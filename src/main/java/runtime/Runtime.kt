package runtime

import app.drive.Interpreter
import app.drive.Runtime
import app.drive.interpreter

/** The variables a function closes over. */
class Scope

/** A function body. */
typealias Body = () -> Any?

fun bodyOf(block: () -> Any?): Body = block

/** The runtime's global constructors. */
fun Runtime.globals(): Interpreter = interpreter
