package com.google.android.apps.pixel.familyspace;

import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Looper;

import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetActivity;
import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

/**
 * The start example: Robolectric hosts the app (it creates FamilySpaceApplication from the
 * manifest and runs its onCreate), then this adds a widget, opens the widget activity on it, and
 * prints what the app logged. Run it with: mvn -q test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() {
        FamilySpaceApplication app = (FamilySpaceApplication) RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(FamilySpaceWidgetProvider.class, R.layout.family_space_widget_initial_layout);
        Intent intent = new Intent(app, FamilySpaceWidgetActivity.class)
                .setAction("ACTION_TAKE_PHOTO")
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        Robolectric.buildActivity(FamilySpaceWidgetActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Widget " + widgetId + " added; the app logged:");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println(item.tag + ": " + item.msg + (item.throwable != null ? " " + item.throwable : ""));
        }
    }
}
