package functions;

import kotlin.jvm.functions.Function2;

/**
 * A composable lambda as the Java holders keep it: invoked with the Composer and the
 * changed flags, like Compose's own {@code @Composable () -> Unit}.
 */
public interface BooleanPairCallback extends Function2<Object, Object, Object> {
}
