/*
 * Exercises FamilySpaceLayoutProvider through the content resolver: the launcher package is served
 * the raw launcher_layout resource, other callers get nothing, and the setup wizard's
 * initFamilySpace call starts work that binds the token service, sends one request for the first
 * account, and logs a status and a telemetry event. setUp answers binds to
 * AccountTokenFetcher.getTokenComponent with a fake AuthManagerService whose status field picks
 * the outcome and whose requests list records each account asked about. That work finishes after
 * call returns, so awaitLog polls the logs while idling the main looper, and assertNothingRan
 * waits a fixed half second before checking that nothing happened.
 */
package com.google.android.apps.pixel.familyspace.providers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.apps.pixel.familyspace.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import unnamed.AccountTokenFetcher;
import unnamed.AuthManagerService;
import unnamed.FamilySpaceFlags;

@RunWith(RobolectricTestRunner.class)
public class FamilySpaceLayoutProviderTest {
    private static final String AUTHORITY = "com.google.android.apps.pixel.familyspace.layoutprovider";
    private static final Uri URI = Uri.parse("content://" + AUTHORITY);
    private static final String LAUNCHER = "com.google.android.apps.nexuslauncher";
    private static final String SETUP_WIZARD = "com.google.android.pixel.setupwizard";
    private static final String TAG = "FamilySpaceLayoutProvider";
    /**
     * Tag under which the telemetry events are logged, separate from the provider's own tag.
     */
    private static final String AUTH_TAG = "GoogleAuthUtil";

    private Application app;
    private ContentResolver resolver;
    private FamilySpaceLayoutProvider provider;
    private AuthManagerService authService;
    private final Account account = new Account("parent@example.com", "com.google");

    @Before
    public void setUp() {
        // Clears flag values left by another test, which could otherwise switch the provider off.
        FamilySpaceFlags.values.clear();
        app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        provider = Robolectric.setupContentProvider(FamilySpaceLayoutProvider.class, AUTHORITY);
        authService = new AuthManagerService(0);
        // Any bindService to the token component is answered with authService, so the init work
        // talks to the fake.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setComponent(AccountTokenFetcher.getTokenComponent),
                AccountTokenFetcher.getTokenComponent, authService);
    }

    @Test
    public void launcherGetsTheLayoutFile() throws IOException {
        // The calling package set on the shadow is what the provider sees as its caller.
        shadowOf(provider).setCallingPackage(LAUNCHER);
        byte[] served;
        try (InputStream in = resolver.openInputStream(URI)) {
            served = readAll(in);
        }
        // Byte-for-byte comparison with the raw resource, not just a non-empty stream.
        try (InputStream raw = app.getResources().openRawResource(R.raw.launcher_layout)) {
            assertArrayEquals(readAll(raw), served);
        }
        assertTrue(new String(served).contains("FamilySpaceWidgetProvider"));
    }

    @Test
    public void otherPackageGetsNoFile() throws IOException {
        shadowOf(provider).setCallingPackage("com.example.other");
        // Other callers get null from the resolver rather than an exception.
        assertNull(resolver.openInputStream(URI));
    }

    @Test
    public void setupWizardInitReachesAuthServiceWithFirstAccount() {
        shadowOf(AccountManager.get(app)).addAccount(account);
        // Two accounts, yet requests must equal just the first, so a request for the second would
        // fail the test.
        shadowOf(AccountManager.get(app)).addAccount(new Account("second@example.com", "com.google"));
        // Set before the call so the fake answers with status 2, which the provider then logs.
        authService.status = 2;

        Bundle result = callInit(SETUP_WIZARD, "initFamilySpace");

        // The bundle is empty even when work starts; the outcome shows only in the logs and in the
        // fake's requests.
        assertTrue(result.isEmpty());
        awaitLog(TAG, "finished with status 2");
        assertEquals(Collections.singletonList(account), authService.requests);
        // The trailing space ends the match at the number, so a longer number beginning with the
        // same digits cannot satisfy it.
        awaitLog(AUTH_TAG, "Telemetry event 49755 ");
    }

    @Test
    public void noAccountRunsNoTask() {
        assertTrue(callInit(SETUP_WIZARD, "initFamilySpace").isEmpty());

        assertNothingRan();
    }

    @Test
    public void otherMethodOrCallerGetsEmptyBundleAndRunsNothing() {
        shadowOf(AccountManager.get(app)).addAccount(account);

        assertTrue(callInit(SETUP_WIZARD, "somethingElse").isEmpty());
        // A correct method name from the launcher is refused the same way as a wrong method from
        // the setup wizard.
        assertTrue(callInit(LAUNCHER, "initFamilySpace").isEmpty());

        assertNothingRan();
    }

    @Test
    public void failedBindEndsInIOException() {
        shadowOf(AccountManager.get(app)).addAccount(account);
        // Makes bindService fail, so the work stops before any request reaches the fake.
        shadowOf(app).declareComponentUnbindable(AccountTokenFetcher.getTokenComponent);

        callInit(SETUP_WIZARD, "initFamilySpace");

        ShadowLog.LogItem item = awaitLog(TAG, "init failed");
        // The logged throwable may be the IOException itself or a wrapper whose cause is it.
        Throwable failure = item.throwable instanceof IOException ? item.throwable : item.throwable.getCause();
        assertTrue(String.valueOf(item.throwable), failure instanceof IOException);
        assertEquals("Could not bind to service.", failure.getMessage());
        assertTrue(authService.requests.isEmpty());
    }

    @Test
    public void statusesLogTheirTelemetryEvents() {
        shadowOf(AccountManager.get(app)).addAccount(account);
        // Each pair gives the status the fake returns and the event number expected for it.
        int[][] statusAndEvent = {{-1, 49757}, {1, 49754}, {6, 49759}};
        for (int[] pair : statusAndEvent) {
            authService.status = pair[0];
            callInit(SETUP_WIZARD, "initFamilySpace");
            // awaitLog also sees logs from earlier passes; every pair has a distinct status and
            // event, so an earlier pass cannot satisfy a later wait.
            awaitLog(AUTH_TAG, "Telemetry event " + pair[1] + " ");
            awaitLog(TAG, "finished with status " + pair[0]);
        }
        // One request per call across the three passes, with the single provider kept in between.
        assertEquals(3, authService.requests.size());
    }

    private Bundle callInit(String caller, String method) {
        shadowOf(provider).setCallingPackage(caller);
        // Going through resolver.call with URI runs the provider's call as a real client would
        // reach it.
        return resolver.call(URI, method, null, null);
    }

    private void assertNothingRan() {
        // Nothing signals that no work started, so the test waits 500 ms of wall time, idling the
        // looper, before checking all three traces.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            sleep();
        }
        assertTrue(authService.requests.isEmpty());
        assertTrue(ShadowLog.getLogsForTag(TAG).isEmpty());
        // No bound connections means the token service was never bound.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
    }

    private static ShadowLog.LogItem awaitLog(String tag, String text) {
        // Gives the work up to 20 s; on timeout fail throws with all logs in the message, so the
        // return null after it is never reached.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
                if (item.msg.contains(text)) {
                    return item;
                }
            }
            sleep();
        }
        fail("No log of " + tag + " containing: " + text + " in " + ShadowLog.getLogs());
        return null;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interrupt turns into a test failure rather than being swallowed.
            throw new AssertionError(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // read returns -1 at end of stream; each pass copies the n bytes actually read, at most
        // 4096.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
