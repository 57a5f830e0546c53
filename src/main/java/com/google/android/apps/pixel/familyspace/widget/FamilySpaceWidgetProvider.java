/*
 * This app-widget provider gates every broadcast behind a feature flag, redraws widgets through
 * WidgetUtils, and keeps per-widget bookkeeping in the package's private preferences. That
 * bookkeeping has three parts: each widget id's stored photo info, a PRESET_WIDGET_ID, and
 * UNSET_WIDGET_IDS, a " d:"-joined list of widgets with no photo info yet. The enable, update and
 * delete callbacks all pass through updateWidgetState with event 1, 2 or 3. onRestored remaps
 * these keys when the system assigns new widget ids.
 */
package com.google.android.apps.pixel.familyspace.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.apps.pixel.familyspace.R;

import java.util.Objects;

import java.util.HashSet;

import unnamed.PhenotypeSync;
import unnamed.FamilySpaceFlags;
import unnamed.JoinUtil;
import unnamed.PhenotypeFlagsInit;
import unnamed.TextSplitter;
import unnamed.WidgetUtils;

public class FamilySpaceWidgetProvider
    extends AppWidgetProvider
{
    private static final String TAG = "FamilySpaceWidgetProvider";
    /**
     * Set after flag setup in onReceive; volatile so the unlocked first check sees a write made
     * under the lock by another thread.
     */
    private static volatile boolean initialized;
    private static final Object lock = new Object();

    // eventType: 1 = enabled, 2 = updated, 3 = deleted.
    private static final void updateWidgetState(Context context, int eventType, int widgetId)
    {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        if (sharedPreferences == null)
        {
            Log.w(TAG, "The SharedPreference instance is null");
            return;
        }
        // Index 0 is the enabled event, 1 the updated event, and anything else is handled as a
        // deletion.
        int eventIndex = eventType - 1;
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // For example "12 d:15" holds widgets 12 and 15.
        String unsetIds = sharedPreferences.getString("UNSET_WIDGET_IDS", "");
        if (eventIndex != 0)
        {
            if (eventIndex != 1)
            {
                // A null editor skips all deletion bookkeeping, including the count report.
                if (editor != null)
                {
                    editor.remove(Integer.toString(widgetId));
                    editor.apply();
                    WidgetUtils.pendingWidgetIds.remove(widgetId);
                    // Marking the deleted preset, instead of clearing it, keeps the enabled
                    // branch, which only fills an empty preset, from promoting another widget.
                    if (Objects.equals(sharedPreferences.getString("PRESET_WIDGET_ID", ""), Integer.toString(widgetId)))
                    {
                        editor = sharedPreferences.edit().putString("PRESET_WIDGET_ID", "PRESET_WIDGET_DELETED");
                        if (editor == null || !editor.commit())
                        {
                            Log.w(TAG, "storeWidgetInfo, failed to commit widget info.");
                        }
                    }
                    boolean empty = TextUtils.isEmpty(unsetIds);
                    // Reports 4 when the deleted widget was taken off the unset list, 5 otherwise.
                    int countEvent = 5;
                    if (!empty)
                    {
                        HashSet ids = new HashSet<>(TextSplitter.on(" d:").split(unsetIds));
                        if (ids.remove(Integer.toString(widgetId)))
                        {
                            boolean idsEmpty = ids.isEmpty();
                            countEvent = 4;
                            if (idsEmpty)
                            {
                                editor.remove("UNSET_WIDGET_IDS");
                                editor.apply();
                            }
                            else
                            {
                                // The separator only matters with two or more ids; deleting 12
                                // from "12 d:15" leaves "15". HashSet order is not kept.
                                String joined = JoinUtil.join(ids.size() != 1 ? " d:" : "", ids);
                                SharedPreferences.Editor unsetEditor = sharedPreferences.edit()
                                        .putString("UNSET_WIDGET_IDS", joined);
                                if (unsetEditor == null || !unsetEditor.commit())
                                {
                                    Log.w(TAG, "onDeleted, failed to commit widget info.");
                                }
                            }
                        }
                    }
                    WidgetUtils.reportWidgetCounts(context, countEvent);
                    return;
                }
            }
            else if (sharedPreferences.getString(Integer.toString(widgetId), "").isEmpty())
            {
                // Reached only for an updated widget with no stored info: an empty list becomes
                // just its id, a widget already listed changes nothing, and count 2 is reported
                // only when the id is added.
                if (TextUtils.isEmpty(unsetIds))
                {
                    if (editor == null || !editor.putString("UNSET_WIDGET_IDS", Integer.toString(widgetId)).commit())
                    {
                        Log.w(TAG, "storeWidgetInfo, failed to commit widget info.");
                    }
                    WidgetUtils.reportWidgetCounts(context, 2);
                    return;
                }
                if (!new HashSet<>(TextSplitter.on(" d:").split(unsetIds)).contains(Integer.toString(widgetId)))
                {
                    // Appends to the existing list: "12" plus widget 15 becomes "12 d:15".
                    if (editor == null || !editor.putString("UNSET_WIDGET_IDS", unsetIds + " d:" + widgetId).commit())
                    {
                        Log.w(TAG, "storeWidgetInfo, failed to commit widget info.");
                    }
                    WidgetUtils.reportWidgetCounts(context, 2);
                    return;
                }
            }
        }
        else if (WidgetUtils.isFamilySpaceLayoutProvider(context)
                && sharedPreferences.getString("PRESET_WIDGET_ID", "").isEmpty()
                && (editor == null || !editor.putString("PRESET_WIDGET_ID", Integer.toString(widgetId)).commit()))
        {
            // Enabled event: the first widget seen while isFamilySpaceLayoutProvider holds becomes
            // the preset. The log fires only when storing it fails, since a non-empty preset
            // short-circuits before any write.
            Log.w(TAG, "storeWidgetInfo, failed to commit widget info.");
        }
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions)
    {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        // Redraws the resized widget and reports count event 8.
        WidgetUtils.updateWidget(context, appWidgetId);
        WidgetUtils.reportWidgetCounts(context, 8);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds)
    {
        for (int widgetId : appWidgetIds)
        {
            // Each deleted id gets its own deletion bookkeeping.
            updateWidgetState(context, 3, widgetId);
        }
    }

    @Override
    public final void onEnabled(Context context)
    {
        super.onEnabled(context);
        // Covers every widget of this provider, not just new ones: each shows a loading view, then
        // gets the enabled event.
        for (int widgetId : AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, FamilySpaceWidgetProvider.class)))
        {
            AppWidgetManager instance = AppWidgetManager.getInstance(context);
            if (instance == null)
            {
                Log.w("WidgetUtils", "Can not get AppWidgetManager to update the widget.");
            }
            else
            {
                instance.updateAppWidget(widgetId, WidgetUtils.createLoadingWidget(context, widgetId));
            }
            updateWidgetState(context, 1, widgetId);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent)
    {
        // Double-checked locking, so flag setup and sync run once per process even with concurrent
        // broadcasts.
        if (!initialized)
        {
            synchronized (lock)
            {
                if (!initialized)
                {
                    PhenotypeFlagsInit.initialize(context);
                    PhenotypeSync.syncFlags(context);
                    initialized = true;
                }
            }
        }
        // Only the exact string "false" disables; the provider info is swapped for the disabled
        // XML and the broadcast is not dispatched, so no widget callbacks run. Other values, null
        // included, pass through.
        if (Objects.equals(FamilySpaceFlags.getFlagValue(), "false"))
        {
            Log.w(TAG, "Flag is not enabled");
            AppWidgetManager.getInstance(context)
                    .updateAppWidgetProviderInfo(new ComponentName(context, FamilySpaceWidgetProvider.class),
                    context.getString(R.string.widget_provider_disable_initial_xml));
            return;
        }
        super.onReceive(context, intent);
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds)
    {
        super.onRestored(context, oldWidgetIds, newWidgetIds);
        String packageName = context.getPackageName();
        SharedPreferences sharedPreferences = context.getSharedPreferences(packageName, Context.MODE_PRIVATE);
        if (sharedPreferences == null)
        {
            Log.w("WidgetUtils", "The SharedPreference instance is null");
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String unsetIds = sharedPreferences.getString("UNSET_WIDGET_IDS", "");
        // Old and new ids are paired by index, so newWidgetIds must be at least as long as
        // oldWidgetIds; pairs with the same id are skipped.
        for (int index = 0; index < oldWidgetIds.length; index++)
        {
            int oldId = oldWidgetIds[index];
            if (oldId != newWidgetIds[index])
            {
                String oldKey = Integer.toString(oldId);
                String newKey = Integer.toString(newWidgetIds[index]);
                String separator = "";
                // Moves the stored photo info to the new key only when there is some.
                String widgetInfo = sharedPreferences.getString(oldKey, "");
                if (!widgetInfo.isEmpty())
                {
                    editor.remove(oldKey);
                    editor.putString(newKey, widgetInfo);
                }
                if (Objects.equals(sharedPreferences.getString("PRESET_WIDGET_ID", ""), oldKey))
                {
                    editor.putString("PRESET_WIDGET_ID", newKey);
                }
                if (!TextUtils.isEmpty(unsetIds))
                {
                    HashSet ids = new HashSet<>(TextSplitter.on(" d:").split(unsetIds));
                    // unsetIds is reassigned so later pairs build on earlier remaps: "12 d:15"
                    // with 12 restored as 40 becomes the two ids 15 and 40 joined by " d:".
                    if (ids.remove(oldKey))
                    {
                        ids.add(newKey);
                        if (ids.size() != 1)
                        {
                            separator = " d:";
                        }
                        unsetIds = JoinUtil.join(separator, ids);
                        editor.putString("UNSET_WIDGET_IDS", unsetIds);
                    }
                }
            }
        }
        // All moves share one editor and are applied together after the loop.
        editor.apply();
        AppWidgetManager instance = AppWidgetManager.getInstance(context);
        if (instance != null)
        {
            Bundle options = new Bundle();
            // Every new id is flagged as restored, changed or not.
            options.putBoolean("appWidgetRestoreCompleted", true);
            for (int newId : newWidgetIds)
            {
                instance.updateAppWidgetOptions(newId, options);
            }
        }
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds)
    {
        // Each id is redrawn first, then gets the updated event.
        for (int widgetId : appWidgetIds)
        {
            WidgetUtils.updateWidget(context, widgetId);
            updateWidgetState(context, 2, widgetId);
        }
    }
}
