/*
 * Wraps a coroutine Job so the runtime can treat it as a promise value: it takes the global
 * promise prototype, unwraps to the underlying job, and forwards the Job and coroutine-context
 * members to that job. Being an inline value class over one Job, it keeps no state of its own, so
 * completion, cancellation and children all live in the wrapped job.
 */
@file:Suppress("DEPRECATION_ERROR") // ChildJob, ChildHandle and attachChild are internal Job API

package app.job

import kotlinx.coroutines.ChildHandle
import kotlinx.coroutines.ChildJob
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.selects.SelectClause0
import app.drive.Runtime
import app.drive.Value
import runtime.globals
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

// Job members not written out below, such as the hidden cancel overloads, are delegated to [value].
@OptIn(
  InternalCoroutinesApi::class,
  ExperimentalCoroutinesApi::class)
@JvmInline
value class PromiseJob(override val value: Job): Evaluable, Job by value, Value {
  /**
   * Its prototype is the promise prototype from the runtime globals, looked up by prototypeKey,
   * not the wrapped job.
   */
  override suspend fun proto(runtime: Runtime): Any? = runtime.globals().promise.evaluate(prototypeKey, runtime)

  /**
   * Host code gets the raw Job back, not this wrapper.
   */
  override fun unwrap(runtime: Runtime): Any? = value
  /**
   * The text is the same whether the job is pending, done or cancelled.
   */
  override fun toString(): String = "Promise"

  override val parent get() = value.parent
  override val isActive get() = value.isActive
  override val isCompleted get() = value.isCompleted
  override val isCancelled get() = value.isCancelled
  override val children get() = value.children
  override fun start(): Boolean = value.start()
  override suspend fun join() = value.join()
  override fun attachChild(child: ChildJob): ChildHandle = 
    value.attachChild(child)
  override val onJoin: SelectClause0 get() =
    value.onJoin
  override fun invokeOnCompletion(handler: (Throwable?) -> Unit): DisposableHandle = 
    value.invokeOnCompletion(handler)
  /**
   * The handler gets null after normal completion and the failure or cancellation cause otherwise.
   */
  override fun invokeOnCompletion(
    onCancelling: Boolean, 
    invokeImmediately: Boolean, 
    handler: (Throwable?) -> Unit
  ): DisposableHandle =
    value.invokeOnCompletion(onCancelling, invokeImmediately, handler)
  override fun getCancellationException(): CancellationException =
    value.getCancellationException()
  /**
   * The resulting context holds the inner job, not this wrapper, so a later lookup by the Job key
   * finds the plain Job.
   */
  override operator fun plus(context: CoroutineContext): CoroutineContext =
    value + context
  override fun <R> fold(initial: R, 
      operation: (R, CoroutineContext.Element) -> R): R =
    value.fold(initial, operation)
  /**
   * A lookup by the Job key returns the wrapped job, since its key is the one reported below.
   */
  override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? =
    value[key]
  override val key: CoroutineContext.Key<*> get() =
    value.key
  override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = 
    value.minusKey(key)
}
