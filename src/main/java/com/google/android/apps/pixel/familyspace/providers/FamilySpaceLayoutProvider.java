/*
 * Serves a launcher layout file and a setup hook to specific calling packages, gated by the same
 * flag the application checks. onCreate pulls the auth initializer and executor from a Hilt entry
 * point and syncs flags. openFile copies a raw layout resource into the cache directory and
 * returns it read-only. call starts family initialization on the executor for the first device
 * account. The query, insert, update, delete and getType operations all throw.
 */
package com.google.android.apps.pixel.familyspace.providers;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.FileUtils;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.android.apps.pixel.familyspace.R;

import java.util.Objects;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.PhenotypeSync;
import unnamed.FamilyInitTask;
import unnamed.CallerThreadExecutor;
import unnamed.BackgroundExecutorService;
import unnamed.FamilyInitCallback;
import unnamed.FamilySpaceFlags;
import unnamed.HiltInternal;
import unnamed.FutureUtils;
import unnamed.FamilySpaceEntryPoint;
import unnamed.AuthInitializer;

/**
 * A content provider for layout with Family Space tile.
 */
public class FamilySpaceLayoutProvider extends ContentProvider {

  public AuthInitializer layoutHelper;

  /**
   * Runs FamilyInitTask for call; it is set in onCreate, so call relies on onCreate having run
   * first.
   */
  private BackgroundExecutorService executor;

  @Override
  public final boolean onCreate() {
    FamilySpaceEntryPoint harness =
            (FamilySpaceEntryPoint) HiltInternal.entryPoint(
                    getContext().getApplicationContext(),
                    FamilySpaceEntryPoint.class);
    layoutHelper = harness.provideAuthInitializer();
    harness.warmUp();
    executor = harness.provideExecutor();
    PhenotypeSync.syncFlags(getContext().getApplicationContext());
    return true;
  }

  @Override
  public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    // When the flag reads "false", the caller gets null rather than an error.
    if (Objects.equals(FamilySpaceFlags.getFlagValue(), "false")) {
      Log.w("FamilySpaceLayoutProvider", "Flag is not enabled");
      return null;
    }
    if (!Objects.equals(getCallingPackage(), "com.google.android.apps.nexuslauncher")) {
      // Deny access to any package except Pixel Launcher.
      return null;
    }
    try (InputStream layoutStream = getContext().getResources().openRawResource(R.raw.launcher_layout)) {
      // The cached copy is deleted and recreated on every request, so each caller gets a fresh
      // copy of the resource.
      File layoutFile = new File(getContext().getCacheDir(), "launcher_layout");
      if (layoutFile.exists()) {
        layoutFile.delete();
      }
      layoutFile.createNewFile();
      try (OutputStream output = new FileOutputStream(layoutFile)) {
        FileUtils.copy(layoutStream, output);
      }
      // The returned descriptor is read-only and points at the cache copy, not at the resource
      // stream.
      return ParcelFileDescriptor.open(layoutFile, ParcelFileDescriptor.MODE_READ_ONLY);
    } catch (IOException | Resources.NotFoundException e) {
      Log.e("FamilySpaceLayoutProvider", e.toString());
      throw new FileNotFoundException();
    }
  }

  @Override
  public final Bundle call(String method, String arg, Bundle extras) {
    if (Objects.equals(FamilySpaceFlags.getFlagValue(), "false")) {
      Log.w("FamilySpaceLayoutProvider", "Flag is not enabled");
      // An empty Bundle is returned on every path, so callers can't tell whether initialization
      // started.
      return new Bundle();
    }
    // Work starts only when the setup wizard package calls the method initFamilySpace; any other
    // caller or method gets an empty result.
    if (Objects.equals(getCallingPackage(), "com.google.android.pixel.setupwizard")
        && Objects.equals(method, "initFamilySpace")) {
      AccountManager accountManager = AccountManager.get(getContext());
      Account[] accounts = accountManager.getAccounts();
      // With no accounts nothing is submitted; with several, only the first one returned is used.
      if (accounts != null && accounts.length > 0) {
        // call returns without waiting for the task, and the outcome goes only to
        // FamilyInitCallback.
        FutureUtils.addCallback(
                executor.submit(new FamilyInitTask(this, accounts[0], 1)),
                new FamilyInitCallback(this),
                CallerThreadExecutor.INSTANCE);
      }
    }
    return new Bundle();
  }

  @Override
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getType(Uri uri) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }
}
