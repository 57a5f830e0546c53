package unnamed;

/**
 * One shared configuration value per index: 10 the background executor's pool size, 13 the
 * failure mode of blocking futures (ExecutorConfig), 14 what the pool does on thread starvation
 * (ThreadPoolConfig). Every other index is a monitoring-library setting that nothing binds here.
 */
public final class IndexedProvider implements ccf {
    private final int index;

    public IndexedProvider(int index) {
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 10:
                return 4;
            case 13:
                return ViolationAction.LOG_ERROR;
            case 14:
                return StarvationAction.LOG_ERROR;
            default:
                return AbsentOptional.provider.get();
        }
    }
}
