package theme

/**
 * The theme side of the save cycle (DayNoteSyncUseCase.syncTheme). The chosen theme is kept with
 * the app's preferences, on the device, so there is nothing for the cycle to carry elsewhere.
 */
class ThemeRepository
