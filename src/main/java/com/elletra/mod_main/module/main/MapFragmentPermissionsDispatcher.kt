/*
 * Runs MapFragment.init only once fine location permission is held. initWithPermissionCheck either
 * calls init at once or asks for the permission under REQUEST_INIT. The fragment must pass its
 * permission result to onRequestPermissionsResult, which finishes the flow.
 */
@file:JvmName("MapFragmentPermissionsDispatcher")

package com.elletra.mod_main.module.main

import android.Manifest

import permissions.dispatcher.PermissionUtils

private const val REQUEST_INIT = 1

private val PERMISSION_INIT = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)


/**
 * Calls [MapFragment.init] when fine location permission is granted, otherwise requests it.
 */
fun MapFragment.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *PERMISSION_INIT)) {
        init()
    } else {
        requestPermissions(PERMISSION_INIT, REQUEST_INIT)
    }
}

/**
 * Other request codes are ignored. After a denial, a false rationale flag is read as "never ask
 * again"; a true flag means a plain denial.
 */
fun MapFragment.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_INIT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                if (!PermissionUtils.shouldShowRequestPermissionRationale(
                        this,
                        *PERMISSION_INIT
                    )
                ) {
                    onPermissionNeverAskAgain()
                } else {
                    onPermissionDenied()
                }
            }
        }
    }
}
