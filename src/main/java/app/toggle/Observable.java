/*
 * Declares disable, enable and toggle calls that each take a boolean and a Continuation, plus a
 * Flow for observing state.
 */
package app.toggle;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface Observable {

    Object disable(boolean value, Continuation continuation);

    Object enable(boolean value, Continuation continuation);

    Flow observeState();

    Object toggle(boolean value, Continuation continuation);
}
