/*
 * Drives the Robolectric application and its generated component to check startup: graph wiring,
 * startup listeners, timeline marks, logger setup, widget enablement, the short path for auxiliary
 * processes, one-time logger configuration, chaining of the uncaught-exception handler, and the
 * double-checked provider under contention. Several tests build a second application or component
 * beside the one Robolectric created.
 */
package com.google.android.apps.pixel.familyspace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import unnamed.ComponentHandle;
import unnamed.FamilySpaceAppComponent;
import unnamed.FamilySpaceFlags;
import unnamed.LifecycleManager;
import unnamed.LoggerBackendRegistry;
import unnamed.LoggerBackendState;
import unnamed.LoggerHolder;
import unnamed.ManagedComponent;
import unnamed.NoOpBackend;
import unnamed.PolicyViolationHandler;
import unnamed.PresentValue;
import unnamed.ProcessNames;
import unnamed.ProcessType;
import unnamed.StartupTimeline;
import unnamed.ViolationAction;
import unnamed.ajf;
import unnamed.DelegateProvider;
import unnamed.cca;
import unnamed.ccf;
import unnamed.yo;

/** The app is TestFamilySpaceApplication, which clears the once-per-process statics between tests. */
@RunWith(RobolectricTestRunner.class)
public class FamilySpaceApplicationTest {
    @Test
    public void appStartBuildsTheGraphRunsTheComponentsAndEnablesTheWidget() {
        FamilySpaceApplication app = (FamilySpaceApplication) RuntimeEnvironment.getApplication();
        FamilySpaceAppComponent component = (FamilySpaceAppComponent) app.generatedComponent();

        // After startup the app's LifecycleManager reports disabled and holds no component map.
        assertFalse(app.lifecycleManager.enabled);
        assertNull(app.lifecycleManager.components);
        // The app's fields must be the very objects the component provides, so each binding is
        // built once and shared.
        assertSame(component.provideExecutor(), app.backgroundExecutor);
        assertSame(component.lifecycleManagerProvider.get(), app.lifecycleManager);
        // The startup listeners ran: the futures' failure mode holds the configured action.
        PolicyViolationHandler failureMode = (PolicyViolationHandler) ajf.futuresFailureMode;
        assertEquals(ViolationAction.LOG_ERROR, ((PresentValue) failureMode.delegate).value);
        // Only the package of the default handler's class is checked, because the names of lambda
        // classes are not fixed by the language.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("unnamed."));

        StartupTimeline timeline = StartupTimeline.instance;
        assertNotNull(timeline.classLoadTime);
        assertNotNull(timeline.appCreateTime);
        // The first main-thread mark is expected only after queued main-looper work runs, and the
        // activity mark only after an activity starts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(timeline.firstMainThreadRunTime);
        Robolectric.buildActivity(Activity.class).setup();
        assertNotNull(timeline.firstActivityStartTime);

        // Logging goes to the no-op backend at verbosity 2, and no flag value is set.
        assertSame(NoOpBackend.instance, LoggerHolder.instance.backend.get());
        assertEquals(2, LoggerBackendRegistry.activeConfig.verbosity);
        assertNull(FamilySpaceFlags.getFlagValue());
        // Startup must leave the widget provider explicitly enabled, not merely at its manifest
        // default.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(app, FamilySpaceWidgetProvider.class)));
        assertEquals(ProcessType.NON_CPS_APP_PROCESS_GLOBAL_PROVIDER, app.getConfiguration().processType);
    }

    @Test
    public void auxiliaryProcessRunsOnlySuperOnCreate() {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // Both suffixes mark an auxiliary process; ProcessNames' fields are cleared before each
        // one so they are worked out again from the new process name.
        for (String suffix : new String[] {":train", ":privileged_process0"}) {
            ProcessNames.auxiliaryProcess = null;
            ProcessNames.processSuffix = null;
            ShadowApplication.setProcessName(packageName + suffix);
            FamilySpaceApplication auxiliary = new FamilySpaceApplication();

            // Going past super.onCreate would throw: the logger is already configured.
            auxiliary.onCreate();

            // The suffix is stored as given, colon included, and neither the manager nor the
            // executor is set.
            assertTrue(ProcessNames.auxiliaryProcess);
            assertEquals(suffix, ProcessNames.processSuffix);
            assertNull(auxiliary.lifecycleManager);
            assertNull(auxiliary.backgroundExecutor);
        }
    }

    @Test
    public void secondLoggerConfigurationThrows() {
        // The Robolectric app has already configured the logger, so a second onCreate fails at the
        // first guard.
        IllegalStateException state = assertThrows(IllegalStateException.class,
                () -> new FamilySpaceApplication().onCreate());
        assertEquals("Logger backend configuration may only occur once.", state.getMessage());

        // The registry keeps its stored config even when the configured flag is lost.
        LoggerBackendState.configured.set(false);
        // With the flag cleared, the first guard passes and the registry's own check throws a
        // different message.
        IllegalStateException registry = assertThrows(IllegalStateException.class,
                () -> new FamilySpaceApplication().onCreate());
        assertEquals("Logger backends can only be configured once.", registry.getMessage());
    }

    @Test
    public void uncaughtExceptionsReachTheHandlerThatWasThereBefore() {
        // The default handler is process-wide, so it is saved here and restored in finally.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        List<Throwable> seen = new ArrayList<>();
        try {
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> seen.add(e));
            // A fresh component, whose installer captures the test's recording handler as the one
            // that was there before.
            FamilySpaceAppComponent component =
                    new FamilySpaceAppComponent(new yo(RuntimeEnvironment.getApplication()));
            LifecycleManager manager = (LifecycleManager) component.lifecycleManagerProvider.get();
            ((ComponentHandle) manager.components.get(ManagedComponent.UNCAUGHT_EXCEPTION_HANDLER)).initialize();

            RuntimeException crash = new RuntimeException("crash");
            // Calling the new default handler directly must pass this crash to the recording
            // handler exactly once.
            Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);

            assertEquals(Collections.singletonList(crash), seen);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }

    @Test
    public void doubleCheckedAndDelegateProvidersGiveOneInstance() throws Exception {
        AtomicInteger created = new AtomicInteger();
        // The counter records how often the wrapped factory runs; wrapping the result again must
        // return it unchanged.
        ccf once = cca.c(() -> {
            created.incrementAndGet();
            return new Object();
        });
        assertSame(once, cca.c(once));
        Set<Object> seen = ConcurrentHashMap.newKeySet();
        // All eight threads wait on one latch, so their first get calls race as closely as
        // possible.
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> threads = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            Thread thread = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
                seen.add(once.get());
            });
            thread.start();
            threads.add(thread);
        }
        start.countDown();
        for (Thread thread : threads) {
            thread.join();
        }
        // One distinct object and one factory call show that only one get created the value.
        assertEquals(1, seen.size());
        assertEquals(1, created.get());

        // A DelegateProvider pointed at the cached provider hands out that same instance.
        DelegateProvider delegate = new DelegateProvider();
        delegate.delegate = once;
        assertSame(once.get(), delegate.get());
    }
}
