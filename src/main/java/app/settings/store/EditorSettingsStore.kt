/*
 * Declares a logging call for each analytics event. Most calls take no arguments; the rest pass
 * event details such as ids, flags, counts, enums or strings. Every member suspends except
 * logCrossPromoEvent, so callers of the rest need a coroutine.
 */
package app.settings.store

import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize

import app.lanvitec.LanviTecContent

import x4.EditorStateDraft

/**
 * The analytics events, implemented by AnalyticsTracker: each member logs one event.
 */
interface EditorSettingsStore {
    /**
     * This is the only member here that is not suspending, so it runs synchronously and returns
     * nothing.
     */
    fun logCrossPromoEvent(event: LanviTecContent)

    suspend fun logClassicalObFinished()

    suspend fun logTtsActivation()

    /**
     * Passes the chosen background id together with whether the user is premium.
     */
    suspend fun logQuoteBgChanged(bgId: Int, isPremiumUser: Boolean)

    suspend fun logLetsStartClick()

    suspend fun logCalendarOpen()

    suspend fun logThemeChanged(themeId: Int)

    suspend fun logIntruderImageImplement()

    suspend fun logNamePageOpen()

    suspend fun logBelowFiveStarNoAction()

    /**
     * Counts are passed raw, e.g. 3 unseen of 10 total, with the language code and premium flag
     * alongside.
     */
    suspend fun logQuoteScreenClose(unseenCount: Int, totalCount: Int, langCode: String, isPremium: Boolean)

    suspend fun logQuoteChangeBgClick()

    suspend fun logTagDialogOpen()

    suspend fun logFabClicked()

    suspend fun logSearchOpen()

    suspend fun logIntruderCardClick()

    suspend fun logQuizEnd()

    suspend fun logDrawingScreenOpen()

    suspend fun logExportClickOnMenu()

    suspend fun logBackupClickOnMenu()

    suspend fun logPrivacyPrefsOpen()

    suspend fun logSetButtonClick()

    /**
     * Passes the TextAlign and TextSize enum values themselves rather than names.
     */
    suspend fun logQuoteAlignmentChanged(align: TextAlign)

    suspend fun logQuoteTextSizeChanged(size: TextSize)

    suspend fun logNotificationSent()

    suspend fun logOnThisDayCardClick()

    suspend fun logMoodClick()

    suspend fun logQuoteScreenView()

    suspend fun logPremiumFragmentOpened()

    suspend fun logRestorePurchaseClicked()

    /**
     * Arguments are positional with no names to guard their order; keep the Int, Boolean and
     * String order in step with the implementation.
     */
    suspend fun logQuotePageSwiped(index: Int, isAdItem: Boolean, quoteId: String?)

    suspend fun logCoachMark(iconPack: String)

    suspend fun logTagClicked(tag: String)

    /**
     * The export type is a free string, so its values are set by the callers.
     */
    suspend fun logDiaryExport(exportType: String)

    /**
     * The one member not named log...; it takes its value as an SKAdNetworkValue.
     */
    suspend fun reportSkAdNetwork(skAdNetworkValue: SKAdNetworkValue)

    /**
     * Takes an Int?, so null can be passed here, unlike the Int-taking members.
     */
    suspend fun logClaimedReward(rewardId: Int?)

    suspend fun logAttRequestUndetermined()

    /**
     * The offer type is passed as a plain string.
     */
    suspend fun logUpgradePremiumClicked(offerType: String)

    /**
     * logStartTrial, logPremiumPurchase, logSubscribe and logTrialConverted all take the same
     * EditorStateDraft type, so a draft passed to the wrong one compiles without complaint.
     */
    suspend fun logStartTrial(draft: EditorStateDraft)

    suspend fun logPremiumPurchase(draft: EditorStateDraft)

    suspend fun logSubscribe(draft: EditorStateDraft)

    /**
     * The entry time may be null.
     */
    suspend fun logEntrySave(entryTime: String?)

    /**
     * Passes the font id together with the premium flag, in the same order as logQuoteBgChanged.
     */
    suspend fun logQuoteFontChanged(fontId: Int, isPremiumUser: Boolean)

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

    /**
     * The warning arrives as a string, not as the Warning enum used by the privacy screen.
     */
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

    /**
     * Passes the colour as an Int.
     */
    suspend fun logQuoteColorChanged(color: Int)

    /**
     * Named for the app's start, session start, each dialog and the editor opening and closing;
     * each takes no arguments.
     */
    suspend fun logAppStartup()

    suspend fun logSessionStart()

    suspend fun logRewardedDialog()

    suspend fun logInterstitialDialog()

    suspend fun logPaywallDialog()

    suspend fun logErrorDialog()

    suspend fun logDeleteEntryDialog()

    suspend fun logEditorOpened()

    suspend fun logEditorClosed()
}
