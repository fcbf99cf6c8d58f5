package com.elletra.mod_main

import com.elletra.mod_main.module.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Before
    fun server() {
        TestServer.server
    }

    @Test
    fun firstStartShowsTheConsentDialog() {
        val top = AppHost().start().top
        assertTrue(top is SplashActivity)
        assertTrue(screenTexts(top).any { it.contains("《用户协议》") && it.contains("《隐私政策》") })
    }
}
