/*
 * Declares a coroutine contract with three flows, a fourth flow picked by a boolean, and
 * suspending load, save and key-lookup calls that take a Continuation.
 */
package app.contract;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface DataSource {
    Flow primary();
    
    Flow secondary();
    
    Flow tertiary();
    
    Object load(boolean forceRefresh, Continuation continuation);
    
    Object save(boolean sync, Continuation continuation);
    
    Object findByKey(String key, Continuation continuation);
    
    Flow channel(boolean theme);
}
