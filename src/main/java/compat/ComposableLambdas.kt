@file:JvmName("ComposableLambdaKt")

package compat

import androidx.compose.runtime.Composer
import functions.BooleanPairCallback

/** Compose's composableLambdaInstance, typed as the Java holders keep their lambdas. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): BooleanPairCallback {
    val lambda = androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block)
    // The arguments are cast on every call, so a composer that is not a Composer or a flag that is
    // not an Int throws ClassCastException.
    return BooleanPairCallback { composer, changed -> lambda.invoke(composer as Composer, changed as Int) }
}
