/*
 * Declares item, state and error streams plus suspending page-fetch and refresh calls that take a
 * Continuation.
 */
package app.source;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface DataSource {
    Flow<Integer> observeItems();
    Flow observeState();
    Flow observeErrors();
    Object fetchPage(int page, Continuation continuation);
    Object refresh(boolean shouldClear, Continuation continuation);
}
