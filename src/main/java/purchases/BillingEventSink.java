package purchases;

/** Where a TrialPurchaseRepository sends its billing events; it has no members, as nothing reads any. */
public interface BillingEventSink {
}
