/*
 * Declares a coroutine contract with one output flow and three suspending calls that take a
 * Continuation: fetch, store and lookup by name.
 */
package app.contract;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataSink {
    Flow output();
    
    Object fetch(boolean background, Continuation continuation);
    
    Object store(boolean value, Continuation continuation);
    
    Object findByName(String name, Continuation continuation);
}
