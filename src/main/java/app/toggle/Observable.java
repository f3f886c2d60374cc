package app.toggle;

import el.g_2;

import kotlin.coroutines.Continuation;

/**
 * Toggle whose suspending operations each take the new boolean value.
 */
public interface Observable {

    Object disable(boolean value, Continuation continuation);

    Object enable(boolean value, Continuation continuation);

    g_2 observeState();

    Object toggle(boolean value, Continuation continuation);
}
