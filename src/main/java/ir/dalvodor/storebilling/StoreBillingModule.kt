/*
 * Exposes a native module named StoreBilling whose four async functions run on the main queue and
 * each wrap their promise in a Reply for a shared StoreImpl. That StoreImpl is built lazily from
 * the application context and cached in impl until OnDestroy disconnects and clears it; the next
 * call then builds a fresh one.
 */
package ir.dalvodor.storebilling

import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class StoreBillingModule : Module() {
  private var impl: StoreImpl? = null

  /**
   * Throws when there is no React context, so the calling AsyncFunction fails before any StoreImpl
   * exists.
   */
  private fun store(): StoreImpl =
    impl ?: (
      appContext.reactContext?.applicationContext?.let { StoreImpl(it) }?.also { impl = it }
        ?: throw IllegalStateException("context نیست")
    )

  override fun definition() = ModuleDefinition {
    Name("StoreBilling")

    Constant("store") { "none" }
    Constant("billing") { false }

    AsyncFunction("connect") { key: String?, promise: Promise ->
      store().connect(key, Reply(promise))
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("skuDetails") { skus: List<String>, promise: Promise ->
      store().skuDetails(skus, Reply(promise))
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("purchase") { sku: String, payload: String?, promise: Promise ->
      val current = appContext.currentActivity
      // purchase needs a foreground Activity, so it rejects with NO_ACTIVITY without creating
      // StoreImpl.
      if (current == null) {
        promise.reject("NO_ACTIVITY", "activity نیست", null)
      } else {
        store().purchase(current, sku, payload, Reply(promise))
      }
    }.runOnQueue(Queues.MAIN)

    AsyncFunction("owned") { promise: Promise ->
      store().owned(Reply(promise))
    }.runOnQueue(Queues.MAIN)

    // پاکسازی هنگام destroy ماژول.
    OnDestroy {
      impl?.disconnect()
      impl = null
    }
  }
}
