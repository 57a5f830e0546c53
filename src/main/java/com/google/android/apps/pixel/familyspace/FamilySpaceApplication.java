/*
 * Runs process-wide startup. It first classifies the current process and caches the result in
 * ProcessNames. Auxiliary processes run only the superclass onCreate; other processes inject
 * dependencies, initialize each managed component, record startup timing, configure the logger
 * backend (a second attempt throws) and sync phenotype flags. It then enables or disables the
 * widget provider from the flag. When the flag reads "false", a background task is also submitted
 * to the injected executor. getConfiguration supplies a WorkConfiguration tagged with a fixed
 * process type.
 */
package com.google.android.apps.pixel.familyspace;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.apps.pixel.familyspace.widget.FamilySpaceWidgetProvider;

import java.util.Objects;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.logging.Level;

import unnamed.Timestamps;
import unnamed.StartupActivityTracker;
import unnamed.StartupTimeline;
import unnamed.PhenotypeSync;
import unnamed.PhenotypeFlagsInit;
import unnamed.LifecycleManager;
import unnamed.ManagedComponent;
import unnamed.ComponentHandle;
import unnamed.ProcessLifecycle;
import unnamed.LogSink;
import unnamed.BackendConfig;
import unnamed.LoggerDefaults;
import unnamed.LoggerBackendState;
import unnamed.LoggerBackendRegistry;
import unnamed.LoggerHolder;
import unnamed.NoOpBackend;
import unnamed.BackgroundExecutorService;
import unnamed.ProcessType;
import unnamed.FamilySpaceAppComponent;
import unnamed.FamilySpaceFlags;
import unnamed.FutureUtils;
import unnamed.WorkConfiguration;
import unnamed.ConfigurationProvider;
import unnamed.ProcessNames;
import unnamed.IndexedTask;
import unnamed.Hilt_FamilySpaceApplication;

/**
 * Top level Application class for FamilySpace.
 */
public class FamilySpaceApplication extends Hilt_FamilySpaceApplication implements ConfigurationProvider {

  static {
    // Record the class-load timestamp once.
    StartupTimeline timeline = StartupTimeline.instance;
    // The null check keeps a class-load time already recorded on the shared timeline instead of
    // overwriting it.
    if (timeline.classLoadTime == null) {
      timeline.classLoadTime = Timestamps.now();
    }
  }

  /**
   * Filled during injection in onCreate; its components map is set to null once every handle has
   * been initialized.
   */
  LifecycleManager lifecycleManager;

  /**
   * Filled during injection; it runs the task that is logged as clearing SharedPreferences when
   * the flag reads "false".
   */
  BackgroundExecutorService backgroundExecutor;

