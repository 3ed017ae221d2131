/*
 * Evaluates advert trigger conditions against the device's current state. The keyboard context and
 * last location are mutable fields that callers set, while installed packages, API level and the
 * active network are read live on each check. matches picks a branch by the condition's concrete
 * type: AND conditions go to SubtypeChecker.matchesAllTriggers with this checker passed along, and
 * OR children are checked by calling matches again on each one. A condition type that no branch
 * handles yields false. The listener field is only stored here and is never called by this class.
 */
package com.qualeren.sdk.internal.framework.triggers;

import app.types.ComponentRegistry;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.location.Location;
import android.os.Build;

import com.qualeren.sdk.KeyboardContext;

import db.SubtypeChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TriggerConditionChecker {
    public final Context context;

    /**
     * Starts as NONE, so ANY context conditions fail until a real context is assigned.
     */
    public KeyboardContext keyboardContext;

    public final SubtypeChecker andEvaluator;

    public final SubtypeChecker orEvaluator;

    public final ContextEvaluator contextEvaluator;

    public final ComponentRegistry packagesEvaluator;

    public final ComponentRegistry versionEvaluator;

    public final LocationEvaluator locationEvaluator;

    /**
     * Null until assigned, and while it is null every location condition is false.
     */
    public Location lastLocation;

    public Function0 listener;

    public TriggerConditionChecker(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        keyboardContext = KeyboardContext.NONE.INSTANCE;
        andEvaluator = new SubtypeChecker();
        orEvaluator = new SubtypeChecker();
        contextEvaluator = new ContextEvaluator();
        packagesEvaluator = new ComponentRegistry();
        versionEvaluator = new ComponentRegistry();
        locationEvaluator = new LocationEvaluator();
    }

    public final boolean matches(Condition condition) {
        Intrinsics.checkNotNullParameter(condition, "condition");
        if (condition instanceof ConditionAnd) {
            andEvaluator.getClass();
            // Passes this checker so the AND evaluation sees the same state fields as the other
            // branches.
            return SubtypeChecker.matchesAllTriggers((ConditionAnd) condition, this);
        } else if (condition instanceof ConditionOr) {
            orEvaluator.getClass();
            Condition[] children = ((ConditionOr) condition).getConditions();
            // A null child array makes the OR false, just like an empty one; the first matching
            // child ends the loop early.
            if (children != null) {
                for (Condition child : children) {
                    if (matches(child)) {
                        return true;
                    }
                }
            }
            return false;
        } else if (condition instanceof ConditionContext) {
            KeyboardContext data = keyboardContext;
            contextEvaluator.getClass();
            Intrinsics.checkNotNullParameter(data, "data");
            ConditionContext2 type = ((ConditionContext) condition).contextType;
            // A condition with no context type never matches.
            if (type == null) {
                return false;
            }
            switch (type) {
                case ANY:
                    // any keyboard except none or a password field
                    return !Intrinsics.areEqual(data, KeyboardContext.NONE.INSTANCE)
                            && !Intrinsics.areEqual(data, KeyboardContext.PASSWORD.INSTANCE);
                case BROWSER:
                    return Intrinsics.areEqual(data, KeyboardContext.BROWSER.INSTANCE);
                case MESSAGING:
                    return Intrinsics.areEqual(data, KeyboardContext.MESSAGING.INSTANCE);
                // Any other context type never matches.
                default:
                    return false;
            }
        } else if (condition instanceof ConditionRequiredPackages) {
            packagesEvaluator.getClass();
            Context data = context;
            Intrinsics.checkNotNullParameter(data, "data");
            // Every listed package must resolve through PackageManager. One missing package makes
            // the whole condition false, and an empty list makes it true.
            for (String packageName : ((ConditionRequiredPackages) condition).getPackages()) {
                boolean installed = false;
                // Any exception from getPackageInfo, not only a not-found error, counts as not
                // installed.
                try {
                    data.getPackageManager().getPackageInfo(packageName, 0);
                    installed = true;
                } catch (Exception e) {
                }
                if (!installed) {
                    return false;
                }
            }
            return true;
        } else if (condition instanceof ConditionMinAndroidVersion) {
            versionEvaluator.getClass();
            Integer minVersion = ((ConditionMinAndroidVersion) condition).getMinAndroidVersion();
            // A missing minimum counts as 0, so it always matches. For example, a minimum of 26 on
            // API 24 gives 26 <= 24, which is false.
            return (minVersion != null ? minVersion.intValue() : 0) <= Build.VERSION.SDK_INT;
        } else if (condition instanceof ConditionLocation) {
            Location current = lastLocation;
            locationEvaluator.getClass();
            // distanceBetween writes the distance in metres into results[0].
            float[] results = new float[1];
            if (current != null) {
                ConditionLocation.Location target = ((ConditionLocation) condition).getLocation();
                // Latitude, longitude and radius must all be present; if any one is missing, the
                // condition is false.
                if ((target != null ? target.getLat() : null) != null && target.getLong() != null) {
                    Integer radius = target.getRadius();
                    if (radius != null) {
                        Location.distanceBetween(target.getLat(), target.getLong(), current.getLatitude(), current.getLongitude(), results);
                        // For example, a point 1,200 m away with a radius of 1000 fails, because
                        // 1200 > 1000.
                        return results[0] <= (float) radius.intValue();
                    }
                }
            }
            return false;
        } else if (condition instanceof ConditionNetwork) {
            // Network conditions were never checked (always false): now the active network must
            // match "wifi" or "cellular"/"mobile"; any other value (or none) asks only for a
            // connection.
            String wanted = ((ConditionNetwork) condition).getNetworkConnection();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // With no connectivity service, or no capabilities for the active network, the
            // condition fails whatever network type is wanted.
            NetworkCapabilities capabilities = manager != null ? manager.getNetworkCapabilities(manager.getActiveNetwork()) : null;
            if (capabilities == null) {
                return false;
            }
            // The comparison ignores case, so "WiFi" also selects the wifi check.
            if ("wifi".equalsIgnoreCase(wanted)) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
            }
            if ("cellular".equalsIgnoreCase(wanted) || "mobile".equalsIgnoreCase(wanted)) {
                return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
            }
            return true;
        } else {
            // Condition types not handled above never match.
            return false;
        }
    }
}
