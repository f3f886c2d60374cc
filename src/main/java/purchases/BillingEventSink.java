package purchases;

/** Where a TrialPurchaseRepository sends its billing events; nothing reads its members yet. */
public interface BillingEventSink {
}
