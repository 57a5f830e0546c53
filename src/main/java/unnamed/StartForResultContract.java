package unnamed;

import android.app.Instrumentation;
import android.content.Intent;

/**
 * Starts the given intent as it is, and gives back the result code and data.
 */
public class StartForResultContract {
    public Intent createIntent(Intent input) {
        return input;
    }

    public Instrumentation.ActivityResult parseResult(int resultCode, Intent data) {
        return new Instrumentation.ActivityResult(resultCode, data);
    }
}
