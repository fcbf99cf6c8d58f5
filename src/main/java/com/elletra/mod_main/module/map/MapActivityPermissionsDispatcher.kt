/*
 * Gates MapActivity.init behind the fine-location permission: initWithPermissionCheck runs init at
 * once when it is already granted, otherwise requests it under REQUEST_INIT. The activity must
 * pass its permission result on to onRequestPermissionsResult, which runs init on a grant or picks
 * one of two denial callbacks.
 */
@file:JvmName("MapActivityPermissionsDispatcher")

package com.elletra.mod_main.module.map

import androidx.core.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_INIT = 0

private val PERMISSION_INIT = arrayOf("android.permission.ACCESS_FINE_LOCATION")

fun MapActivity.initWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_INIT)) {
        init()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSION_INIT,
            REQUEST_INIT
        )
    }
}

fun MapActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Results for any other request code fall through and are ignored.
    when (requestCode) {
        REQUEST_INIT -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                init()
            } else {
                // After a denial, a false rationale check means the user chose not to be asked
                // again, so onPermissionNeverAskAgain runs instead of onPermissionDenied.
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
