/*
 * Re-initializes and syncs phenotype flags on each broadcast, then logs the current flag value.
 * The application and the layout provider compare this same value against "false".
 */
package com.google.android.apps.pixel.familyspace.phenotype;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import unnamed.PhenotypeSync;
import unnamed.PhenotypeFlagsInit;
import unnamed.FamilySpaceFlags;

/**
 * Broadcast receiver for phenotype updates.
 */
public class PhenotypeUpdateReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Ensure flags are initialized
        PhenotypeFlagsInit.initialize(context);
        // Trigger flag sync
        PhenotypeSync.syncFlags(context);
        Log.w("PhenotypeUpdateReceiver", "Phenotype update received, enableTweensSpace: " + FamilySpaceFlags.getFlagValue());
    }

}
