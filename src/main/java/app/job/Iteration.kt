package app.job

import app.drive.Runtime
import app.drive.asCallable

/** One step of an iterator: the {value, done} object its next() answers. */
class StepResult(value: Evaluable?, done: Boolean) :
    Properties(properties = mapOf("value".toRuntimeValue() to value, "done".toRuntimeValue() to done))

/**
 * A finished step reports done with an undefined value; valueStep is its counterpart, with done
 * false.
 */
fun finishedStep(): StepResult = StepResult(Undefined, true)

fun valueStep(value: Evaluable?): StepResult = StepResult(value, false)

/** Calls the iterator's next() with the iterator as this. */
suspend fun nextStep(iterator: Evaluable, runtime: Runtime): Evaluable =
    (iterator.evaluate("next".toRuntimeValue(), runtime) as Evaluable).asCallable()!!
        .callWith(iterator, emptyList(), runtime) as Evaluable

/** An iterator is a value with a callable next. */
suspend fun isIterator(value: Evaluable, runtime: Runtime): Boolean =
    (value.evaluate("next".toRuntimeValue(), runtime) as? Evaluable)?.asCallable() != null
