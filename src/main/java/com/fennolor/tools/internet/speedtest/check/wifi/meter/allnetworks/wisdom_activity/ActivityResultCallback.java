package com.fennolor.tools.internet.speedtest.check.wifi.meter.allnetworks.wisdom_activity;

import component.AccountAccessor;

import contextaware.ResultCallback;

import compat.ScopeHolder;

import savedstate.ScanCallback;

/**
 * One callback class whose behaviour is chosen by mode, so a single type can serve two different
 * result hooks.
 */
public final class ActivityResultCallback
implements ResultCallback {

    public final int mode;
    public final BaseActivity owner;

    public ActivityResultCallback(BaseActivity baseActivity, int n) {

        mode = n;
        owner = baseActivity;
    }

    @Override
    public final void onResult(AccountAccessor accountAccessor) {
        // Mode 0 runs injection on the owner; every other mode registers under the key
        // "androidx:appcompat" inside an opened scope.
        switch (mode) {
            case 0: {
                owner.inject();
                break;
            }

            default: {
                // The scope is begun before the registry call and ended after it, so the
                // registration happens between begin and end.
                ScopeHolder scope = owner.openScope();
                scope.begin();
                ((ScanCallback)owner.appState.registry).register("androidx:appcompat");
                scope.end();
                break;
            }
        }
    }
}
