/*
 * Exposes one shared instance of an ExtendedHandler subclass that adds no members.
 */
package app.base;

public final class NoOpHandlerB extends ExtendedHandler {
    public static final NoOpHandlerB INSTANCE = new NoOpHandlerB();
}
