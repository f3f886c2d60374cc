// Placeholder for the home and browsing issue (4): the home list's filter button state.
package filter

enum class FilterButtonState { HIDDEN, SHOWN }
