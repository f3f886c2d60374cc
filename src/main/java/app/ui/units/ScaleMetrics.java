/*
 * Exposes a start and an end scale value as floats.
 */
package app.ui.units;

public interface ScaleMetrics {
    float getScaleStart();

    float getScaleEnd();
}
