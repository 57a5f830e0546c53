package unnamed;

import android.content.Context;

/**
 * Merged factories: index 0 the priority thread factory of the background executor, 1 the
 * AuthInitializer, 2 the "Set BlockableFutures failure mode" startup listener. Every other index
 * is the monitoring library's stand-in.
 */
public final class ajf implements ccf {
    /** What blocking futures do on a policy violation; set by the startup listener. */
    public static volatile ViolationCallback futuresFailureMode;

    private final ccf provider;
    private final int index;

    public ajf(ccf provider, int index) {
        this.provider = provider;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 0:
                return new PriorityThreadFactory((Integer) provider.get());
            case 1:
                return new AuthInitializer((Context) provider.get());
            case 2:
                return (Runnable) () -> futuresFailureMode = new PolicyViolationHandler((OptionalValue) provider.get());
            default:
                return AbsentOptional.provider.get();
        }
    }
}
