/*
 * Declares the repository contract for trial and purchase reporting, purchase records, prices,
 * purchase time, status, retries, timeouts and retention days. State is mostly exposed as Flows
 * and loaded or set through Continuation-taking methods. Plain getters such as getMaxRetries,
 * getCurrentRetry, isReady and getRetentionDays answer without suspending. Three static helpers
 * forward to markTrialStartAsReported, isTrialStartReported and markPurchaseAsReported. Each
 * helper replaces the second string with null when the mask asks for it.
 */
package app.trial.repository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.Flow;

import purchases.BillingConfigHolder;
import purchases.BillingEventSink;

public interface TrialPurchaseRepository {
    // Default-argument bridges: bit 2 of the mask leaves the second string at its default, null.
    static Object markTrialStartAsReported$default(TrialPurchaseRepository repository, String str, String str2, Continuation continuation, int mask, Object superCall) {
        // A non-null superCall always throws before any forwarding, so each helper only ever
        // dispatches to the given repository instance.
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: markTrialStartAsReported");
        }
        // Only bit 2 matters here: mask 2 or 3 passes null whatever str2 holds, while mask 0 or 1
        // passes str2 unchanged.
        return repository.markTrialStartAsReported(str, (mask & 2) != 0 ? null : str2, continuation);
    }

    static Object isTrialStartReported$default(TrialPurchaseRepository repository, String str, String str2, Continuation continuation, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: isTrialStartReported");
        }
        return repository.isTrialStartReported(str, (mask & 2) != 0 ? null : str2, continuation);
    }

    static Object markPurchaseAsReported$default(TrialPurchaseRepository repository, String str, String str2, Continuation continuation, int mask, Object superCall) {
        if (superCall != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: markPurchaseAsReported");
        }
        return repository.markPurchaseAsReported(str, (mask & 2) != 0 ? null : str2, continuation);
    }

    BillingConfigHolder getBillingClient();

    Object loadPurchaseToken(String str, String str2, Continuation continuation);

    Object savePurchaseRecord(String str, String str2, String str3, Continuation continuation);

    Object loadPurchaseRecords(Continuation continuation);

    /**
     * The mark methods take the same two strings as their is...Reported queries, and the helpers
     * above let callers leave the second string out as null.
     */
    Object markPurchaseAsReported(String str, String str2, Continuation continuation);

    Object isPurchaseReported(String str, String str2, Continuation continuation);

    Flow getPurchaseFlow();

    Object savePurchasePrice(String str, double d, String str2, Continuation continuation);

    Object loadProductPrice(String str, Continuation continuation);

    Object setPurchaseTime(long j, Continuation continuation);

    Object loadPurchaseTime(Continuation continuation);

    Object removePurchase(String str, Continuation continuation);

    Object markTrialStartAsReported(String str, String str2, Continuation continuation);

    Flow getTrialFlow();

    BillingEventSink getEventSink();

    Flow getStatusFlow();

    Flow getStateFlow();

    Object setStatusCode(int i, Continuation continuation);

    Flow getErrorFlow();

    Object loadStatus(Continuation continuation);

    Object setLoading(boolean z, Continuation continuation);

    /**
     * Retry state has two sides: setRetryCount and loadRetryCount go through a Continuation, while
     * getMaxRetries and getCurrentRetry below return ints directly.
     */
    Object setRetryCount(int i, Continuation continuation);

    Object loadRetryCount(Continuation continuation);

    Flow getProgressFlow();

    Flow getResultFlow();

    Flow getOutputFlow();

    int getMaxRetries();

    int getCurrentRetry();

    Object setTimeout(int i, Continuation continuation);

    Object loadTimeout(Continuation continuation);

    boolean isFinished();

    boolean isCancelled();

    boolean isSuccessful();

    Object setEnabled(boolean z, Continuation continuation);

    Flow getDetailFlow();

    boolean isReady();

    Flow getSummaryFlow();

    /**
     * Pairs with markTrialStartAsReported, so a null second string can reach either side through
     * the default helpers.
     */
    Object isTrialStartReported(String str, String str2, Continuation continuation);

    void bindScope(CoroutineScope coroutineScope);

    int getRetentionDays();

    Object loadRetentionDays(Continuation continuation);
}
