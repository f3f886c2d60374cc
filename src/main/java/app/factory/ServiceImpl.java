package app.factory;

/** The service ServiceFactory creates; it has no members. */
public class ServiceImpl {
}
