/*
 * Declares the trial event contract: a Flow of events, lookup by two strings, Continuation-taking
 * load, save and clear, and binding a CoroutineScope.
 */
package app.trial.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

public interface TrialEventRepository {
    Flow getEventFlow();

    Object loadEvents(Continuation continuation);

    Flow findEvent(String str, String str2);

    Object saveEvent(String str, String str2, String str3, Continuation continuation);

    void bindEventScope(CoroutineScope coroutineScope);

    Object clearEvents(Continuation continuation);
}
