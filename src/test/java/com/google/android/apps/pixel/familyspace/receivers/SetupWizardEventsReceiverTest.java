/*
 * Tests the receiver that, on the setup wizard's finished broadcast, sets the system wallpaper
 * from a picture whose path is the WallpaperPaths.PROPERTY system property plus a suffix. setUp
 * points that property at a temporary folder and writes the secure settings under which the
 * wallpaper does change: layout provider "familyspace" and restore mode "no_restore". Tests then
 * alter a setting or the files and check the bitmap Robolectric records for the system wallpaper.
 * One test checks the digest sink from HashFunctions on its own.
 */
package com.google.android.apps.pixel.familyspace.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemProperties;

import unnamed.DigestHasher;
import unnamed.HashSink;
import unnamed.HashFunctions;
import unnamed.SetupWizardState;
import unnamed.WallpaperPaths;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardEventsReceiverTest {
    private static final String FINISHED = "com.google.android.setupwizard.SETUP_WIZARD_FINISHED";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Application app;
    private String basePath;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Suffixes are appended directly, so "GENERIC" becomes the file wallpaper_GENERIC in the
        // temporary folder.
        basePath = folder.getRoot().getPath() + "/wallpaper_";
        System.setProperty(WallpaperPaths.PROPERTY, basePath);
        putSetting("launcher3.layout.provider", "familyspace");
        putSetting(SetupWizardState.RESTORE_MODE, "no_restore");
    }

    @After
    public void tearDown() {
        // A system property outlives the test, so it is cleared for the next one.
        System.clearProperty(WallpaperPaths.PROPERTY);
    }

    @Test
    public void setupFinishedSetsTheGenericWallpaper() throws IOException {
        writePicture("GENERIC", Color.BLUE);
        writePicture("RED", Color.RED);
        // The colour file exists too, yet the blue result shows the GENERIC file takes precedence.
        ShadowSystemProperties.override("ro.boot.hardware.color", "RED");

        finishSetup();

        assertWallpaper(Color.BLUE);
    }

    @Test
    public void colourFileIsTakenWithoutGenericAndAbsenceIsLogged() throws IOException {
        ShadowSystemProperties.override("ro.boot.hardware.color", "RED");
        finishSetup();
        // With neither file present the wallpaper stays unset and the missing colour path is
        // logged.
        assertNull(wallpaper());
        assertTrue(logged("cannot find the wallpaper input stream! Path: " + basePath + "RED"));

        writePicture("RED", Color.RED);
        finishSetup();
        assertWallpaper(Color.RED);
    }

    @Test
    public void otherActionModeOrLayoutLeavesTheWallpaperAlone() throws IOException {
        writePicture("GENERIC", Color.BLUE);

        // Calls onReceive directly, since no registered receiver would get an unrelated action.
        new SetupWizardEventsReceiver().onReceive(app, new Intent("com.example.OTHER_ACTION"));
        assertNull(wallpaper());

        putSetting(SetupWizardState.RESTORE_MODE, "restore_from_cloud");
        // A cloud restore with setup mode "full" leaves the wallpaper unchanged even with the
        // picture present.
        putSetting(SetupWizardState.SETUP_MODE, "full");
        finishSetup();
        assertNull(wallpaper());

        putSetting(SetupWizardState.SETUP_MODE, null);
        // With setup mode cleared but the layout provider not "familyspace", the wallpaper is
        // still left alone.
        putSetting("launcher3.layout.provider", "default");
        finishSetup();
        assertNull(wallpaper());
    }

    @Test
    public void fingerprintIsLittleEndianStartOfDigest() {
        HashSink sink = HashFunctions.defaultFunction.newSink();
        for (char c : "ABC".toCharArray()) {
            sink.putChar(c);
        }
        DigestHasher hasher = (DigestHasher) sink;
        // Passes while the sink is open; once done is set the same call throws
        // IllegalStateException.
        hasher.checkNotDone();
        hasher.done = true;
        byte[] digest = hasher.digest.digest();

        // SHA-256 of "ABC" as UTF-16LE starts 58 ff 2e 90 91 c6 f1 19.
        assertEquals(1869493648827023192L, ByteBuffer.wrap(digest).order(ByteOrder.LITTLE_ENDIAN).getLong());
        assertThrows(IllegalStateException.class, hasher::checkNotDone);
    }

    private void putSetting(String key, String value) {
        Settings.Secure.putString(app.getContentResolver(), key, value);
    }

    private void finishSetup() {
        app.sendBroadcast(new Intent(FINISHED));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void writePicture(String suffix, int color) throws IOException {
        // A 4x3 bitmap lets assertWallpaper tell the file's picture from any other by its size.
        Bitmap bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(new File(basePath + suffix))) {
            // PNG is lossless, so the pixel colour read back matches the colour erased in exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap wallpaper() {
        // Null while no system wallpaper has been set.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private void assertWallpaper(int color) {
        Bitmap bitmap = wallpaper();
        assertNotNull(bitmap);
        assertEquals(4, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
        assertEquals(color, bitmap.getPixel(1, 1));
    }

    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("WallpaperUpdater")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
