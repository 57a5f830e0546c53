package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

public final class HiltInternal {
    private HiltInternal() {
    }

    /** Unwraps the context until the Application behind it. */
    public static Application applicationOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }

    /** The component of the context's app, as the given entry point type. */
    public static Object entryPoint(Context context, Class entryPoint) {
        return entryPoint.cast(((GeneratedComponentProvider) applicationOf(context)).generatedComponent());
    }
}
