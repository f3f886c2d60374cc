// The home list's filter button state.
package filter

/**
 * The button has exactly these two states, with no disabled one.
 */
enum class FilterButtonState { HIDDEN, SHOWN }
