package purchases;

/** The billing client a TrialPurchaseRepository holds; it has no members, as nothing reads any. */
public interface BillingConfigHolder {
}
