/*
 * Rejects the wrapped Expo promise with a code and message, never a cause.
 */
package ir.dalvodor.storebilling

import expo.modules.kotlin.Promise

class Reply(private val promise: Promise) {
  fun fail(code: String, message: String?) = promise.reject(code, message, null)
}
