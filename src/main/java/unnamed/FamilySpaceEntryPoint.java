package unnamed;

/**
 * What FamilySpaceLayoutProvider takes from the graph; it is created before Application.onCreate.
 */
public interface FamilySpaceEntryPoint {
    BackgroundExecutorService provideExecutor();

    AuthInitializer provideAuthInitializer();

    void warmUp();
}
