package app.base;

/** Base of the stateless handlers (NoOpHandlerA); it has no members yet. */
public abstract class BaseHandler {
}
