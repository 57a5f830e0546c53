/*
 * Drives FamilySpaceWidgetActivity for one bound widget through its actions: taking a photo with a
 * camera app, editing the stored photo with the photos app, updating the widget, and the dialogs
 * shown when either app is missing. The activity keeps each widget's entry in the app's
 * SharedPreferences under the widget id, as the photo path, " d:" and its medium date, then after
 * an edit a further " d:" and the edited file's path. Tests seed that entry and files in the
 * public DCIM/camera folder, read the intent the activity starts, write a JPEG to the uri named as
 * its output as the other app would, and deliver the result.
 */
package com.google.android.apps.pixel.familyspace.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.apps.pixel.familyspace.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DateFormat;
import java.util.Calendar;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FamilySpaceWidgetActivityTest {
    /**
     * Bound to the widget provider in setUp; its decimal string is the preferences key.
     */
    private static final int WIDGET_ID = 7;
    private static final String PHOTOS = "com.google.android.apps.photos";

    private Application app;
    private SharedPreferences prefs;
    private ShadowPackageManager packageManager;
    private File cameraDir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE);
        packageManager = shadowOf(app.getPackageManager());
        shadowOf(AppWidgetManager.getInstance(app))
                .bindAppWidgetId(WIDGET_ID, new ComponentName(app, FamilySpaceWidgetProvider.class));
        // Folder where new and edited photos are written and where stored entries point.
        cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera");
        cameraDir.mkdirs();
    }

    private ActivityController<FamilySpaceWidgetActivity> open(String action) {
        Intent intent = new Intent(app, FamilySpaceWidgetActivity.class)
                .setAction(action)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, WIDGET_ID);
        // setup runs create, start and resume, so the activity's first started intent is ready to
        // read.
        return Robolectric.buildActivity(FamilySpaceWidgetActivity.class, intent).setup();
    }

    private void addCamera() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.camera";
        info.activityInfo.name = "com.example.camera.Capture";
        // Makes a camera app resolvable; tests that skip this take the no-camera dialog path.
        packageManager.addResolveInfoForIntent(new Intent("android.media.action.IMAGE_CAPTURE"), info);
    }

    private void installPhotos(boolean enabled) {
        PackageInfo info = new PackageInfo();
        info.packageName = PHOTOS;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = PHOTOS;
        // Decides between the edit intent and the photos-required dialog.
        info.applicationInfo.enabled = enabled;
        packageManager.installPackage(info);
    }

    private static File writeJpeg(File file, long time) throws IOException {
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
        // The camera flow takes the stored date from the file's modification time, so this
        // controls that date.
        file.setLastModified(time);
        return file;
    }

    /** Writes a width x 30 picture through a uri, as the camera and photos apps do. */
    private void writeJpeg(Uri uri, int width) throws IOException {
        try (OutputStream out = app.getContentResolver().openOutputStream(uri)) {
            ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", out);
        }
    }

    private static long day(int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear drops the current time fields, so the result depends only on these values; the
        // month is zero-based, as with Calendar.MAY.
        calendar.set(year, month, dayOfMonth, 12, 0);
        return calendar.getTimeInMillis();
    }

    private static String mediumDate(long time) {
        // Same default-locale medium format the activity writes into entries and the widget.
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(time);
    }

    private static Uri output(Intent intent) {
        return intent.getParcelableExtra("output", Uri.class);
    }

    private String stored() {
        // An empty string stands for no entry.
        return prefs.getString(Integer.toString(WIDGET_ID), "");
    }

    @Test
    public void cameraResultStoresEntryAndWidgetShowsPhoto() throws IOException {
        addCamera();
        ActivityController<FamilySpaceWidgetActivity> controller = open("ACTION_TAKE_PHOTO");
        FamilySpaceWidgetActivity activity = controller.get();
        ShadowActivity shadow = shadowOf(activity);
        Intent camera = shadow.getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        String name = output(camera).getLastPathSegment();
        // The camera output is named IMG_, the date as digits and dashes, then further digits and
        // dashes, then .jpg.
        assertTrue(name, name.matches("IMG_\\d{4}-\\d\\d-\\d\\d-[\\d-]+\\.jpg"));

        writeJpeg(output(camera), 40);
        // Writing the 40-pixel picture before the OK result mirrors a camera that has saved its
        // shot; the activity then stores the entry, redraws the widget and finishes.
        shadow.receiveResult(camera, Activity.RESULT_OK, null);

        File photo = new File(cameraDir, name);
        assertEquals(40, ImageIO.read(photo).getWidth());
        String taken = mediumDate(photo.lastModified());
        assertEquals(photo.getAbsolutePath() + " d:" + taken, stored());
        // The date view in the widget's drawn layout shows the same date as the entry.
        TextView date = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(WIDGET_ID).findViewById(R.id.date_text);
        assertEquals(taken, date.getText().toString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editResultStoresThirdPartAndKeepsEditFile() throws IOException {
        installPhotos(true);
        File photo = writeJpeg(new File(cameraDir, "IMG_a.jpg"), day(2024, Calendar.MAY, 1));
        prefs.edit().putString(Integer.toString(WIDGET_ID), photo.getAbsolutePath() + " d:May 1, 2024").commit();
        ActivityController<FamilySpaceWidgetActivity> controller = open("ACTION_EDIT_PHOTO");
        ShadowActivity shadow = shadowOf(controller.get());
        Intent edit = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals(PHOTOS, edit.getPackage());
        assertEquals("IMG_a.jpg", edit.getData().getLastPathSegment());
        // The first edit of IMG_a.jpg is written to IMG_a~2.jpg in the same folder.
        assertEquals("IMG_a~2.jpg", output(edit).getLastPathSegment());

        // The data uri is readable and yields the original 40-pixel picture.
        try (InputStream in = app.getContentResolver().openInputStream(edit.getData())) {
            assertEquals(40, ImageIO.read(in).getWidth());
        }
        writeJpeg(output(edit), 20);
        shadow.receiveResult(edit, Activity.RESULT_OK, null);
        // After a saved result, stopping and destroying the activity keeps the edited file.
        controller.pause().stop().destroy();

        File edited = new File(cameraDir, "IMG_a~2.jpg");
        // The saved edit appends " d:" and the edited path to the original entry.
        assertEquals(photo.getAbsolutePath() + " d:May 1, 2024 d:" + edited.getAbsolutePath(), stored());
        assertEquals(20, ImageIO.read(edited).getWidth());
    }

    @Test
    public void updateWidgetFinishesAtOnce() {
        FamilySpaceWidgetActivity activity = open("ACTION_UPDATE_WIDGET").get();
        assertTrue(activity.isFinishing());
        // ACTION_UPDATE_WIDGET starts no other app.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void intentWithoutActionOpensCamera() {
        addCamera();
        // A missing action is handled like ACTION_TAKE_PHOTO.
        Intent started = shadowOf(open(null).get()).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", started.getAction());
    }

    @Test
    public void noCameraShowsDialogAndOkCloses() {
        FamilySpaceWidgetActivity activity = open("ACTION_TAKE_PHOTO").get();
        assertNull(shadowOf(activity).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getText(R.string.dialog_message_required_camera).toString(),
                shadowOf(dialog).getMessage().toString());
        // The dialog keeps the activity open until its button is pressed.
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work posted by the click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedEditGivesNextNumber() throws IOException {
        installPhotos(true);
        File photo = writeJpeg(new File(cameraDir, "IMG_b.jpg"), day(2024, Calendar.MAY, 1));
        File edited = writeJpeg(new File(cameraDir, "IMG_b~2.jpg"), day(2024, Calendar.MAY, 2));
        prefs.edit().putString(Integer.toString(WIDGET_ID),
                photo.getAbsolutePath() + " d:May 1, 2024 d:" + edited.getAbsolutePath()).commit();
        Intent edit = shadowOf(open("ACTION_EDIT_PHOTO").get()).getNextStartedActivity();
        // Editing starts from the last edited file, and its number rises by one: ~2 gives ~3.
        assertEquals("IMG_b~2.jpg", edit.getData().getLastPathSegment());
        assertEquals("IMG_b~3.jpg", output(edit).getLastPathSegment());
    }

    @Test
    public void missingStoredFileDropsEntryAndOpensCamera() {
        addCamera();
        installPhotos(true);
        prefs.edit().putString(Integer.toString(WIDGET_ID),
                new File(cameraDir, "IMG_gone.jpg").getAbsolutePath() + " d:May 1, 2024").commit();
        Intent started = shadowOf(open("ACTION_EDIT_PHOTO").get()).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", started.getAction());
        // The stale entry is removed and the camera opens instead of the editor.
        assertFalse(prefs.contains(Integer.toString(WIDGET_ID)));
    }

    @Test
    public void disabledPhotosShowsDialog() throws IOException {
        installPhotos(false);
        File photo = writeJpeg(new File(cameraDir, "IMG_c.jpg"), day(2024, Calendar.MAY, 1));
        prefs.edit().putString(Integer.toString(WIDGET_ID), photo.getAbsolutePath() + " d:May 1, 2024").commit();
        FamilySpaceWidgetActivity activity = open("ACTION_EDIT_PHOTO").get();
        // A disabled photos app gets no edit intent, only the dialog.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(app.getText(R.string.dialog_message_required_photos).toString(),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void unsavedEditIsDeletedOnStop() throws IOException {
        installPhotos(true);
        File photo = writeJpeg(new File(cameraDir, "IMG_d.jpg"), day(2024, Calendar.MAY, 1));
        String entry = photo.getAbsolutePath() + " d:May 1, 2024";
        prefs.edit().putString(Integer.toString(WIDGET_ID), entry).commit();
        ActivityController<FamilySpaceWidgetActivity> controller = open("ACTION_EDIT_PHOTO");
        ShadowActivity shadow = shadowOf(controller.get());
        Intent edit = shadow.getNextStartedActivity();
        writeJpeg(output(edit), 20);
        File edited = new File(cameraDir, "IMG_d~2.jpg");
        assertTrue(edited.exists());

        // A cancelled edit still finishes the activity; stopping it then deletes the file the
        // editor wrote and leaves the entry as seeded.
        shadow.receiveResult(edit, Activity.RESULT_CANCELED, null);
        assertTrue(controller.get().isFinishing());
        controller.pause().stop();

        assertFalse(edited.exists());
        assertEquals(entry, stored());
    }
}
