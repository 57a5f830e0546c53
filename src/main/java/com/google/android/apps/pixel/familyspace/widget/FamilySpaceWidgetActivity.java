/*
 * Launched from the photo widget, this activity either captures a new photo with the camera, opens
 * the widget's stored photo in the Photos app's editor, or just refreshes the widget, depending on
 * the intent action. Per-widget photo info lives in the package's private shared preferences under
 * the widget id as a string, stored as parts joined by " d:". onCreate first registers an
 * activity-result launcher by hand, which must happen before the lifecycle reaches STARTED, then
 * branches on the action. Both launches go through that launcher and mark the request kind as an
 * extra on the activity's own intent. onStop deletes the editor's output file if it exists.
 */
package com.google.android.apps.pixel.familyspace.widget;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.google.android.apps.pixel.familyspace.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;

import java.io.File;
import java.util.List;
import java.util.Map;

import unnamed.BaseComponentActivity;
import unnamed.DialogBuilder;
import unnamed.DialogCancelListener;
import unnamed.DialogParams;
import unnamed.LifecycleObservers;
import unnamed.LifecycleResultObserver;
import unnamed.LifecycleState;
import unnamed.LifecycleTracker;
import unnamed.MaterialDialogBuilder;
import unnamed.OkClickListener;
import unnamed.RegistryLauncher;
import unnamed.ResultLauncher;
import unnamed.ResultRegistry;
import unnamed.StartForResultContract;
import unnamed.TextSplitter;
import unnamed.TextUtil;
import unnamed.WidgetResultCallback;
import unnamed.WidgetUtils;

