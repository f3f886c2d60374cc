package app.settings.store

import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize

import app.lanvitec.LanviTecContent

import x4.EditorStateDraft

/**
 * The analytics events, implemented by AnalyticsTracker: each member logs one event, and the
 * event name often differs from the member name.
 */
interface EditorSettingsStore {
    /**
     * This is the only member here that is not suspending, so it runs synchronously and returns
     * nothing.
     */
    fun saveFontSettings(event: LanviTecContent)

    suspend fun loadFontSettings()

    suspend fun loadEditorState()

    suspend fun saveOnboardingStep(step: Int, isCompleted: Boolean)

    suspend fun loadOnboardingState()

    suspend fun loadRecentFiles()

    suspend fun logThemeChanged(themeId: Int)

    suspend fun loadFontSize()

    suspend fun saveUserName()

    suspend fun loadUserName()

    /**
     * Two ints in a row can be swapped silently at the call site, so check the order against the
     * implementation.
     */
    suspend fun saveEditorPreferences(unseenCount: Int, totalCount: Int, langCode: String, isPremium: Boolean)

    suspend fun loadEditorPreferences()

    suspend fun loadLineSpacing()

    suspend fun loadTextColor()

    suspend fun loadBackgroundColor()

    suspend fun loadSettingsVersion()

    suspend fun loadCrashReporting()

    suspend fun loadAutoSave()

    suspend fun loadNightMode()

    suspend fun loadMarginWidth()

    suspend fun loadWordWrap()

    suspend fun loadTextAlign()

    suspend fun saveTextAlign(align: TextAlign)

    suspend fun saveTextSize(size: TextSize)

    suspend fun loadVibration()

    suspend fun loadFontFamily()

    suspend fun loadFontUnderline()

    suspend fun loadLineEnding()

    suspend fun loadStatusBarVisible()

    suspend fun loadDateFormat()

    /**
     * Arguments are positional with no names to guard their order; keep the Int, Boolean and
     * String order in step with the implementation.
     */
    suspend fun loadCloudAccount(index: Int, isAdItem: Boolean, quoteId: String?)

    suspend fun saveIconPack(iconPack: String)

    suspend fun saveFilterQuery(theTag: String)

    suspend fun saveSortKey(exportType: String)

    /**
     * Takes an SKAdNetworkValue, the pair of an int and a FontSettingsHolder defined in this
     * package.
     */
    suspend fun saveFontStyle(verifyVersion: SKAdNetworkValue)

    /**
     * Takes an Int?, so null can be passed here, unlike the Int-taking members.
     */
    suspend fun saveSelectedTab(rewardId: Int?)

    suspend fun loadSelectedTab()

    suspend fun saveBackupFolder(offerType: String)

    /**
     * saveEditorState, saveToolbarState, saveEncoding and logTrialConverted all take the same
     * EditorStateDraft type, so a draft passed to the wrong one compiles without complaint.
     */
    suspend fun saveEditorState(draft: EditorStateDraft)

    suspend fun saveToolbarState(draft: EditorStateDraft)

    suspend fun saveEncoding(draft: EditorStateDraft)

    suspend fun saveFontName(theFont: String?)

    suspend fun saveNotificationSettings(time: Int, isEnabled: Boolean)

    suspend fun logSettingsClickOnMenu()

    suspend fun logDeleteSelected()

    suspend fun logDateFilterClicked()

    suspend fun logQuizStart()

    suspend fun logTrialConverted(draft: EditorStateDraft)

    suspend fun logTagFilterClicked()

    suspend fun logAgePageOpen()

    suspend fun logRestoreAtStart()

    suspend fun logIntruderCreated()

    suspend fun logBuildUpDiaryEnd()

    suspend fun logUserEnabledBioAuth()

    suspend fun logIntruderFragmentOpen()

    suspend fun logAudioRecordDialogOpen()

    suspend fun logPurchaseRestored()

    suspend fun logPhotoChooseOpen()

    suspend fun logNotificationPermissionGranted()

    suspend fun logGuidedWritingOpen()

    suspend fun logThemesClickOnMenu()

    suspend fun logUserDisabledBioAuth()

    suspend fun logUserSetsPasscodeFirstTime()

    suspend fun logUserNavigateChangePass()

    suspend fun logSaveDialogOnBackButton()

    suspend fun logFreeTrialOfferClosed()

    suspend fun logFiveStarRating()

    suspend fun logRateZeroToFour()

    suspend fun logQuoteFormatClick()

    suspend fun logFiveStarNoAction()

    suspend fun logWarningClicked(warning: String)

    suspend fun logSpecialOfferSeen()

    suspend fun logMotivationPageOpen()

    suspend fun logMenuButtonClicked()

    suspend fun logNotificationPermissionDenied()

    suspend fun logObNotificationPermAsked()

    suspend fun logAttRequest()

    suspend fun logOtherThemesClicked()

    suspend fun logObSecondPageOpened()

    suspend fun logAttRequestDenied()

    suspend fun logFreeTrialActivateClicked()

    suspend fun logUserNavigateSetRecoveryQuestion()

    suspend fun logTimeClick()

    suspend fun logStickerButtonClick()

    suspend fun logObThirdPageOpened()

    suspend fun logAttRequestAllowed()

    suspend fun logBgScreenOpen()

    suspend fun logGenderPageOpen()

    suspend fun logUserNavigateSetRecoveryMail()

    suspend fun logReadEntry()

    suspend fun logRestoreFailure()

    suspend fun logObFourthPageOpened()

    suspend fun logPurchaseNotFound()

    suspend fun logPremiumClickOnMenu()

    suspend fun logFiveStarActionClicked()

    suspend fun logRestoreSuccess()

    suspend fun logPurchaseSuccess()

    suspend fun logPrivacyClickOnMenu()

    suspend fun logAppOpenOverlap()

    suspend fun logBuildUpDiaryStart()

    suspend fun logFontFormatClick()

    suspend fun logLaterClick()

    suspend fun logQuoteNavigateToPremium()

    suspend fun logObFifthPageOpened()

    suspend fun logStatsPageOpen()

    suspend fun logPurchaseFail()

    suspend fun logUserNavigatedToAddBio()

    suspend fun logQuoteShareClick()

    suspend fun logObFirstPageOpened()

    suspend fun logUpgradePremiumClickedFromSpecialOffer()

    suspend fun logPremiumButtonAtHomeClicked()

    suspend fun logSkipButtonClicked()

    suspend fun logQuoteColorChanged(color: Int)

    suspend fun loadTapToSelect()

    suspend fun loadFontItalic()

    suspend fun logRewardedDialog()

    suspend fun logInterstitialDialog()

    suspend fun logPaywallDialog()

    suspend fun logErrorDialog()

    suspend fun logDeleteEntryDialog()

    suspend fun logEditorOpened()

    suspend fun logEditorClosed()
}
