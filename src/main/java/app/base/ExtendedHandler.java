package app.base;

/** A BaseHandler that the stateless NoOpHandlerB extends; it has no members yet. */
public abstract class ExtendedHandler extends BaseHandler {
}
