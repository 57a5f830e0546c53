/*
 * Robolectric tests of the widget provider. They add widgets through ShadowAppWidgetManager, store
 * entries of the form "path d:date" in the app's shared preferences, and make the provider redraw
 * by changing a widget's options or by handing it a host broadcast. Each test then checks the
 * widget's views, the stored keys, the activity it started or what the app logged. Counts events
 * are read only after the logging client's executor has drained. Photos are JPEGs written with
 * ImageIO, with an EXIF segment added when a test needs one.
 */
package com.google.android.apps.pixel.familyspace.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.apps.pixel.familyspace.R;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.FamilySpaceClearcutLogger;

@RunWith(RobolectricTestRunner.class)
public class FamilySpaceWidgetProviderTest {
    /** An EXIF APP1 segment (big-endian) whose only entry is Orientation = 6. */
    private static final byte[] EXIF_ORIENTATION_6 = {
        (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
        'M', 'M', 0, 42, 0, 0, 0, 8,
        0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0,
        0, 0, 0, 0};

    private Application app;
    private ShadowAppWidgetManager widgets;
    private SharedPreferences prefs;

    /**
     * Runs before each test. prefs is the private file named after the package, which the tests
     * both fill in and check as the app's own store.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
    }

    @Test
    public void widgetsShowPlaceholderThenStoredPhotoAndReportCounts() throws Exception {
        int[] ids = addWidgets(2);
        assertNotNull(widgets.getViewFor(ids[0]).findViewById(R.id.widget_placeholder));
        // A new widget shows the placeholder and its id joins UNSET_WIDGET_IDS, where ids are
        // joined by the same " d:" separator that photo entries use.
        assertEquals(ids[0] + " d:" + ids[1], prefs.getString("UNSET_WIDGET_IDS", ""));

        File photo = writeJpeg("photo.jpg", 400, 300, false);
        // The value is the photo path, then " d:", then the text shown in date_text. Only the
        // resize that follows makes the provider redraw this widget with the new entry.
        prefs.edit().putString(Integer.toString(ids[1]), photo.getPath() + " d:May 1, 2024").commit();
        resize(ids[1], 150, 300, 200, 150);

        View view = widgets.getViewFor(ids[1]);
        assertNull(view.findViewById(R.id.widget_placeholder));
        ImageView photoView = view.findViewById(R.id.widget_photoView);
        assertNotNull(photoView.getDrawable());
        assertEquals("May 1, 2024",
                ((TextView) view.findViewById(R.id.date_text)).getText().toString());
        // Tapping the photo must start FamilySpaceWidgetActivity with ACTION_EDIT_PHOTO for this
        // widget's id.
        photoView.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("ACTION_EDIT_PHOTO", started.getAction());
        assertEquals(FamilySpaceWidgetActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(ids[1], started.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));

        String event = lastCountsEvent();
        assertTrue(event, event.contains("logSource=FAMILY_SPACE_ANDROID"));
        // By then one widget is still unset and one shows a photo, so the event counts one of
        // each.
        assertTrue(event, event.contains("emptyWidgetCount=1, photoWidgetCount=1, presetPosition=7"));
    }

    @Test
    public void missingPhotoFileDropsEntryOnlyWhileStorageIsMounted() {
        int[] ids = addWidgets(2);
        // Both widgets point at a file that was never written. Only the storage state differs
        // between the two halves.
        String entry = new File(app.getFilesDir(), "gone.jpg").getPath() + " d:May 1, 2024";
        prefs.edit().putString(Integer.toString(ids[0]), entry)
                .putString(Integer.toString(ids[1]), entry).commit();

        // While storage reports unmounted, the missing file does not count as gone: the entry is
        // kept and the loading layout shows.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        resize(ids[0], 150, 300, 200, 150);
        assertEquals(entry, prefs.getString(Integer.toString(ids[0]), ""));
        assertNotNull(widgets.getViewFor(ids[0]).findViewById(R.id.preview_widget_loading_layout));

        // Once storage is mounted, the same missing file drops the entry and the widget falls back
        // to the placeholder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        resize(ids[1], 150, 300, 200, 150);
        assertFalse(prefs.contains(Integer.toString(ids[1])));
        assertNotNull(widgets.getViewFor(ids[1]).findViewById(R.id.widget_placeholder));
    }

    @Test
    public void exifOrientationSixTurnsThePhotoAQuarter() throws Exception {
        int[] ids = addWidgets(2);
        // A wide 1200x400 file: turned a quarter it is tall, so only then can both previews
        // (138x280 and 188x134 px) take a half-size decode.
        File plain = writeJpeg("plain.jpg", 1200, 400, false);
        File turned = writeJpeg("turned.jpg", 1200, 400, true);
        // Both entries have an empty date after the separator. Only the file's EXIF segment
        // differs between them.
        prefs.edit().putString(Integer.toString(ids[0]), plain.getPath() + " d:")
                .putString(Integer.toString(ids[1]), turned.getPath() + " d:").commit();

        resize(ids[0], 150, 300, 200, 150);
        // lastLog returns the latest matching line, so each check sees the decode of the resize
        // just before it.
        assertEquals("decodeSampledBitmap inSampleSize: 1", lastLog("WidgetUtils", "decodeSampled"));
        resize(ids[1], 150, 300, 200, 150);
        assertEquals("decodeSampledBitmap inSampleSize: 2", lastLog("WidgetUtils", "decodeSampled"));
        assertNotNull(((ImageView) widgets.getViewFor(ids[1]).findViewById(R.id.widget_photoView))
                .getDrawable());
    }

    @Test
    public void sizeCategoryPicksEachBackground() {
        int id = addWidgets(1)[0];
        // Portrait min width x max height, landscape max width x min height, on a 320x470 dp
        // screen.
        int[][] sizes = {{100, 100, 100, 100}, {200, 150, 250, 150}, {200, 300, 400, 150}};
        int[] portrait = {R.drawable.widget_portrait_small_round_shape_background,
            R.drawable.widget_portrait_medium_round_shape_background,
            R.drawable.widget_portrait_large_round_shape_background};
        int[] landscape = {R.drawable.widget_landscape_small_round_shape_background,
            R.drawable.widget_landscape_medium_round_shape_background,
            R.drawable.widget_landscape_large_round_shape_background};
        // The three rows are small, medium and large. Views hold drawable instances rather than
        // resource ids, so each is compared by its solid color.
        for (int i = 0; i < sizes.length; i++) {
            resize(id, sizes[i][0], sizes[i][1], sizes[i][2], sizes[i][3]);
            assertEquals(colorOf(app.getDrawable(portrait[i])), backgroundColor(id));
        }
        // Adding the land qualifier switches the configuration, so the same three sizes must now
        // pick the landscape backgrounds.
        RuntimeEnvironment.setQualifiers("+land");
        for (int i = 0; i < sizes.length; i++) {
            resize(id, sizes[i][0], sizes[i][1], sizes[i][2], sizes[i][3]);
            assertEquals(colorOf(app.getDrawable(landscape[i])), backgroundColor(id));
        }
    }

    @Test
    public void deletingPresetWidgetMarksItDeletedAndDropsUnsetId() throws Exception {
        // With the launcher layout provider set to this app, the first widget added becomes the
        // preset and is stored in PRESET_WIDGET_ID.
        Settings.Secure.putString(app.getContentResolver(), "launcher3.layout.provider", "familyspace");
        int[] ids = addWidgets(2);
        assertEquals(Integer.toString(ids[0]), prefs.getString("PRESET_WIDGET_ID", ""));

        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, ids[0]);
        // Deleting the preset replaces its id with PRESET_WIDGET_DELETED and removes it from the
        // unset list, leaving only the second id there.
        broadcast(ids[0], deleted);

        assertEquals("PRESET_WIDGET_DELETED", prefs.getString("PRESET_WIDGET_ID", ""));
        assertEquals(Integer.toString(ids[1]), prefs.getString("UNSET_WIDGET_IDS", ""));
        String event = lastCountsEvent();
        assertTrue(event, event.contains("layoutProvider=true, presetWidgetPresent=false"));
        assertTrue(event, event.contains("presetPosition=3"));
    }

    @Test
    public void restoreMovesEntryPresetAndUnsetIdsToNewIds() throws Exception {
        int[] ids = addWidgets(2);
        String entry = writeJpeg("restored.jpg", 400, 300, false).getPath() + " d:May 1, 2024";
        // State is stored under old ids 100 and 101. The broadcast pairs OLD_IDS with the new ids
        // position by position, so 100 maps to ids[0] and 101 to ids[1].
        prefs.edit().clear().putString("100", entry).putString("PRESET_WIDGET_ID", "100")
                .putString("UNSET_WIDGET_IDS", "101").commit();

        Intent restored = new Intent(AppWidgetManager.ACTION_APPWIDGET_RESTORED)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_OLD_IDS, new int[] {100, 101})
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        broadcast(ids[0], restored);

        // The entry, the preset id and the unset id must all move to the new ids, and no key is
        // left under the old id.
        assertFalse(prefs.contains("100"));
        assertEquals(entry, prefs.getString(Integer.toString(ids[0]), ""));
        assertEquals(Integer.toString(ids[0]), prefs.getString("PRESET_WIDGET_ID", ""));
        assertEquals(Integer.toString(ids[1]), prefs.getString("UNSET_WIDGET_IDS", ""));
        // The second widget's options must carry the restore-completed flag.
        assertTrue(AppWidgetManager.getInstance(app).getAppWidgetOptions(ids[1]).getBoolean("appWidgetRestoreCompleted"));
        assertNotNull(widgets.getViewFor(ids[0]).findViewById(R.id.widget_photoView));
    }

    private int[] addWidgets(int count) {
        // Each widget starts from the initial layout. The returned ids come in creation order, and
        // the tests rely on that order.
        return widgets.createWidgets(FamilySpaceWidgetProvider.class,
                R.layout.family_space_widget_initial_layout, count);
    }

    /** Sets the widget's sizes in dp, as the host does on a resize. */
    private void resize(int id, int minWidth, int maxHeight, int maxWidth, int minHeight) {
        Bundle options = new Bundle();
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH, minWidth);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT, maxHeight);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH, maxWidth);
        options.putInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT, minHeight);
        // The tests rely on this call to make the provider redraw the widget from its stored entry
        // and new sizes.
        AppWidgetManager.getInstance(app).updateAppWidgetOptions(id, options);
    }

    /**
     * Delivers a host broadcast to the provider the way ShadowAppWidgetManager delivers its own
     * (Robolectric sends explicit broadcasts only through the manifest's intent filter).
     */
    private void broadcast(int anyId, Intent intent) {
        // Any id of this provider works here: it is used only to find the provider instance.
        widgets.getAppWidgetProviderFor(anyId).onReceive(app, intent);
    }

    private int backgroundColor(int id) {
        return colorOf(widgets.getViewFor(id).findViewById(R.id.background).getBackground());
    }

    private static int colorOf(Object drawable) {
        // This casts, so it fails if a background is not a GradientDrawable.
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /** Waits for the logging client's queue, then returns the last counts event logged. */
    private String lastCountsEvent() throws InterruptedException {
        CountDownLatch drained = new CountDownLatch(1);
        // The countdown is queued on the logging client's executor after the logging work already
        // submitted. The wait lets that work log first, and the test fails if it has not run
        // within five seconds.
        FamilySpaceClearcutLogger.instance.taskRunner.getExecutor().execute(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));
        return lastLog("EventLogger", "WidgetCountMetrics");
    }

    private static String lastLog(String tag, String part) {
        String last = null;
        // Keeps the last message under the tag that contains part. The assertion fails the test
        // when none matches.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(part)) {
                last = item.msg;
            }
        }
        assertNotNull(last);
        return last;
    }

    private File writeJpeg(String name, int width, int height, boolean turned) throws IOException {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // An all-black image of the given size, encoded as a JPEG that starts with SOI and then a
        // JFIF APP0 segment.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        byte[] bytes = jpeg.toByteArray();
        // The EXIF segment goes right after the JFIF APP0 segment that follows SOI.
        int split = 4 + (((bytes[4] & 0xFF) << 8) | (bytes[5] & 0xFF));
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes, 0, split);
            if (turned) {
                out.write(EXIF_ORIENTATION_6);
            }
            // Writing the JPEG in two parts leaves its bytes unchanged. The EXIF segment is only
            // inserted between them when turned is true.
            out.write(bytes, split, bytes.length - split);
        }
        return file;
    }
}
