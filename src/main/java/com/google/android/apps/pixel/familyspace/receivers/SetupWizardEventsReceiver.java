/*
 * Handles the setup-wizard-finished broadcast by setting a wallpaper. This happens only when setup
 * ran without a restore or with no setup mode set, and the secure setting names familyspace as the
 * launcher layout provider. Dependencies are injected lazily, under a lock, on the first
 * broadcast. A device fingerprint is hashed from a fixed prefix plus the manufacturer and device
 * names, and it picks the wallpaper source. One fixed fingerprint uses a drawable from the
 * wallpaper package. Every other device uses a file under WallpaperPaths, chosen by a GENERIC file
 * or the hardware color property.
 */
package com.google.android.apps.pixel.familyspace.receivers;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.SystemProperties;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import java.util.Objects;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;

import unnamed.Checks;
import unnamed.SetupWizardState;
import unnamed.HashCodeValue;
import unnamed.HashFunctionType;
import unnamed.HashSink;
import unnamed.HashFunctions;
import unnamed.DigestHasher;
import unnamed.HiltInternal;
import unnamed.GeneratedComponentProvider;
import unnamed.ReceiverInjector;
import unnamed.WallpaperPaths;
import unnamed.Hilt_SetupWizardEventsReceiver;

/**
 * The superclass holds the injected flag and the lock used below.
 */
public final class SetupWizardEventsReceiver extends Hilt_SetupWizardEventsReceiver {

