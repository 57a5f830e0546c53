/*
 * Ties a ResultRegistry, a key and a contract together so callers launch with an Intent alone; the
 * registry throws IllegalStateException if the key was never registered.
 */
package unnamed;

import android.content.Intent;

/**
 * Launches through a registry under one key.
 */
public class RegistryLauncher implements ResultLauncher {
    private final ResultRegistry registry;
    private final String key;
    private final StartForResultContract contract;

    public RegistryLauncher(ResultRegistry registry, String key, StartForResultContract contract) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public void launch(Intent input) {
        registry.launch(key, contract, input);
    }
}
