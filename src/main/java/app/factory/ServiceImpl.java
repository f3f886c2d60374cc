package app.factory;

/** The service ServiceFactory creates; it has no members yet. */
public class ServiceImpl {
}
