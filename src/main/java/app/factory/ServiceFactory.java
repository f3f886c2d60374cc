package app.factory;

/**
 * Holds only a static factory method and is never instantiated itself.
 */
public abstract class ServiceFactory {

    /**
     * Creates a new ServiceImpl instance.
     */
    public static ServiceImpl create() {
        // Each call builds a fresh instance; nothing is cached or shared between callers.
        return new ServiceImpl();
    }
}
