package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Stand-in for the platform's wallpaper description (API 36), which Robolectric's wallpaper shadow
 * names but the SDK 35 jar lacks: without it WallpaperManager cannot load in tests.
 */
public final class WallpaperDescription {
    private final SparseArray<Rect> cropHints = new SparseArray<>();

    public SparseArray<Rect> getCropHints() {
        return cropHints;
    }
}
