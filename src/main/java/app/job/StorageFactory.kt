/*
 * Runs one step of a flat-mapping iteration. Each call pulls an item from the source iterator and
 * passes it and the index to the mapper. It then either yields the mapped value once or, when that
 * value is an iterator, yields its elements one per call. State lives in the two shared refs, so
 * the caller must pass the same holders on every call. Sentinel in resultHolder means no mapped
 * value is pending, and flagHolder records whether the pending value is an inner iterator being
 * drained.
 */
package app.job

import app.drive.Callable
import app.drive.Runtime
import app.drive.Sentinel
import app.drive.asCallable
import kotlin.jvm.internal.Ref

class StorageFactory(
    private val resultHolder: Ref.ObjectRef<Any?>,
    private val source: Evaluable,
    private val mapper: Callable,
    private val flagHolder: Ref.BooleanRef,
) : suspend (Runtime, Int) -> StepResult {

    // Yields the next value: drains the current inner iterator, or maps the next
    // source item and switches to the mapped result when it is itself an iterator.
    override suspend fun invoke(runtime: Runtime, index: Int): StepResult {
        while (true) {
            // Sentinel means the previous mapped value is used up, so the source must advance
            // before anything can be yielded.
            if (resultHolder.element is Sentinel) {
                val step = nextStep(source, runtime)
                if (step.has("done".toRuntimeValue(), runtime) &&
                    !runtime.isFalsy(step.evaluate("done".toRuntimeValue(), runtime))
                ) {
                    return finishedStep()
                }
                val item = step.evaluate("value".toRuntimeValue(), runtime) as Evaluable?
                resultHolder.element = mapper.call(listOf(item, index.toRuntimeNumber()), runtime)
                val mapped = resultHolder.element as Evaluable?
                var iterator: Evaluable? = null
                if (mapped != null) {
                    val factory = (mapped.evaluate(SymbolRegistry.iterator, runtime) as Evaluable?)?.asCallable()
                    if (factory != null) {
                        iterator = factory.callWith(resultHolder.element as Evaluable?, emptyList(), runtime) as Evaluable?
                    }
                }
                // Switch to the iterator only if it passes isIterator; otherwise the mapped value
                // itself is yielded once.
                if (iterator != null && isIterator(iterator, runtime)) {
                    resultHolder.element = iterator
                }
                flagHolder.element = (resultHolder.element as Evaluable?)?.let { isIterator(it, runtime) } ?: false
            }
            if (!flagHolder.element) {
                val result = valueStep(resultHolder.element as Evaluable?)
                resultHolder.element = Sentinel
                return result
            }
            val step = nextStep(resultHolder.element!! as Evaluable, runtime)
            if (step.has("done".toRuntimeValue(), runtime) &&
                !runtime.isFalsy(step.evaluate("done".toRuntimeValue(), runtime))
            ) {
                flagHolder.element = false
                resultHolder.element = Sentinel
                // The inner iterator is exhausted, so loop back to pull the next source item
                // instead of returning an empty step.
                continue
            }
            return valueStep(step.evaluate("value".toRuntimeValue(), runtime) as Evaluable?)
        }
    }
}
