/*
 * Reports whether every permission in the array is already granted: it returns false at the first
 * one that is not, and true for an empty array.
 */
package com.elletra.mod_main.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

object PermissionUtils {
    fun checkPermission(
        context: Context,
        permsssionList: Array<String>
    ): Boolean {
        for (it in permsssionList) {
            if (ActivityCompat.checkSelfPermission(
                    context,
                    it
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