  @Override
  public final void onCreate() {
    // Auxiliary and isolated processes skip the app initialization below.
    if (ProcessNames.auxiliaryProcess == null) {
      boolean auxiliary;
      // An isolated process counts as auxiliary without looking at its name.
      if (!android.os.Process.isIsolated()) {
        // The suffix is computed once and cached: it is the name from the first colon on, or an
        // empty string for the main process. For example, "app:train" gives ":train".
        String suffix = ProcessNames.processSuffix;
        if (suffix == null) {
          String processName = ProcessNames.currentProcessName();
          if (processName == null) {
            // An unknown process name leaves the suffix null, which is treated as not auxiliary.
            suffix = null;
          } else {
            int colon = processName.indexOf(':');
            if (colon == -1) {
              ProcessNames.processSuffix = "";
            } else {
              ProcessNames.processSuffix = processName.substring(colon);
            }
            suffix = ProcessNames.processSuffix;
          }
        }
        if (suffix != null) {
          switch (suffix) {
            case ":primes_lifeboat":
            case ":learning_bg":
            case ":train":
            case ":leakcanary":
              auxiliary = true;
              break;
            default:
              // Any other suffix is auxiliary only if it begins with ":privileged_process"; the
              // empty main-process suffix is not.
              auxiliary = suffix.startsWith(":privileged_process");
              break;
          }
        } else {
          auxiliary = false;
        }
      } else {
        auxiliary = true;
      }
      // Caching the result lets later calls skip the name lookup.
      ProcessNames.auxiliaryProcess = auxiliary;
    }
    // Auxiliary processes stop here, before injection and all the setup below.
    if (ProcessNames.auxiliaryProcess) {
      super.onCreate();
      return;
    }

    super.onCreate();

    // Inject dependencies from the generated application component.
    if (!injected) {
      // The flag is set before the providers are read, so injection happens once per instance.
      injected = true;
      FamilySpaceAppComponent component = (FamilySpaceAppComponent) generatedComponent();
      lifecycleManager = (LifecycleManager) component.lifecycleManagerProvider.get();
      backgroundExecutor = (BackgroundExecutorService) component.backgroundExecutorProvider.get();
    }
    LifecycleManager manager = lifecycleManager;
    if (manager.enabled) {
      ProcessLifecycle.ensureMainThread();
    }
    // Handles are initialized in ManagedComponent declaration order; values with no handle are
    // skipped.
    for (ManagedComponent managedComponent : ManagedComponent.values()) {
      ComponentHandle handle = (ComponentHandle) manager.components.get(managedComponent);
      if (handle != null) {
        handle.initialize();
      }
    }
    // The map is released after use, and the loop above reads it, so this sequence relies on
    // running once per manager.
    manager.components = null;

    StartupTimeline timeline = StartupTimeline.instance;
    // App-create time is recorded only on the main thread and only the first time, so the posted
    // task and the activity tracker are also set up at most once.
    if (ProcessLifecycle.isMainThread() && timeline.appCreateTime == null) {
      timeline.appCreateTime = Timestamps.now();
      ProcessLifecycle.postOnMainThread(new IndexedTask(timeline, 16, null));
      registerActivityLifecycleCallbacks(new StartupActivityTracker(timeline, this));
    }

    // Initialize the logger backend from the default configuration.
    BackendConfig defaults = LoggerDefaults.DEFAULT_CONFIG;
    Level level = defaults.level;
    Set filters = defaults.filters;
    LogSink sink = defaults.sink;
    // Copies the default level, filters and sink into a new config, with the other two arguments
    // fixed.
    BackendConfig config = new BackendConfig(2, level, true, filters, sink);
    // The compare-and-set flips configured from false to true, so a second configuration attempt
    // in this process throws here.
    if (!LoggerBackendState.configured.compareAndSet(false, true)) {
      throw new IllegalStateException("Logger backend configuration may only occur once.");
    }
    AtomicReference pendingConfig = LoggerBackendRegistry.pendingConfig;
    // Installs the config only if no pending config exists. If another config is already present,
    // the loop exits and the method throws below.
    do {
      if (pendingConfig.compareAndSet(null, config)) {
        LoggerBackendRegistry.applyConfig();
        LoggerHolder.instance.backend.set(NoOpBackend.instance);

        // Flags are initialized and synced before the flag is read below.
        PhenotypeFlagsInit.initialize(this);
        PhenotypeSync.syncFlags(this);

        // Only the exact string "false" disables the feature; null or any other value leaves it
        // enabled.
        boolean disabled = Objects.equals(FamilySpaceFlags.getFlagValue(), "false");
        Log.w("FamilySpaceApplication", "onCreate, featureEnabled: " + !disabled);
        // DONT_KILL_APP keeps this process running while the widget component state changes.
        getPackageManager().setComponentEnabledSetting(
            new ComponentName(this, FamilySpaceWidgetProvider.class),
            !disabled ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP);
        if (disabled) {
          Log.w("FamilySpaceApplication", "Clearing all SharedPreferences");
          backgroundExecutor.submit(new IndexedTask(this, 4, null));
        }
        // Returning here skips the throw that follows the loop.
        return;
      }
    } while (pendingConfig.get() == null);
    throw new IllegalStateException("Logger backends can only be configured once.");
  }

  @Override
  public final WorkConfiguration getConfiguration() {
    // Every call builds a new configuration with the same process type.
    ProcessType type = ProcessType.NON_CPS_APP_PROCESS_GLOBAL_PROVIDER;
    FutureUtils.checkNotNull(type);
    return new WorkConfiguration(type);
  }
}
