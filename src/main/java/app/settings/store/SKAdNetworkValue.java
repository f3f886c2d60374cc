/*
 * Immutable pair of an int fine value and a possibly null FontSettingsHolder coarse value, with
 * equality, hashing and a string form built from both fields.
 */
package app.settings.store;

public final class SKAdNetworkValue {
    public final int fineValue;
    public final FontSettingsHolder coarseValue;

    public SKAdNetworkValue(int fineValue, FontSettingsHolder coarseValue) {
        this.fineValue = fineValue;
        this.coarseValue = coarseValue;
    }

    public final int getFineValue() {
        return this.fineValue;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SKAdNetworkValue)) {
            return false;
        }
        SKAdNetworkValue sKAdNetworkValue = (SKAdNetworkValue) obj;
        // The coarse value is compared with ==, by reference, so two distinct holder instances
        // make the objects unequal even when every other field matches.
        return this.fineValue == sKAdNetworkValue.fineValue && this.coarseValue == sKAdNetworkValue.coarseValue;
    }

    public int hashCode() {
        // Uses the 31-multiplier combine, and a null coarse value adds 0, so fine 2 with a null
        // coarse value hashes to 62.
        int result = Integer.hashCode(this.fineValue) * 31;
        FontSettingsHolder fontSettingsHolder = this.coarseValue;
        return result + (fontSettingsHolder == null ? 0 : fontSettingsHolder.hashCode());
    }

    public String toString() {
        return "SKAdNetworkValue(fineValue=" + this.fineValue + ", coarseValue=" + this.coarseValue + ")";
    }
}
