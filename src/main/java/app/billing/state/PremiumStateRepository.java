package app.billing.state;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface PremiumStateRepository {
    Flow getPremiumFlow();

    /**
     * Suspend function seen from Java; the returned Object may be a suspension marker rather than
     * a result.
     */
    Object setPremiumActive(boolean z, Continuation continuation);

    /**
     * Unlike the other flows here, this one takes a boolean argument.
     */
    Flow getTrialFlow(boolean z);

    Object saveProductId(String str, Continuation continuation);

    Object saveOrderId(String str, Continuation continuation);

    Flow getExpiryFlow();

    Object saveToken(String str, Continuation continuation);

    Flow getEntitlementFlow();
}
