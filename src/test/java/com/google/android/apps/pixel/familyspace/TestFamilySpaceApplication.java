package com.google.android.apps.pixel.familyspace;

import java.lang.reflect.Method;

import org.robolectric.TestLifecycleApplication;

import unnamed.LoggerBackendRegistry;
import unnamed.LoggerBackendState;
import unnamed.PhenotypeFlagsInit;
import unnamed.ProcessNames;
import unnamed.StartupTimeline;
import unnamed.ajf;

/**
 * Robolectric starts this in place of the manifest's FamilySpaceApplication (it looks for "Test"
 * and the class name). Each test stands for a new process, but Robolectric keeps static fields
 * across tests: this clears what the app keeps once per process, before it starts and after each
 * test (so an app given by @Config(application = ...) also starts afresh).
 */
public class TestFamilySpaceApplication extends FamilySpaceApplication implements TestLifecycleApplication {
    public TestFamilySpaceApplication() {
        resetProcessState();
    }

    public static void resetProcessState() {
        ProcessNames.auxiliaryProcess = null;
        ProcessNames.processSuffix = null;
        LoggerBackendState.configured.set(false);
        LoggerBackendRegistry.pendingConfig.set(null);
        LoggerBackendRegistry.activeConfig = null;
        StartupTimeline timeline = StartupTimeline.instance;
        timeline.appCreateTime = null;
        timeline.firstMainThreadRunTime = null;
        timeline.firstActivityStartTime = null;
        ajf.futuresFailureMode = null;
        PhenotypeFlagsInit.context = null;
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        resetProcessState();
    }
}
