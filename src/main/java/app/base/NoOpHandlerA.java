/*
 * Exposes one shared instance of a BaseHandler subclass that adds no members.
 */
package app.base;

public final class NoOpHandlerA extends BaseHandler {
    public static final NoOpHandlerA INSTANCE = new NoOpHandlerA();
}
