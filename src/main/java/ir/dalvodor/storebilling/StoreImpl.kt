/*
 * Answers every billing call by passing the code UNSUPPORTED and a null second argument to
 * reply.fail, so each promise from StoreBillingModule settles through that one path.
 */
package ir.dalvodor.storebilling

import android.app.Activity
import android.content.Context

/*
 * لایهٔ پرداخت: پیاده‌سازی موقت که همهٔ عملیات‌ها را با UNSUPPORTED پاسخ می‌دهد.
 */
class StoreImpl(@Suppress("UNUSED_PARAMETER") context: Context) {

  fun connect(@Suppress("UNUSED_PARAMETER") key: String?, reply: Reply) {
    reply.fail("UNSUPPORTED", null)
  }

  fun skuDetails(@Suppress("UNUSED_PARAMETER") skus: List<String>, reply: Reply) {
    reply.fail("UNSUPPORTED", null)
  }

  fun purchase(
    @Suppress("UNUSED_PARAMETER") activity: Activity,
    @Suppress("UNUSED_PARAMETER") sku: String,
    @Suppress("UNUSED_PARAMETER") payload: String?,
    reply: Reply,
  ) {
    reply.fail("UNSUPPORTED", null)
  }

  fun owned(reply: Reply) {
    reply.fail("UNSUPPORTED", null)
  }

  /**
   * Runs from the module's OnDestroy; this class holds no state to release.
   */
  fun disconnect() {}
}
