/*
 * Event payload naming which refresh to run, plus an optional list position that defaults to -1.
 */
package com.elletra.mod_main.eventbus

import com.lanrotro.basicmodule.event.BaseEvent

class NoticeEvent(val type: Int,val position: Int = -1) : BaseEvent() {
    companion object {
        const val TYPE_LIST_REFRESH = 0
        const val TYPE_MY_REFRESH = 1
    }
}
