package app.base;

/** A BaseHandler that the stateless NoOpHandlerB extends; it has no members. */
public abstract class ExtendedHandler extends BaseHandler {
}
