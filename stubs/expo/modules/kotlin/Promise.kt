// Stand-in for the Expo modules host's Promise.
package expo.modules.kotlin

class Promise(var code: String? = null) {
  /**
   * This stub only stores the code, while Expo's reject settles the JavaScript promise.
   */
  fun reject(code: String, message: String?, cause: Throwable?) { this.code = code }
}
