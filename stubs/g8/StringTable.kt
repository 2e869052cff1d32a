// Stand-in for the string-hiding runtime (package g8) that the app's code calls, which is
// not part of this source tree. It decodes nothing: lookup() answers with the text its call site passes.
package g8

object StringTable {
    fun lookup(@Suppress("UNUSED_PARAMETER") index: Int, text: String): String = text
}