  /**
   * Supplies the restore and setup modes; it stays null until the first onReceive injects it.
   */
  public SetupWizardState setupWizardState;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // The unlocked read skips locking once injection is done. The second read under the lock keeps
    // two concurrent broadcasts from injecting twice.
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          Application application = HiltInternal.applicationOf(context.getApplicationContext());
          // Fails fast if the application can't provide a generated component, since injection
          // needs one.
          if (!(application instanceof GeneratedComponentProvider)) {
            throw new IllegalArgumentException(String.format(
                    "Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s",
                    application.getClass()));
          }
          ((ReceiverInjector) ((GeneratedComponentProvider) application).generatedComponent())
                  .injectSetupWizardEventsReceiver(this);
          // Set only after injection succeeds, so an exception leaves the next broadcast to try
          // again.
          injected = true;
        }
      }
    }
    // Every part must hold: the action matches, the restore mode is no_restore or the setup mode
    // is not_set, and the secure setting equals familyspace. Otherwise the broadcast does nothing.
    if (Objects.equals(intent.getAction(), "com.google.android.setupwizard.SETUP_WIZARD_FINISHED")
        && (Objects.equals(setupWizardState.getRestoreMode(), "no_restore")
            || Objects.equals(setupWizardState.getSetupMode(), "not_set"))
        && Objects.equals(
            Settings.Secure.getString(context.getContentResolver(), "launcher3.layout.provider"),
            "familyspace")) {

      // Hash the upper-cased device string and read the first eight bytes as a little-endian long.
      String fingerprintInput =
              "BlS4zgvGDKZ0L/gAJkcYCurHTPijnqaLmUaRbNkWruk=_"
                      + Build.MANUFACTURER
                      + "_"
                      + Build.DEVICE;
      HashFunctionType hashFunction = HashFunctions.defaultFunction;
      CharSequence input = fingerprintInput.toUpperCase(Locale.ROOT);
      int inputLength = input.length();
      // Twice the char count, matching two bytes per char; it goes negative only on int overflow,
      // which throws.
      int expectedInputSize = inputLength + inputLength;
      if (expectedInputSize < 0) {
        throw new IllegalArgumentException(Checks.format("expectedInputSize must be >= 0 but was %s",
                expectedInputSize));
      }
      // Chars are fed in order, then the sink is cast to DigestHasher, so this relies on the
      // default function producing one.
      HashSink sink = hashFunction.newSink();
      int charCount = input.length();
      for (int i = 0; i < charCount; i++) {
        sink.putChar(input.charAt(i));
      }
      DigestHasher hasher = (DigestHasher) sink;
      hasher.checkNotDone();
      // Marking the hasher done before reading the digest stops it from being fed or finished
      // again.
      hasher.done = true;
      MessageDigest digest = hasher.digest;
      int bytes = hasher.bytes;
      HashCodeValue hashCode;
      // The full digest is used when the configured byte count equals the digest length; otherwise
      // it is truncated to that many bytes.
      if (bytes == digest.getDigestLength()) {
        byte[] digestBytes = digest.digest();
        hashCode = new HashCodeValue(digestBytes);
      } else {
        byte[] digestBytes = Arrays.copyOf(digest.digest(), bytes);
        hashCode = new HashCodeValue(digestBytes);
      }
      byte[] hashBytes = hashCode.bytes;
      int hashLength = hashBytes.length;
      // Fewer than eight bytes can't fill the long below, so that case throws.
      Checks.checkArgument(hashLength >= 8, "HashCode#asLong() requires >= 8 bytes (it only has %s bytes).", hashLength);
      // Byte i fills bits 8i to 8i+7. For example, bytes 01, 02, then zeros give 0x0201 = 513.
      long fingerprint = hashBytes[0] & 0xff;
      for (int i = 1; i < Math.min(hashBytes.length, 8); i++) {
        fingerprint |= (hashBytes[i] & 0xffL) << i * 8;
      }

      // Only this one fingerprint takes the packaged-drawable path; every other device uses the
      // file path.
      if (fingerprint == -2568417895746265063L) {
        try {
          // The wallpaper app's package context resolves its drawable id, and the same context
          // goes to WallpaperManager, so setResource reads from that package.
          Context nexusWallContext = context.createPackageContext(
                  "com.google.android.apps.wallpaper.pixel",
                  Context.CONTEXT_IGNORE_SECURITY);
          Resources nexusWallRes = nexusWallContext.getResources();
          if (nexusWallRes != null) {
            int id = nexusWallRes.getIdentifier("jordan_example", "drawable", "com.google.android.apps.wallpaper.pixel");
            // getIdentifier returns 0 when no such drawable exists.
            if (id != 0) {
              WallpaperManager manager = WallpaperManager.getInstance(nexusWallContext);
              manager.setResource(id);
            } else {
              Log.w("WallpaperUpdater", "cannot find the drawable resource!");
            }
          } else {
            Log.w("WallpaperUpdater", "cannot find wallpaper resources!");
          }
        } catch (PackageManager.NameNotFoundException | IOException e) {
          Log.e("WallpaperUpdater", "exception: ", e);
        }
      } else {
        try {
          final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
          final String wallpaperPath;
          // A GENERIC file takes precedence; otherwise the path ends in the hardware color, or is
          // just the base path if that property is empty.
          if (new File(WallpaperPaths.basePath() + "GENERIC").exists()) {
            wallpaperPath = WallpaperPaths.basePath() + "GENERIC";
          } else {
            final String hardwareColor = SystemProperties.get("ro.boot.hardware.color", "");
            wallpaperPath = WallpaperPaths.basePath() + hardwareColor;
          }
          InputStream fin = null;
          // The file is opened only if it exists; a failed open is logged and fin stays null.
          if (!TextUtils.isEmpty(wallpaperPath)) {
            File wallpaperFile = new File(wallpaperPath);
            if (wallpaperFile.exists()) {
              try {
                fin = new FileInputStream(wallpaperFile);
              } catch (IOException e) {
                Log.e("WallpaperUpdater", "FileInputStream() request failed", e);
              }
            }
          }
          try {
            if (fin != null) {
              wallpaperManager.setStream(fin);
            } else {
              Log.w("WallpaperUpdater", "cannot find the wallpaper input stream! Path: " + wallpaperPath);
            }
          } finally {
            if (fin != null) {
              fin.close();
            }
          }
        } catch (IOException e) {
          Log.e("WallpaperUpdater", "exception: ", e);
        }
      }

    }
  }
}
