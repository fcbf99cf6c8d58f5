/*
 * Fills MyNoticeDetailActivity's noticeId and noticePosition from its intent extras when ARouter
 * injects into it.
 */
package com.elletra.mod_main.module.notice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `MyNoticeDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    open override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as MyNoticeDetailActivity?
        substitute!!.noticeId = substitute.getIntent().getIntExtra("KEY_NOTICE_ID", substitute.noticeId)
        // Each read falls back to the field's current value, so a missing extra leaves the -1
        // default.
        substitute.noticePosition = substitute.getIntent().getIntExtra(
            "KEY_NOTICE_POSITION",
            substitute.noticePosition
        )
    }
}
