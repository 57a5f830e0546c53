/*
 * Keeps the given context and, on construction, submits a background task built from that context.
 */
package unnamed;

import android.content.Context;

@Deprecated
public final class AuthInitializer {
    public final Context context;

    public AuthInitializer(Context context) {
        this.context = context;
        BackgroundTasks.submit(new ContextTask(context, 1));
    }
}
