package hu.peltafen.onkormanyzatom.data

import hu.peltafen.onkormanyzatom.util.DatePagingConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PagingTest {
    @Test
    fun datePagingAsksForOlderItemsUntilAShortPage() {
        val paging = DatePagingConfig<Long>(initValue = 1000, limit = 3) { it }

        // A full page: the next one starts below its oldest item.
        paging.onUpdate(listOf(990L, 950L, 970L))
        assertEquals(949L, paging.key)
        assertTrue(paging.hasMoreItems)

        // A short page is the last one.
        paging.onUpdate(listOf(900L))
        assertEquals(899L, paging.key)
        assertFalse(paging.hasMoreItems)

        paging.reset(1000)
        assertEquals(1000L, paging.key)
        assertTrue(paging.hasMoreItems)
    }
}
