package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Merged factories: index 16 the LifecycleManager, 17 the handle that installs the app's default
 * uncaught-exception handler. Every other index is the monitoring library's stand-in.
 */
public final class alz implements ccf {
    private final ccf p0;
    private final ccf p1;
    private final int index;

    public alz(ccf p0, ccf p1, int index) {
        this.p0 = p0;
        this.p1 = p1;
        this.index = index;
    }

    public alz(ccf p0, ccf p1, int index, Object unused) {
        this(p0, p1, index);
    }

    @Override
    public Object get() {
        switch (index) {
            case 16:
                return new LifecycleManager((Boolean) ((OptionalValue) p0.get()).orElse(false), (Map) p1.get());
            case 17:
                return (ComponentHandle) this::installUncaughtExceptionHandler;
            default:
                return AbsentOptional.provider.get();
        }
    }

    /** Each exception goes to every handler of the set, then to the handler that was there before. */
    private void installUncaughtExceptionHandler() {
        Set handlers = (Set) p0.get();
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            for (Object handler : handlers) {
                ((Thread.UncaughtExceptionHandler) handler).uncaughtException(thread, throwable);
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }
}
