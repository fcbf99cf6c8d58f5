package com.elletra.mod_main.module.main.adapter

import android.view.View
import com.elletra.mod_main.bean.FriendInfo
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Ignores further clicks until delayMillis has passed after a handled click
class FriendListCallClickListener(
    private val clickView: View, // the view this listener is attached to
    private var isSingleClick: Boolean,
    private var delayMillis: Long,
    private val adapter: FriendListAdapter,
    private val item: FriendInfo
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Runs on the main thread, so the flag check and set never interleave. The adapter passes
        // 600 ms.
        MainScope().launch {
            if (isSingleClick) {
                return@launch
            }

            adapter.onPhoneCallClick?.invoke(item.mobile)

            // Set only after the callback runs, so taps within delayMillis are dropped.
            isSingleClick = true
            delay(delayMillis)
            isSingleClick = false
        }
    }

}
