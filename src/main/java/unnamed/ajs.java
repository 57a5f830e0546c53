package unnamed;

import android.os.Process;

/**
 * The priority of the background executor's threads: the optional override, else background
 * priority.
 */
public final class ajs implements ccf {
    private final ccf override;

    public ajs(ccf override) {
        this.override = override;
    }

    @Override
    public Object get() {
        return ((OptionalValue) override.get()).orElse(Process.THREAD_PRIORITY_BACKGROUND);
    }
}
