/*
 * Divides a byte count by 1024 squared: 2097152 bytes gives 2.0.
 */
package app.ui.units;

public abstract class ByteUnitConverter {
    public static final double toMegabytes(long bytes) {
        return bytes / 1048576.0d;
    }
}
