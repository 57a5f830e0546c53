/*
 * The launch-only view that RegistryLauncher implements, taking the Intent to start.
 */
package unnamed;

import android.content.Intent;

public interface ResultLauncher {
    void launch(Intent input);
}
