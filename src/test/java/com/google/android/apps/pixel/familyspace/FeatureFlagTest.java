/*
 * Checks that the app's feature flag, committed under the name enableTweensSpace through a
 * FlagServiceProvider at the PhenotypeSync authority, switches the family space features off when
 * its value is "false", while an absent value, "FALSE" or "true" leave them on. Each test installs
 * that provider and writes a value with commitFlag. Some tests then broadcast the update action
 * through sendFlagUpdate so the receiver picks the value up, and check the layout provider, the
 * widget provider or the app's own start-up. FamilySpaceFlags.values is static and Robolectric
 * keeps it across tests, so tearDown clears it.
 */
package com.google.android.apps.pixel.familyspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;

import com.google.android.apps.pixel.familyspace.providers.FamilySpaceLayoutProvider;
import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;

import unnamed.FamilySpaceFlags;
import unnamed.FlagServiceProvider;
import unnamed.PhenotypeSync;

@RunWith(RobolectricTestRunner.class)
public class FeatureFlagTest {
    /**
     * Authority the tests register FamilySpaceLayoutProvider under, also used to build the content
     * uri passed to openFile.
     */
    private static final String LAYOUT_AUTHORITY = "com.google.android.apps.pixel.familyspace.layoutprovider";

    /** The app, started by Robolectric with the flag service already saying "false". */
    public static class FlagOffApplication extends TestFamilySpaceApplication {
        /**
         * attachBaseContext runs before the application's onCreate, so the flag service is
         * reachable and already holds "false" when the app starts; the PRESET_WIDGET_ID entry
         * gives start-up something to clear.
         */
        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            FlagServiceProvider service = new FlagServiceProvider();
            ProviderInfo info = new ProviderInfo();
            info.authority = PhenotypeSync.AUTHORITY;
            // The provider is built by hand, not by setupContentProvider, so attachInfo must give
            // it its context and authority before any call reaches it.
            service.attachInfo(base, info);
            // Routes every resolver call on PhenotypeSync.AUTHORITY to this instance, which
            // commitFlag then writes to.
            ShadowContentResolver.registerProviderInternal(PhenotypeSync.AUTHORITY, service);
            commitFlag(base, "false");
            // commit writes synchronously, so the entry is on disk before onCreate can read or
            // clear it.
            base.getSharedPreferences(base.getPackageName(), MODE_PRIVATE).edit()
                    .putString("PRESET_WIDGET_ID", "7").commit();
        }
    }

    @After
    public void tearDown() {
        // Without this a flag value read in one test would carry into the next, since each test
        // stands for a fresh process.
        FamilySpaceFlags.values.clear();
    }

    @Test
    @Config(application = FlagOffApplication.class)
    public void appStartWithFlagOffDisablesWidgetAndClearsPreferences() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, FamilySpaceWidgetProvider.class)));
        SharedPreferences preferences = app.getSharedPreferences(app.getPackageName(), 0);
        // Clearing may run on a later main-looper task, so the loop idles the looper and re-reads
        // for up to 5000 ms of uptime before the final check.
        long deadline = SystemClock.uptimeMillis() + 5000;
        while (!preferences.getAll().isEmpty() && SystemClock.uptimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            preferences = app.getSharedPreferences(app.getPackageName(), 0);
        }
        assertTrue(preferences.getAll().isEmpty());
    }

    @Test
    public void layoutProviderServesNothingWithFlagOff() throws Exception {
        // The flag service must be in place before commitFlag, which inserts through the resolver.
        Robolectric.setupContentProvider(FlagServiceProvider.class, PhenotypeSync.AUTHORITY);
        commitFlag(RuntimeEnvironment.getApplication(), "false");
        FamilySpaceLayoutProvider provider =
                Robolectric.setupContentProvider(FamilySpaceLayoutProvider.class, LAYOUT_AUTHORITY);
        // The launcher is the caller that normally gets the layout file, so a null here is caused
        // by the flag, not by the caller.
        shadowOf(provider).setCallingPackage("com.google.android.apps.nexuslauncher");
        assertNull(provider.openFile(Uri.parse("content://" + LAYOUT_AUTHORITY), "r"));
        shadowOf(provider).setCallingPackage("com.google.android.pixel.setupwizard");
        // With the flag off, initFamilySpace from the setup wizard still answers with an empty
        // bundle rather than null.
        Bundle answer = provider.call("initFamilySpace", null, null);
        assertNotNull(answer);
        assertTrue(answer.isEmpty());
    }

    @Test
    public void widgetUpdateIsDroppedOnceTheFlagTurnsOff() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FlagServiceProvider.class, PhenotypeSync.AUTHORITY);
        commitFlag(app, "false");
        // The update broadcast makes the app read the committed "false" before the widget update
        // arrives.
        sendFlagUpdate(app);
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .setPackage(app.getPackageName())
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {42}));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(logged("FamilySpaceWidgetProvider", "Flag is not enabled"));
        // The dropped update leaves no UNSET_WIDGET_IDS entry behind in the preferences.
        assertFalse(app.getSharedPreferences(app.getPackageName(), 0).contains("UNSET_WIDGET_IDS"));
    }

    @Test
    public void updateBroadcastLogsTheChangedValue() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FlagServiceProvider.class, PhenotypeSync.AUTHORITY);
        // The first update comes before any commit, so the receiver logs null; the next two log
        // true and then false, and the last value read is the one getFlagValue returns.
        sendFlagUpdate(app);
        commitFlag(app, "true");
        sendFlagUpdate(app);
        commitFlag(app, "false");
        sendFlagUpdate(app);

        assertTrue(logged("PhenotypeUpdateReceiver", "Phenotype update received, enableTweensSpace: null"));
        assertTrue(logged("PhenotypeUpdateReceiver", "Phenotype update received, enableTweensSpace: true"));
        assertTrue(logged("PhenotypeUpdateReceiver", "Phenotype update received, enableTweensSpace: false"));
        assertEquals("false", FamilySpaceFlags.getFlagValue());
    }

    @Test
    public void anyOtherValueOrNoValueLeavesTheFeatureOn() throws Exception {
        Robolectric.setupContentProvider(FlagServiceProvider.class, PhenotypeSync.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        assertLayoutServed();

        // The comparison is case-sensitive: "FALSE" does not turn the feature off.
        commitFlag(app, "FALSE");
        assertLayoutServed();
        commitFlag(app, "true");
        assertLayoutServed();
    }

    private static void assertLayoutServed() throws Exception {
        // A fresh provider per call, so each check reflects the flag value committed just before
        // it; the try block closes the descriptor.
        FamilySpaceLayoutProvider provider =
                Robolectric.setupContentProvider(FamilySpaceLayoutProvider.class, LAYOUT_AUTHORITY);
        shadowOf(provider).setCallingPackage("com.google.android.apps.nexuslauncher");
        try (ParcelFileDescriptor file = provider.openFile(Uri.parse("content://" + LAYOUT_AUTHORITY), "r")) {
            assertNotNull(file);
        }
    }

    private static void commitFlag(Context context, String value) {
        ContentValues flag = new ContentValues();
        flag.put("name", "enableTweensSpace");
        flag.put("value", value);
        // Rows go under the committed path for this package, which is where the app's flag reads
        // find them.
        Uri uri = Uri.parse("content://" + PhenotypeSync.AUTHORITY + "/committed/" + context.getPackageName());
        context.getContentResolver().insert(uri, flag);
    }

    private static void sendFlagUpdate(Context context) {
        context.sendBroadcast(new Intent("com.google.android.gms.phenotype.UPDATE"));
        // Idling runs the receiver before the caller looks at logs or flag values.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Whole-message equality, so a message that merely contains the text does not count.
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }
}
