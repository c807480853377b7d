package com.belrozo.videobox.multitasking

import com.belrozo.videobox.multitasking.data.ZmMultitaskingDataSource
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZmConfMultitaskingAPITest {

    @Test
    fun theApiGivesTheMeetingsDataSourceMadeOnce() {
        val api = ZmConfMultitaskingAPI()
        val dataSource = api.getDataSource()
        assertTrue(dataSource is ZmMultitaskingDataSource)
        assertSame(dataSource, api.getDataSource())
    }
}
