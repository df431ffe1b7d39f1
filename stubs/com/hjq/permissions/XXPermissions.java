/*
 * Stand-in for XXPermissions (com.hjq.permissions, not served; its String API): what is already
 * granted is reported at once; the rest is asked of the activity through a headless fragment,
 * whose result reports the granted ones (onGranted) and the denied ones (onDenied).
 */
package com.hjq.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    /**
     * A context that is not a FragmentActivity fails with a ClassCastException here once any
     * permission is still missing.
     */
    public void request(OnPermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(new PermissionFragment(permissions, denied, callback), PermissionFragment.TAG).commitNow();
    }

    /** Asks for the permissions not yet granted and reports the answer. */
    public static final class PermissionFragment extends Fragment {

        public static final String TAG = "XXPermissions";

        private final List<String> permissions;
        private final List<String> toRequest;
        private final OnPermissionCallback callback;

        PermissionFragment(List<String> permissions, List<String> toRequest, OnPermissionCallback callback) {
            this.permissions = permissions;
            this.toRequest = toRequest;
            this.callback = callback;
        }

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            requestPermissions(toRequest.toArray(new String[0]), 1024);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] requested, int[] results) {
            List<String> granted = new ArrayList<>(permissions);
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < requested.length; i++) {
                if (results[i] != PackageManager.PERMISSION_GRANTED) {
                    granted.remove(requested[i]);
                    denied.add(requested[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) {
                callback.onGranted(granted, denied.isEmpty());
            }
            if (!denied.isEmpty()) {
                // doNotAskAgain is always false in this stub, while the library reports true for
                // permissions that were denied permanently.
                callback.onDenied(denied, false);
            }
        }
    }
}
