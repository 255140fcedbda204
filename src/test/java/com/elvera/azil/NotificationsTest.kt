package com.elvera.azil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.MemoryCache
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Push notifications and the image cache. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun glideFindsTheAppModuleAndItsCacheSize() {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        val memoryCache = Glide::class.java.getDeclaredField("memoryCache").apply { isAccessible = true }.get(glide) as MemoryCache
        assertEquals(50L * 1024 * 1024, memoryCache.maxSize)
        Glide.tearDown()
    }
}
