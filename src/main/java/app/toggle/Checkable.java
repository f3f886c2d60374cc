/*
 * Declares one query that reports whether the implementer is enabled.
 */
package app.toggle;

public interface Checkable {

    boolean isEnabled();
}
