// Stand-in for the support library's FileProvider: only its uri-for-file call, under its shrunk
// name b(Context, File).
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    /** Returns content://<package>.fileprovider/root/<absolute path of the file>. */
    public static Uri b(Context context, File file) {
        return new Uri.Builder()
                .scheme("content")
                .authority(context.getPackageName() + ".fileprovider")
                .path("/root" + file.getAbsolutePath())
                .build();
    }
}
