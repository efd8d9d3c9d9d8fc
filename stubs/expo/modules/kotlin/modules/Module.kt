// Stand-in for the Expo modules host: keeps what a module defines.
package expo.modules.kotlin.modules

import android.app.Activity
import android.content.Context
import expo.modules.kotlin.Promise
import expo.modules.kotlin.functions.Queues

class AppContext(var reactContext: Context? = null, var currentActivity: Activity? = null)

abstract class Module {
  val appContext = AppContext()
  abstract fun definition(): ModuleDefinition
}

class ModuleDefinition(block: ModuleDefinition.() -> Unit) {
  var name = ""
  val constants = mutableMapOf<String, Any>()
  val functions = mutableMapOf<String, (Array<out Any?>, Promise) -> Unit>()
  var onDestroy = {}
  init { block() }

  fun Name(name: String) { this.name = name }
  fun Constant(name: String, value: () -> Any) { constants[name] = value() }
  fun OnDestroy(f: () -> Unit) { onDestroy = f }
  /**
   * The queue is ignored, so functions run on the caller's thread, while in Expo runOnQueue makes
   * the function run on that queue.
   */
  fun runOnQueue(queue: Queues) {}
  fun AsyncFunction(name: String, f: (Promise) -> Unit) = apply { functions[name] = { _, p -> f(p) } }
  fun <A> AsyncFunction(name: String, f: (A, Promise) -> Unit) =
    apply { functions[name] = { a, p -> f(a[0] as A, p) } }
  fun <A, B> AsyncFunction(name: String, f: (A, B, Promise) -> Unit) =
    apply { functions[name] = { a, p -> f(a[0] as A, a[1] as B, p) } }
  fun call(name: String, vararg args: Any?) = Promise().also { functions.getValue(name)(args, it) }.code
}
