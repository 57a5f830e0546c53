/*
 * Returns the same object on every get, so all consumers share that one instance.
 */
package unnamed;

/**
 * Provides one instance, given at construction.
 */
public final class InstanceValueProvider implements ccf {
    public final Object instance;

    public InstanceValueProvider(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
