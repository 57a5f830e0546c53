package unnamed;

/**
 * Folder and file-name prefix of the device's wallpaper files, overridable with the system
 * property {@link #PROPERTY}.
 */
public final class WallpaperPaths {
    public static final String PROPERTY = "familyspace.wallpaper.base_path";
    public static final String DEFAULT_BASE_PATH = "/product/media/wallpaper/wallpaper_";

    public static String basePath() {
        return System.getProperty(PROPERTY, DEFAULT_BASE_PATH);
    }
}
