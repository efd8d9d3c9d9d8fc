/*
 * Drives StoreBillingModule through the stub Expo host under Robolectric and collects the reject
 * code each call leaves, or null if it left none. StoreBillingExample.start sets the context,
 * reads the name and constants, calls each function, adds an activity partway through, then
 * destroys the module. StoreBillingModuleTest pins that list and checks the module as the context
 * changes and after it is destroyed.
 */
package ir.dalvodor.storebilling

import android.app.Activity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication

// The start, not a test: plays the Expo host.
@RunWith(RobolectricTestRunner::class)
class StoreBillingExample {
  fun start() = StoreBillingModule().run {
    appContext.reactContext = getApplication()
    val def = definition()
    val out = mutableListOf(def.name, def.constants, def.call("connect", "key"),
      def.call("skuDetails", listOf("a", "b")), def.call("purchase", "a", null))
    // The activity is set only now, so the test expects NO_ACTIVITY from the first purchase and
    // UNSUPPORTED from this one.
    appContext.currentActivity = Activity()
    out += def.call("purchase", "a", "p")
    out += def.call("owned")
    def.onDestroy()
    out
  }

  @Test fun run() = println(start())
}

@RunWith(RobolectricTestRunner::class)
class StoreBillingModuleTest {
  @Test fun start() = assertEquals(
    "[StoreBilling, {store=none, billing=false}, UNSUPPORTED, UNSUPPORTED, NO_ACTIVITY, UNSUPPORTED, UNSUPPORTED]",
    StoreBillingExample().start().toString())

  @Test fun storeLivesUntilDestroyed() {
    val module = StoreBillingModule()
    val def = module.definition()
    assertEquals("NO_ACTIVITY", def.call("purchase", "a", null))
    module.appContext.reactContext = getApplication()
    def.call("owned")
    module.appContext.reactContext = null
    assertEquals("UNSUPPORTED", def.call("owned"))
    def.onDestroy()
    assertThrows(IllegalStateException::class.java) { def.call("owned") }
  }
}
