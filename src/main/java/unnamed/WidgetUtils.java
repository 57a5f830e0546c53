/*
 * Renders home-screen photo widgets and reports widget statistics. updateWidget reads a widget's
 * stored photo entry from the package's shared preferences. It decodes the photo once, at a sample
 * size that fits both the portrait and the landscape sizes. createRemoteViews then turns that
 * bitmap, for each orientation, into a sized, cropped, rotated and rounded image inside a layout
 * picked by size category, and the two results are combined so the system shows one per
 * orientation. pendingWidgetIds is shared static state listing widgets that fell back to the
 * loading layout. reportWidgetCounts counts widgets with and without a stored entry and logs the
 * counts on a logger executor.
 */
package unnamed;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.util.SizeF;
import android.view.WindowManager;
import android.widget.RemoteViews;

import com.google.android.apps.pixel.familyspace.R;
import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetActivity;
import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetProvider;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Widget utilities.
 */
public final class WidgetUtils {
    /**
     * Ids of widgets currently showing the loading layout because their photo could not be drawn;
     * createRemoteViews adds an id on that fallback and removes it after a successful render.
     */
    public static final Set pendingWidgetIds = new HashSet();
    private static final String TAG = "WidgetUtils";

    /**
     * Builds the placeholder shown while a photo cannot be drawn; tapping it opens the widget
     * activity in a fresh task with ACTION_UPDATE_WIDGET and the widget id.
     */
    public static RemoteViews createLoadingWidget(Context context, int appWidgetId) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.family_space_widget_initial_layout);
        Intent intent = new Intent(context, FamilySpaceWidgetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.setAction("ACTION_UPDATE_WIDGET");
        remoteViews.setOnClickPendingIntent(R.id.preview_widget_loading_layout,
                WidgetPendingIntents.getActivity(context,
                        appWidgetId,
                        intent));

        return remoteViews;
    }

    /**
     * Picks the path from a stored entry split on ' d:'. It uses index 2 when the list has exactly
     * three items and the third is non-empty, and index 0 otherwise. For 'a.jpg d:text d:b.jpg'
     * the result is 'b.jpg', and for 'a.jpg d:text' it is 'a.jpg'. A null list yields an empty
     * string.
     */
    public static String getPhotoPath(List photoPathList) {
        String photoPath = "";
        if (photoPathList != null) {
            int index = 0;
            if (photoPathList.size() == 3 && !((String) photoPathList.get(2)).isEmpty()) {
                index = 2;
            }
            photoPath = (String) photoPathList.get(index);
        }
        return photoPath;
    }

    /**
     * Updates the widget with the given widget id.
     *
     * @param context       The Context.
     * @param appWidgetId   The widget id to be updated. If 0 is given, the method returns
     *                      immediately.
     */
    public static void updateWidget(Context context, int appWidgetId) {
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            return;
        }
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        if (appWidgetManager == null) {
            Log.w(TAG, "Can not get AppWidgetManager to update the widget.");
            return;
        }

        Bundle bundle = appWidgetManager.getAppWidgetOptions(appWidgetId);

        // Fallback sizes, used only when the widget options bundle is null; otherwise both are
        // replaced by the bundle's sizes.
        SizeF smallWidgetSizeF = new SizeF(2.1311667E09F, 2.1311667E09F);
        SizeF largeWidgetSizeF = new SizeF(2.1311667E09F, 2.1311667E09F);
        if (bundle != null) {
            // Layout type 1 reads the portrait size and 2 the landscape size; see getWidgetSize.
            smallWidgetSizeF = getWidgetSize(bundle, 1);
            largeWidgetSizeF = getWidgetSize(bundle, 2);
        }

        SharedPreferences preferences = context.getSharedPreferences(
            context.getPackageName(),
            Context.MODE_PRIVATE
        );
        Bitmap bitmap = null;

        String photoPath = "";
        String dateText = "";

        int mPhotoRotation = 0;
        if (preferences != null) {
            // The preference key is the widget id as a decimal string, and the value is a path and
            // date text joined by ' d:'.
            photoPath = preferences.getString(Integer.toString(appWidgetId), photoPath);
        }
        if (!TextUtils.isEmpty(photoPath)) {
            final List<String> photoPathList = TextSplitter.on(" d:").splitToList(photoPath);
            photoPath = getPhotoPath(photoPathList);
            File photoFile = photoPath.isEmpty() ? null : new File(photoPath);
            if (photoFile == null || !photoFile.exists()) {
                // While external storage is not mounted the path is kept, so the loading layout is shown.
                if (Objects.equals(Environment.getExternalStorageState(), Environment.MEDIA_MOUNTED)) {
                    // With storage mounted, a missing file is treated as gone. The entry is
                    // deleted and photoPath becomes null, so createRemoteViews draws the empty
                    // placeholder instead of the loading layout.
                    Log.w(TAG, "updateWidget, file not exist");
                    if (preferences != null) {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.remove(Integer.toString(appWidgetId));
                        editor.apply();
                    }
                    photoPath = null;
                }
                bitmap = null;
            } else {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the image dimensions into options, without allocating
                // pixels, so the sample size can be chosen before the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(photoPath, options);

                int photoRotation = getExifRotation(photoPath);

                // Target sizes are swapped for photos rotated 90 or 270 degrees, so they compare
                // against the file's unrotated width and height.
                Size smallPreviewSize = computeRotatedSize(context, 1, smallWidgetSizeF, photoRotation);
                int inSampleSize = calculateInSampleSize(options,
                        smallPreviewSize.getWidth(), smallPreviewSize.getHeight());

                Size largePreviewSize = computeRotatedSize(context, 2, largeWidgetSizeF, photoRotation);
                // The smaller of the two sample sizes is used, so the single decoded bitmap is
                // detailed enough for both layouts; for example, 4 for portrait and 2 for
                // landscape gives 2.
                options.inSampleSize = Math.min(inSampleSize,
                        calculateInSampleSize(options,
                                            largePreviewSize.getWidth(), largePreviewSize.getHeight()));
                Log.w(TAG, "decodeSampledBitmap inSampleSize: " + options.inSampleSize);

                // The second pass decodes the pixels at the chosen sample size.
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeFile(photoPath, options);
                mPhotoRotation = getExifRotation(photoPath);
                // Index 1 of the split entry supplies the text shown over the photo.
                dateText = photoPathList.get(1);
            }
        }

        // Each orientation gets its own views from the same decoded bitmap, with its size and
        // category worked out separately.
        RemoteViews smallRemoteViews = createRemoteViews(context, appWidgetId, bitmap, photoPath,
                dateText, mPhotoRotation, 1, smallWidgetSizeF);
        RemoteViews largeRemoteViews = createRemoteViews(context, appWidgetId, bitmap, photoPath,
                dateText, mPhotoRotation, 2, largeWidgetSizeF);

        // This constructor takes the landscape views first and the portrait views second, and the
        // system shows whichever matches the current orientation.
        RemoteViews remoteViews = new RemoteViews(largeRemoteViews, smallRemoteViews);
        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
    }

    /**
     * Return whether the FamilySpace widget is a layout provider on the home screen.
     */
    public static boolean isFamilySpaceLayoutProvider(Context context) {
        // Returns true only when the launcher layout provider secure setting exactly equals the
        // literal checked here; an absent setting reads as null and gives false.
        return Objects.equals(Settings.Secure.getString(context.getContentResolver(), "launcher3.layout.provider"),
                "familyspace");
    }

    /**
     * Log current widget counts.
     */
    public static void reportWidgetCounts(Context context, int presetWidgetId) {
        // Shifts the preset id down by one, so an id of 1 is logged as position 0.
        int presetPosition = presetWidgetId - 1;

        ComponentName componentName =
                new ComponentName(context, FamilySpaceWidgetProvider.class);
        int[] currentWidgetId =
                AppWidgetManager.getInstance(context).getAppWidgetIds(componentName);

        SharedPreferences preferences =
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);

        int photoWidgetCount = 0;
        int emptyWidgetCount = 0;
        // A widget counts as a photo widget whenever it has a non-empty stored entry, even if the
        // file behind that entry is missing.
        for (int id : currentWidgetId) {
            String photoPath = "";
            if (preferences != null) {
                photoPath = preferences.getString(Integer.toString(id), photoPath);
            }
            if(!photoPath.isEmpty()) {
                photoWidgetCount += 1;
            } else {
                emptyWidgetCount += 1;
            }

        }

        //  Report layout provider state, preset widget state, photo/empty widget count, and widget position metrics
        boolean isFamilySpaceLayoutProvider = isFamilySpaceLayoutProvider(context);
        String storedPresetId = preferences.getString(
                                        "PRESET_WIDGET_ID", "");
        // True only when a preset id is stored and not marked deleted.
        boolean presetWidgetPresent = !storedPresetId.isEmpty() && !Objects.equals(storedPresetId,
                "PRESET_WIDGET_DELETED");

        // The shared logger is created once, using double-checked locking on LOCK; later calls
        // reuse the stored instance.
        if (FamilySpaceClearcutLogger.instance == null) {
            synchronized (FamilySpaceClearcutLogger.LOCK) {
                if (FamilySpaceClearcutLogger.instance == null) {
                    Context applicationContext = context.getApplicationContext();
                    Context loggerContext = context.getApplicationContext();
                    EventLoggerBuilder loggerBuilder = new EventLoggerBuilder(loggerContext, "FAMILY_SPACE_ANDROID");
                    loggerBuilder.setPolicy(EventLoggerPolicies.STANDARD);
                    EventLogger eventLogger = loggerBuilder.build();
                    Context clientContext = context.getApplicationContext();
                    ClientSettings clientSettings = new ClientSettings();
                    LoggingClient loggingClient = new LoggingClient(clientContext, clientSettings);
                    FamilySpaceClearcutLogger.instance =
                            new FamilySpaceClearcutLogger(applicationContext, eventLogger, loggingClient);
                }
            }
        }
        FamilySpaceClearcutLogger clearcutLogger = FamilySpaceClearcutLogger.instance;

        ProtoMessageBuilder builder = WidgetCountMetrics.DEFAULT_INSTANCE.createBuilder();
        // The builder's message may be immutable, so each field write first forces a private copy
        // via copyOnWrite.
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        WidgetCountMetrics metrics = (WidgetCountMetrics) builder.instance;
        // Each field sets its own presence bit in bitField0: 1 for the layout provider, 2 for the
        // preset, 4 for the empty count, 8 for the photo count and 0x10 for the preset position.
        metrics.bitField0 |= 1;
        metrics.layoutProvider = isFamilySpaceLayoutProvider;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        metrics = (WidgetCountMetrics) builder.instance;
        metrics.bitField0 |= 2;
        metrics.presetWidgetPresent = presetWidgetPresent;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        metrics = (WidgetCountMetrics) builder.instance;
        metrics.bitField0 |= 4;
        metrics.emptyWidgetCount = emptyWidgetCount;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        metrics = (WidgetCountMetrics) builder.instance;
        metrics.bitField0 |= 8;
        metrics.photoWidgetCount = photoWidgetCount;
        if (!builder.instance.isMutable()) {
            builder.copyOnWrite();
        }
        metrics = (WidgetCountMetrics) builder.instance;
        metrics.presetPosition = presetPosition;
        metrics.bitField0 |= 0x10;
        WidgetCountMetrics widgetCountMetrics = (WidgetCountMetrics) builder.build();
        // The finished metrics are logged on the logger's executor rather than on the calling
        // thread.
        clearcutLogger.taskRunner.getExecutor().execute(
                new LogWidgetCountTask(clearcutLogger, widgetCountMetrics));
    }

    /**
     * Doubles the sample size while half of each dimension, divided by it, still meets the
     * request. For a 4000x3000 image and a 500x400 target, the halves are 2000x1500; doubling
     * stops at 4 because 375 is below 400, so the image decodes at 1000x750. An image already
     * within the target returns 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
                                             int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Classifies a widget size as 1 to 3 for the portrait layout or 4 to 6 for the landscape one,
     * by comparing it in dp with the screen bounds. layoutType is compared with the configuration
     * orientation (1 portrait, 2 landscape). When they differ, the screen width and height are
     * swapped, so the ratios are taken against the screen as it would be in that orientation.
     */
    private static int getWidgetSizeCategory(Context context, int layoutType, SizeF smallOrLargeWidgetSize) {
        int orientation = context.getResources().getConfiguration().orientation;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        WindowManager manager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Rect rect = manager.getMaximumWindowMetrics().getBounds();

        float widthDps = ((float) ((orientation == layoutType) ? rect.width()
                : rect.height())) / metrics.density;
        float heightDps = ((float) ((orientation == layoutType) ? rect.height()
                : rect.width())) / metrics.density;
        float widthSize = smallOrLargeWidgetSize.getWidth();
        float heightSize = smallOrLargeWidgetSize.getHeight();

        // For example, on a portrait screen 400dp wide and 800dp tall, a 180x200dp widget gives
        // ratios 0.45 and 0.25 and category 1. A 250x300dp widget gives 0.625 and 0.375 and
        // category 2, and a widget 320dp wide gives 0.8 and category 3.
        float widthRatio = widthSize / widthDps;
        if (layoutType == 1) {
            if (widthRatio < 0.5f && heightSize / heightDps < 0.3f) {
                return 1;
            } else if (widthRatio < 0.75f) {
                return heightSize / heightDps < 0.45f ? 2 : 3;
            } else {
                return 3;
            }
        } else {
            // Landscape uses the width ratio alone: below 0.45 gives 4, below 0.65 gives 5, and
            // anything larger gives 6.
            return widthRatio < 0.45f ? 4 : widthRatio < 0.65f ? 5 : 6;
        }
    }

    /**
     * Reads the rotation of an image from its EXIF orientation.
     *
     * @param filename The string of the absolute filepath
     * @return A right rotation angle
     */
    private static int getExifRotation(String filename) {
        ExifReader exif = null;

        try {
            exif = new ExifReader(filename);
        } catch (IOException e) {
            Log.w(TAG, "Failed to create ExifInterface for " + filename);
        }

        // A file that cannot be opened yields 0, so the photo is drawn unrotated.
        if (exif == null) {
            return 0;
        }

        ExifValue attribute = exif.getExifAttribute(ExifInterface.TAG_ORIENTATION);
        if (attribute != null) {
            try {
                int orientation = attribute.getIntValue(exif.byteOrder);
                // Only the three pure rotation values map to angles; normal, flipped and
                // transposed orientations and unparseable values all give 0, as does a missing
                // tag.
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Builds the click pending intent for the widget.
     *
     * @param context The context.
     * @param appWidgetId The app widget id for the widget.
     * @return The pending intent.
     */
    private static PendingIntent buildClickIntent(Context context, int appWidgetId,
        boolean needEditPhoto) {
        // Targets the same activity as the loading layout, but with an action chosen below.
        Intent intent = new Intent(context, FamilySpaceWidgetActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

        SharedPreferences preferences =
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String action;
        // needEditPhoto true always yields ACTION_TAKE_PHOTO. False yields ACTION_EDIT_PHOTO only
        // when an entry for this widget id is stored, and ACTION_TAKE_PHOTO otherwise.
        // createRemoteViews passes true for the camera button and false for the photo or
        // placeholder.
        if (!needEditPhoto && (preferences != null
                && preferences.contains(Integer.toString(appWidgetId)))) {
            action = "ACTION_EDIT_PHOTO";

        } else {
            action = "ACTION_TAKE_PHOTO";
        }
        intent.setAction(action);
        return WidgetPendingIntents.getActivity(context, appWidgetId, intent);
    }

    /**
     * Converts the widget size from dp to pixels and subtracts the frame margins for the size
     * category, giving the area the photo is drawn into. Categories 1 to 5 have their own margins,
     * and any other value uses the landscape large ones. For example, 180dp at density 2 is 360px,
     * and with a 40px margin the width is 320. Results of zero or below become 1.
     */
    private static Size computePreviewSize(Context context, int layoutType, SizeF smallOrLargeWidgetSize) {
        float density = context.getResources().getDisplayMetrics().density;
        int heightMargin;
        int widthMargin;
        switch (layoutType) {
            case 1:
                heightMargin = R.dimen.portrait_small_frame_margin_height;
                widthMargin = R.dimen.portrait_small_frame_margin_width;
                break;
            case 2:
                heightMargin = R.dimen.portrait_medium_frame_margin_height;
                widthMargin = R.dimen.portrait_medium_frame_margin_width;
                break;
            case 3:
                heightMargin = R.dimen.portrait_large_frame_margin_height;
                widthMargin = R.dimen.portrait_large_frame_margin_width;
                break;
            case 4:
                heightMargin = R.dimen.landscape_small_frame_margin_height;
                widthMargin = R.dimen.landscape_small_frame_margin_width;
                break;
            case 5:
                heightMargin = R.dimen.landscape_medium_frame_margin_height;
                widthMargin = R.dimen.landscape_medium_frame_margin_width;
                break;
            default:
                heightMargin = R.dimen.landscape_large_frame_margin_height;
                widthMargin = R.dimen.landscape_large_frame_margin_width;
                break;
        }
        float width = context.getResources().getDimension(widthMargin);
        float height = context.getResources().getDimension(heightMargin);
        int previewWidth = Math.round(smallOrLargeWidgetSize.getWidth() * density - width);
        int previewHeight = Math.round(smallOrLargeWidgetSize.getHeight() * density - height);
        return new Size(previewWidth > 0 ? previewWidth : 1, previewHeight > 0 ? previewHeight : 1);
    }

    /**
     * Returns the preview size for the computed category, with width and height swapped for photos
     * rotated 90 or 270 degrees, so a 300x200 preview becomes 200x300; updateWidget uses it only
     * to choose a decode sample size.
     */
    private static Size computeRotatedSize(Context context, int layoutType, SizeF smallOrLargeWidgetSize,
            int photoRotation) {
        Size previewSize = computePreviewSize(context,
                getWidgetSizeCategory(context, layoutType, smallOrLargeWidgetSize),
                smallOrLargeWidgetSize);
        int previewWidth = previewSize.getWidth();
        int previewHeight = previewSize.getHeight();

        boolean isPhotoRotationDifferentOrientation =
                (photoRotation == 90 || photoRotation == 270);
        boolean isTransposedPhotoPreview = isPhotoRotationDifferentOrientation;
        return new Size(isTransposedPhotoPreview ? previewHeight : previewWidth,
                isTransposedPhotoPreview ? previewWidth : previewHeight);
    }

    /**
     * The portrait size pairs the minimum width with the maximum height, and the landscape size
     * pairs the maximum width with the minimum height; keys missing from the bundle read as 0.
     */
    private static SizeF getWidgetSize(Bundle bundle, int layoutType) {
        int width;
        int height;
        if (layoutType == 1) {
            width = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
            height = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        } else {
            width = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
            height = bundle.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        }
        return new SizeF(width, height);
    }

    private static RemoteViews createRemoteViews(Context context, int appWidgetId, Bitmap bitmap,
            String photoPath,
            String dateText,
            int photoRotation,
            int layoutType,
            SizeF smallOrLargeWidgetSize) {
        int widgetSizeCategory = getWidgetSizeCategory(context, layoutType, smallOrLargeWidgetSize);
        Log.w(TAG, "createRemoteViews widgetLayout: " + widgetSizeCategory);
        // Any non-empty path takes the photo branch, including one kept while storage is
        // unmounted; if no photo can be drawn, that branch returns the loading layout.
        boolean inHasPhoto = !TextUtils.isEmpty(photoPath);
        int clickResId;
        RemoteViews remoteViews;

        if (inHasPhoto) {
            Bitmap photoBitmap = null;
            Size previewSize =
                    computePreviewSize(context, widgetSizeCategory, smallOrLargeWidgetSize);
            int previewWidth = previewSize.getWidth();
            int previewHeight = previewSize.getHeight();
            Log.w(TAG, "previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);

            if (previewWidth > 0 && previewHeight > 0) {
                int roundRadius =
                        context.getResources().getDimensionPixelSize(
                                R.dimen.widget_inner_rounded_corner_radius);
                boolean isPhotoRotationDifferentOrientation =
                        photoRotation == 90 || photoRotation == 270;
                boolean isTransposedPhotoPreview = isPhotoRotationDifferentOrientation;
                // The crop target follows the unrotated photo, so for 90 and 270 degrees width and
                // height are swapped here and turned back by the rotation applied later.
                int photoPreviewWidth = isTransposedPhotoPreview ? previewHeight : previewWidth;
                int photoPreviewHeight = isTransposedPhotoPreview ? previewWidth : previewHeight;

                // Center-crop the photo to the preview size.
                Bitmap centerCroppedBitmapBase = null;
                if (bitmap != null) {
                    float targetWidth = photoPreviewWidth;
                    float sourceWidth = bitmap.getWidth();
                    float sourceHeight = bitmap.getHeight();
                    float targetHeight = photoPreviewHeight;
                    // Scaling by the larger ratio makes the photo cover the whole target, and the
                    // negative offset centres the overflow. For example, a 1000x750 bitmap going
                    // into 300x300 scales by 0.4 to 400x300 and is placed at left -50, so 50px is
                    // cut from each side.
                    float scale = Math.max(targetWidth / sourceWidth, targetHeight / sourceHeight);
                    float scaledWidth = scale * sourceWidth;
                    float scaledHeight = scale * sourceHeight;
                    float left = (targetWidth - scaledWidth) / 2.0f;
                    float top = (targetHeight - scaledHeight) / 2.0f;
                    RectF targetRect = new RectF(left, top, scaledWidth + left, scaledHeight + top);
                    // The cropped bitmap keeps the source bitmap's pixel config.
                    centerCroppedBitmapBase = Bitmap.createBitmap(photoPreviewWidth, photoPreviewHeight,
                            bitmap.getConfig());
                    Canvas canvas = new Canvas(centerCroppedBitmapBase);
                    canvas.drawBitmap(bitmap, null, targetRect, null);
                }
                if (centerCroppedBitmapBase == null) {
                    Log.w(TAG, "getPreviewBitmap, the bitmap is null");
                } else {
                    // Draw the rotated photo into a rounded rectangle.
                    photoBitmap = Bitmap.createBitmap(previewWidth, previewHeight, Bitmap.Config.ARGB_8888);
                    // The crop is painted through a shader, so its matrix can apply the rotation
                    // while the rounded rectangle shapes the result.
                    BitmapShader shader = new BitmapShader(centerCroppedBitmapBase,
                            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                    Matrix matrix = new Matrix();
                    if (photoRotation != 0) {
                        matrix.postRotate(photoRotation);
                    }
                    shader.setLocalMatrix(matrix);
                    Paint paint = new Paint();
                    paint.setShader(shader);
                    Canvas canvas = new Canvas(photoBitmap);
                    canvas.setBitmap(photoBitmap);
                    // Shifting by 1px and shrinking the rectangle by 2px leaves a 1px transparent
                    // border on every side.
                    canvas.translate(1.0f, 1.0f);
                    RectF roundRect = new RectF(0.0f, 0.0f, previewWidth - 2, previewHeight - 2);
                    float radius = roundRadius;
                    canvas.drawRoundRect(roundRect, radius, radius, paint);
                }
            } else {
                Log.w(TAG, "unexpected previewWidth: " + previewWidth + ", previewHeight: "
                        + previewHeight);
            }


            // No image could be produced, either because no bitmap was decoded or because none was
            // cropped. The id is marked pending and the loading layout replaces this orientation's
            // views.
            if (photoBitmap == null) {
                Log.w(TAG, "createRemoteViews, bitmap is null");
                pendingWidgetIds.add(appWidgetId);
                return createLoadingWidget(context, appWidgetId);
            }
            remoteViews = createLayoutViews(context, true, widgetSizeCategory);
            remoteViews.setImageViewBitmap(R.id.widget_photoView,
                    photoBitmap);

            // The caption and its accessibility description are set only when date text exists.
            if (!TextUtils.isEmpty(dateText)) {
                remoteViews.setTextViewText(R.id.date_text, dateText);
                remoteViews.setContentDescription(
                        R.id.widget_photoView,
                        dateText + ", " + context.getString(
                                R.string.family_space_widget_edit_photo_desc))
                ;
            }

            // A successful render clears any earlier pending mark for this widget.
            pendingWidgetIds.remove(appWidgetId);
            clickResId = R.id.widget_photoView;
        } else {
            remoteViews = createLayoutViews(context, false, widgetSizeCategory);
            clickResId = R.id.widget_placeholder;
        }
        // The main area opens the activity to edit or take a photo, while the camera button always
        // asks for a new photo.
        remoteViews.setOnClickPendingIntent(clickResId,
                buildClickIntent(context, appWidgetId, false));
        remoteViews.setOnClickPendingIntent(R.id.widget_button_view,
                buildClickIntent(context, appWidgetId, true));

        return remoteViews;
    }

    /**
     * Chooses the background drawable and the tape and camera button margins by size category.
     * Categories 1 to 3 are portrait small, medium and large, 4 and 5 are landscape small and
     * medium, and anything else is landscape large. needPhoto picks the photo layout or the empty
     * one.
     */
    private static RemoteViews createLayoutViews(Context context, boolean needPhoto, int widgetSizeCategory) {
        int camera_button_margin_end;
        int tape_margin_top;
        int camera_button_margin_bottom;
        int background_resource;
        if (widgetSizeCategory != 1) {
            if (widgetSizeCategory != 2) {
                if (widgetSizeCategory != 3) {
                    if (widgetSizeCategory != 4) {
                        if (widgetSizeCategory != 5) {
                            background_resource = R.drawable.widget_landscape_large_round_shape_background;
                            camera_button_margin_bottom = R.dimen.landscape_large_camera_button_margin_bottom;
                            camera_button_margin_end = R.dimen.landscape_large_camera_button_margin_end;
                            tape_margin_top = R.dimen.landscape_large_tape_margin_top;
                        } else {
                            background_resource = R.drawable.widget_landscape_medium_round_shape_background;
                            camera_button_margin_bottom = R.dimen.landscape_medium_camera_button_margin_bottom;
                            camera_button_margin_end = R.dimen.landscape_medium_camera_button_margin_end;
                            tape_margin_top = R.dimen.landscape_medium_tape_margin_top;
                        }
                    } else {
                        background_resource = R.drawable.widget_landscape_small_round_shape_background;
                        camera_button_margin_bottom = R.dimen.landscape_small_camera_button_margin_bottom;
                        camera_button_margin_end = R.dimen.landscape_small_camera_button_margin_end;
                        tape_margin_top = R.dimen.landscape_small_tape_margin_top;
                    }
                } else {
                    background_resource = R.drawable.widget_portrait_large_round_shape_background;
                    camera_button_margin_bottom = R.dimen.portrait_large_camera_button_margin_bottom;
                    camera_button_margin_end = R.dimen.portrait_large_camera_button_margin_end;
                    tape_margin_top = R.dimen.portrait_large_tape_margin_top;
                }
            } else {
                background_resource = R.drawable.widget_portrait_medium_round_shape_background;
                camera_button_margin_bottom = R.dimen.portrait_medium_camera_button_margin_bottom;
                camera_button_margin_end = R.dimen.portrait_medium_camera_button_margin_end;
                tape_margin_top = R.dimen.portrait_medium_tape_margin_top;
            }
        } else {
            background_resource = R.drawable.widget_portrait_small_round_shape_background;
            camera_button_margin_bottom = R.dimen.portrait_small_camera_button_margin_bottom;
            camera_button_margin_end = R.dimen.portrait_small_camera_button_margin_end;
            tape_margin_top = R.dimen.portrait_small_tape_margin_top;
        }
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                needPhoto ? R.layout.family_space_widget_photo : R.layout.family_space_widget);
        // Margins are passed as dimension resource ids rather than pixel values, and the end
        // margin is applied as MARGIN_RIGHT.
        remoteViews.setViewLayoutMarginDimen(R.id.widget_tape_layout,
                RemoteViews.MARGIN_TOP, tape_margin_top);
        remoteViews.setViewLayoutMarginDimen(R.id.widget_button_layout,
                RemoteViews.MARGIN_RIGHT, camera_button_margin_end);
        remoteViews.setViewLayoutMarginDimen(R.id.widget_button_view,
                RemoteViews.MARGIN_BOTTOM, camera_button_margin_bottom);
        // The background drawable is applied by calling setBackgroundResource by name on the
        // background view.
        remoteViews.setInt(R.id.background,
                "setBackgroundResource", background_resource);
        return remoteViews;
    }
}
