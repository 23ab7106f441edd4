/*
 * Runs the cart table behind OrderProductAddonsDatabase through its whole life. Two lines are
 * added and read back in insertion order; the first has its quantity changed, then it is deleted
 * by its cart id, and finally the table is emptied. Every check reads back through allCartList, so
 * the cart id comes from the stored row.
 */
package com.melviren.android.database

import org.robolectric.RuntimeEnvironment
import com.melviren.android.model.all_products.OrderProducts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OrderProductAddonsDatabaseTest {

    /**
     * Builds a cart line that differs only in recipe id and quantity, with 120 as the price that
     * is read back as a float.
     */
    private fun line(recipeId: String, quantity: String) = OrderProducts(
        recipeId, "7", "11", "Paneer Roll", 120f, 110f, quantity, "0", "", "1", "0",
        "0", "", "", "", "", "0", "", "", "", "", "0"
    )

    @Test
    fun cartLineIsStoredUpdatedAndRemoved() {
        val database = OrderProductAddonsDatabase(RuntimeEnvironment.getApplication())
        database.addToCartFile(line("501", "1"))
        database.addToCartFile(line("502", "2"))

        val stored = database.allCartList()
        assertEquals(listOf("501", "502"), stored.map { it.recipeId })
        assertEquals(120f, stored[0].recipePrice)
        // Recipe 501 is found once.
        assertEquals(1, database.recipePresent("501", "11", "0"))

        database.updateCart("3", stored[0].cartId, "0")
        assertEquals("3", database.allCartList()[0].noQuantity)

        // Deleting by the stored cart id removes only that row, leaving recipe 502.
        database.deleteCart(stored[0].cartId)
        assertEquals(listOf("502"), database.allCartList().map { it.recipeId })
        database.deleteAll()
        assertTrue(database.allCartList().isEmpty())
    }
}
