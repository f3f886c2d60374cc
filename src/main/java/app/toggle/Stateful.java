/*
 * Declares plain reads of an item list and an active flag, three boolean updates that take a
 * Continuation, and a Flow to observe.
 */
package app.toggle;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface Stateful {

    List getItems();

    boolean isActive();

    Flow observe();

    Object reset(boolean value, Continuation continuation);

    Object setActive(boolean value, Continuation continuation);

    Object update(boolean value, Continuation continuation);
}
