package purchases;

/** The billing client a TrialPurchaseRepository holds; nothing reads its members yet. */
public interface BillingConfigHolder {
}