public class FamilySpaceWidgetActivity
    extends BaseComponentActivity
{
    private static final String ACTION_EDIT_PHOTO = "ACTION_EDIT_PHOTO";
  
    private static final String ACTION_UPDATE_WIDGET = "ACTION_UPDATE_WIDGET";
  
    /**
     * Doubles as the fallback widget id, so a launch without an appWidgetId reads and writes the
     * preferences key "0".
     */
    private static final int INVALID_WIDGET_ID = 0;
  
    /**
     * Both request codes are written to the activity's own intent under
     * extra_activity_request_type just before launching, to tell a capture request apart from an
     * edit request.
     */
    private static final int REQUEST_CAMERA = 100;
  
    private static final int REQUEST_EDIT = 101;
  
    private static final String TAG = "FamilySpaceWidgetActivity";
  
    /**
     * Set once in onCreate; its decimal string is the preferences key for this widget's stored
     * photo info.
     */
    public int mAppWidgetId;
  
    /**
     * Absolute path of the editor's output file; set only on the edit path and read by onStop,
     * which deletes that file.
     */
    public String mEditFilePath;
  
    /**
     * Absolute path given to the camera as its output file; set by launchCamera just before
     * launch, while the file itself is written by the camera app.
     */
    public String mImagePath;
  
    /**
     * Always empty, so createImageFile always takes the timestamp branch.
     */
    public final String mLastFileName = "";

    /**
     * Assigned in onCreate after registration; both camera and edit requests go through it, so
     * neither can be launched earlier.
     */
    private ResultLauncher mLauncher;
  
    public SharedPreferences mPrefs;
  
    private final File createImageFile()
    {
        String fileName = mLastFileName;
        if (fileName.isEmpty())
        {
            // Converting the local date-time to an instant as if it were UTC, then reading it back
            // in UTC, yields the device's wall-clock date and time, so the name follows local time
            // rather than UTC.
            Instant instant = Instant.now().atZone(ZoneId.systemDefault()).toLocalDateTime().toInstant(ZoneOffset.UTC);
            LocalDate localDate = instant.atZone(ZoneOffset.UTC).toLocalDate();
            LocalTime localTime = instant.atZone(ZoneOffset.UTC).toLocalTime();
            // The time part has colons and dots turned into dashes: 14:05:09.123 becomes
            // 14-05-09-123, and LocalTime omits zero seconds, so 14:05 gives just 14-05.
            fileName = TextUtil.surround(localDate.toString().replace('/', '-') + "-"
                    + localTime.toString().replace(':', '-').replace('.', '-'), "IMG_", ".jpg");
        }
        // Same DCIM/camera location that onCreate rebuilds for named edit copies.
        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "camera");
        return new File(cameraDir, fileName);
    }

    private final void launchCamera()
    {
        // Proceeds only when some installed activity handles IMAGE_CAPTURE; otherwise the
        // camera-required dialog is shown instead.
        if (!getPackageManager().queryIntentActivities(new Intent("android.media.action.IMAGE_CAPTURE"), 0).isEmpty())
        {
            File imageFile = createImageFile();
            mImagePath = imageFile.getAbsolutePath();
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The output URI goes in both the "output" extra and the ClipData so the grant flags
            // below apply to it.
            Uri uri = FileProvider.getUriForFile(this, imageFile);
            intent.putExtra("output", uri);
            // The read and write URI grants reach the output URI only when it
            // is also in the ClipData.
            intent.setClipData(ClipData.newRawUri("output", uri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            getIntent().putExtra("extra_activity_request_type", REQUEST_CAMERA);
            mLauncher.launch(intent);
            return;
        }
        showErrorDialog(R.string.dialog_message_required_camera);
    }

    private final void showErrorDialog(int messageId)
    {
        // Fills the builder's params directly, resolving the message and OK label through the
        // params' context, then creates and shows the dialog at once.
        DialogBuilder builder = new MaterialDialogBuilder(this);
        DialogParams params = builder.params;
        Context context = params.context;
        params.message = context.getText(messageId);
        OkClickListener okListener = new OkClickListener();
        params.positiveButtonText = context.getText(android.R.string.ok);
        params.positiveButtonListener = okListener;
        params.onCancelListener = new DialogCancelListener(this, 0);
        builder.create().show();
    }

    public final void scanImageFile(String path)
    {
        // Asks the media scanner to index one file as image/jpeg; the null callback means
        // completion is not observed.
        MediaScannerConnection.scanFile(this, new String[]{path}, new String[]{"image/jpeg"}, null);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Lets the window extend past the screen decorations.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        StartForResultContract contract = new StartForResultContract();
        WidgetResultCallback callback = new WidgetResultCallback(this);
        ResultRegistry registry = this.activityResultRegistry;
        // Each registration gets a unique key from the shared counter, shaped like activity_rq#N.
        String key = "activity_rq#" + nextLocalRequestCode.getAndIncrement();
        LifecycleTracker lifecycle = getLifecycleTracker();
        // Registering is only allowed before STARTED, which is why it happens in onCreate;
        // registering later throws IllegalStateException.
        if (lifecycle.state.isAtLeast(LifecycleState.STARTED))
        {
            String message = "LifecycleOwner " + this + " is attempting to register while current state is "
                    + lifecycle.state + ". LifecycleOwners must call register before they are STARTED.";
            throw new IllegalStateException(message);
        }
        registry.registerKey(key);
        Map containers = registry.keyToLifecycleContainers;
        // Reuses the key's container if one exists, otherwise creates one bound to this lifecycle,
        // then attaches an observer built from the registry, key, callback and contract.
        LifecycleObservers container = (LifecycleObservers) containers.get(key);
        if (container == null)
        {
            container = new LifecycleObservers(lifecycle);
        }
        LifecycleResultObserver observer = new LifecycleResultObserver(registry, key, callback, contract);
        container.lifecycle.addObserver(observer);
        container.observers.add(observer);
        containers.put(key, container);
        mLauncher = new RegistryLauncher(registry, key, contract);

        Intent intent = getIntent();
        // A missing intent and a missing extra both give INVALID_WIDGET_ID.
        mAppWidgetId = intent != null ? intent.getIntExtra("appWidgetId", INVALID_WIDGET_ID) : INVALID_WIDGET_ID;
        String editFileName = "";
        String action;
        if (intent != null) {
            action = intent.getAction();
        } else {
            action = "";
        }

        // Same package-named preferences file the widget provider writes to.
        mPrefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // With stored info and an existing photo, this opens the Photos editor; with a missing
        // photo or no stored info it refreshes the widget and falls back to the camera.
        if (ACTION_EDIT_PHOTO.equals(action))
        {
            SharedPreferences prefs = mPrefs;
            String widgetInfo;
            if (prefs != null)
            {
                widgetInfo = prefs.getString(Integer.toString(mAppWidgetId), "");
            }
            else
            {
                widgetInfo = "";
            }
            if (!widgetInfo.isEmpty())
            {
                // WidgetUtils.getPhotoPath picks the photo path from the " d:"-separated parts; an
                // empty result counts as no photo.
                String photoPath = WidgetUtils.getPhotoPath(TextSplitter.on(" d:").split(widgetInfo));
                File photoFile;
                if (!photoPath.isEmpty()) {
                    photoFile = new File(photoPath);
                } else {
                    photoFile = null;
                }
                if (photoFile != null && photoFile.exists())
                {
                    Uri photoUri = FileProvider.getUriForFile(this, photoFile);
                    PackageManager packageManager = getPackageManager();
                    boolean photosEnabled;
                    try
                    {
                        // An uninstalled Photos app throws NameNotFoundException and is treated
                        // like a disabled one, ending in the photos-required dialog.
                        photosEnabled = packageManager.getApplicationInfo("com.google.android.apps.photos", 1).enabled;
                    }
                    catch (PackageManager.NameNotFoundException e)
                    {
                        photosEnabled = false;
                    }
                    if (!photosEnabled)
                    {
                        showErrorDialog(R.string.dialog_message_required_photos);
                        return;
                    }

                    // Derive the "~N" name of the next edited copy from the stored photo info.
                    SharedPreferences editPrefs = mPrefs;
                    String storedInfo;
                    if (editPrefs != null)
                    {
                        storedInfo = editPrefs.getString(Integer.toString(mAppWidgetId), "");
                    }
                    else
                    {
                        storedInfo = "";
                    }
                    if (!storedInfo.isEmpty())
                    {
                        // With two parts, the copy is named after the original: ".../IMG_x.jpg"
                        // drops its folder and last four characters and gains "~2.jpg", giving
                        // "IMG_x~2.jpg".
                        List infoParts = TextSplitter.on(" d:").split(storedInfo);
                        if (infoParts.size() == 2)
                        {
                            String originalPath = (String) infoParts.get(0);
                            editFileName = originalPath.substring(originalPath.lastIndexOf("/") + 1,
                                    originalPath.length() - 4) + "~2.jpg";
                        }
                        else if (infoParts.size() == 3)
                        {
                            // With three parts, the third is the last edited copy, and its number
                            // is raised by one: ".../IMG_x~2.jpg" gives "IMG_x~3.jpg".
                            String editedPath = (String) infoParts.get(2);
                            List pathParts = TextSplitter.on("~").split(editedPath);
                            if (pathParts.size() == 2)
                            {
                                // Strips the four-character extension from the part after "~" and
                                // adds one; a non-numeric suffix makes parseInt throw
                                // NumberFormatException.
                                int nextIndex = Integer.parseInt(((String) pathParts.get(1))
                                        .substring(0, ((String) pathParts.get(1)).length() - 4)) + 1;
                                String nextPath = editedPath.substring(0, editedPath.lastIndexOf("~") + 1) + nextIndex + ".jpg";
                                editFileName = nextPath.substring(nextPath.lastIndexOf("/") + 1);
                            }
                        }
                    }
                    File editFile;
                    // Any other shape of stored info leaves the name empty, so a timestamped name
                    // is used.
                    if (editFileName.isEmpty())
                    {
                        editFile = createImageFile();
                    }
                    else
                    {
                        File cameraDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                "camera");
                        editFile = new File(cameraDir, editFileName);
                    }
                    mEditFilePath = editFile.getAbsolutePath();
                    Uri editUri = FileProvider.getUriForFile(this, editFile);
                    Intent editIntent = new Intent();
                    // Targets the Photos app's EDIT activity with read and write grants; the photo
                    // URI is the data and the copy's URI is both the output extra and the
                    // ClipData, so the grants cover both.
                    editIntent.setAction("android.intent.action.EDIT");
                    editIntent.setDataAndType(photoUri, "image/*");
                    editIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    editIntent.setPackage("com.google.android.apps.photos");
                    editIntent.putExtra("output", editUri);
                    editIntent.setClipData(ClipData.newRawUri("output", editUri));
                    getIntent().putExtra("extra_activity_request_type", REQUEST_EDIT);
                    mLauncher.launch(editIntent);
                    return;
                }
                Log.w(TAG, "onCreate(), file not exist");
                SharedPreferences staleprefs = mPrefs;
                if (staleprefs != null)
                {
                    // Drops the stale entry so later reads for this widget find no stored info.
                    staleprefs.edit().remove(Integer.toString(mAppWidgetId)).apply();
                }
                WidgetUtils.updateWidget(this, mAppWidgetId);
                launchCamera();
                return;
            }
            Log.w(TAG, "onCreate(), no image info stored");
            WidgetUtils.updateWidget(this, mAppWidgetId);
            launchCamera();
            return;
        }
        if (ACTION_UPDATE_WIDGET.equals(action))
        {
            // Update action only redraws the widget and closes without launching anything.
            WidgetUtils.updateWidget(this, mAppWidgetId);
            finish();
            return;
        }
        // Any other action, including none, goes straight to the camera.
        launchCamera();
    }

    @Override
    protected final void onStop()
    {
        super.onStop();
        // Runs on every stop, so whenever a file exists at mEditFilePath at that moment it is
        // deleted.
        if (!TextUtils.isEmpty(mEditFilePath))
        {
            File editFile = new File(mEditFilePath);
            if (editFile.exists())
            {
                Log.w(TAG, "onStop(), delete the image edit file");
                editFile.delete();
            }
        }
    }
}
