/*
 * Stand-in for play-services' Task (com.google.android.gms.tasks), used by the sign-in stand-in:
 * every task is already complete with its result.
 */
package com.google.android.gms.tasks

class Task<T> internal constructor(private val value: T) {
    fun isComplete(): Boolean = true
    /**
     * Always true; real tasks can fail.
     */
    fun isSuccessful(): Boolean = true
    fun getResult(): T = value
}

object Tasks {
    @JvmStatic
    fun <T> forResult(result: T): Task<T> = Task(result)

    /** The task's result (the real one blocks until the task completes). */
    @JvmStatic
    fun <T> await(task: Task<T>): T = task.getResult()
}
