package app.base;

/** Base of the stateless handlers (NoOpHandlerA); it has no members. */
public abstract class BaseHandler {
}
