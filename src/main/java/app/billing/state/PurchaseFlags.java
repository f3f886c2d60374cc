package app.billing.state;

public interface PurchaseFlags {
    /**
     * Both checks are synchronous, so implementations must answer from state already in memory.
     */
    boolean isTrialActive();

    boolean isPremium();
}
