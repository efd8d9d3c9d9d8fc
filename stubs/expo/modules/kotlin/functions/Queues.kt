// Stand-in for the Expo modules host's queues.
package expo.modules.kotlin.functions

enum class Queues { MAIN }
