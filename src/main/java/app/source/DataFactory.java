package app.source;

/**
 * Holds only a static factory method and is never instantiated itself.
 */
public abstract class DataFactory {

    /**
     * Creates a new CombinedDataSourceImpl instance.
     */
    public static DataService create() {
        // Each call builds a new instance with no caching. The declared return type is
        // DataService, so callers see only that type.
        return new CombinedDataSourceImpl();
    }
}
