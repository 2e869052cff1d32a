/*
 * Holds whether a context menu is open, and where, in Compose snapshot state, so composition that
 * reads status is recomposed when it is written. Status is sealed: Open carries a specified
 * offset, and Closed is a single object. Equality and hashing of the whole state delegate to its
 * status.
 */
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified

class ContextMenuState(status: Status = Status.Closed) {

  // The status of the context menu being open (at a given offset), or closed.
  private val statusState = mutableStateOf(status)

  var status: Status
    get() = statusState.value
    set(value) {
      statusState.value = value
    }

  sealed class Status {

    /** Open at [offset]. */
    class Open(val offset: Offset) : Status() {
      init {
        // Constructing Open with an unspecified offset throws IllegalStateException, so every Open
        // instance holds a usable position.
        check(offset.isSpecified) {
          "ContextMenuState.Status should never be open with an unspecified offset. " +
            "Use ContextMenuState.Status.Closed instead."
        }
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Open) return false
        // Two Open values with the same offset are equal. Because mutableStateOf compares values
        // structurally by default, writing an equal Open does not count as a state change.
        return offset == other.offset
      }

      override fun hashCode(): Int = offset.hashCode()

      override fun toString(): String = "Open(offset=$offset)"
    }

    object Closed : Status() {
      override fun toString(): String = "Closed"
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ContextMenuState) return false
    // Two distinct state objects are equal whenever their current statuses are equal.
    return other.status == this.status
  }

  override fun hashCode(): Int = status.hashCode()

  override fun toString() = "ContextMenuState(status=$status)"
}
