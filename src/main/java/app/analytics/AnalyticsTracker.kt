/*
 * Implements EditorSettingsStore by turning each call into an event on one lazily created
 * Analytics instance, with a fixed event name and, where the call carries data, a parameter map.
 * Many numeric and Boolean arguments are widened to Long, with Booleans sent as 1 or 0. The four
 * purchase methods (start trial, premium purchase, subscribe and trial converted) log a detailed
 * event only on iOS, then always hand the draft to PurchaseReports. Cross-promo events take their
 * name and base parameters from the LanviTecContent value itself, and Skipped subtypes also carry
 * a reason. The only shared state is the lazy analytics property, whose factory reads
 * AppContextHolder.appContext.
 */
package app.analytics

import app.context.AppContextHolder
import ci.Analytics
import ci.AnalyticsFactory
import ci.AnalyticsHelper
import app.model.BannerType
import app.lanvitec.LanviTecContent
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import platform.Platform
import platform.PlatformProvider
import app.settings.store.EditorSettingsStore
import app.settings.store.SKAdNetworkValue
import x4.EditorStateDraft

/**
 * Each override sends one fixed analytics event.
 */
class AnalyticsTracker : EditorSettingsStore {

    /**
     * The instance is built on the first logging call rather than at construction, so
     * AppContextHolder.appContext must already be set by then. Kotlin's default lazy is
     * synchronized, so concurrent first calls from coroutines still create a single instance.
     */
    val analytics: Analytics by lazy { createAnalytics() }

    /**
     * Unlike the fixed-name methods, the event name here comes from event.name, so each
     * LanviTecContent case reports under its own name.
     */
    override fun logCrossPromoEvent(event: LanviTecContent) {
        analytics.log(
            name = event.name,
            params = buildMap<String, Any> {
                // These four keys are sent for every cross-promo event: the app's enum name, the
                // locale tag, the timestamp in milliseconds and the placement.
                put("app", event.app.name)
                put("locale", event.ctx.localeTag)
                put("ts_ms", event.ctx.tsMs)
                put("placement", event.ctx.placement)
                // The optional context fields are put only when non-null, because buildMap<String,
                // Any> cannot hold nulls; a missing value shows up as an absent key, not as a null
                // value.
                event.ctx.priorityIndex?.let { put("priority_index", it) }
                event.ctx.actionCount?.let { put("action_count", it) }
                event.ctx.density?.let { put("density", it) }

                // Only the three Skipped subtypes add a "reason" key; every other event type falls
                // to the else branch and adds nothing.
                when (event) {
                    is LanviTecContent.Cyvenix.Skipped,
                    is LanviTecContent.Poemy.Skipped,
                    is LanviTecContent.ToDoList.Skipped -> {
                        // skippedReason depends on this branch having already narrowed the event
                        // to a Skipped subtype.
                        put("reason", event.skippedReason())
                    }

                    else -> Unit
                }
            }
        )
    }

    override suspend fun logClassicalObFinished() {
        // Passing null params sends the bare event name with no parameter map; the other
        // parameterless methods below follow the same rule.
        analytics.log("classicalObFinished", null)
    }

    override suspend fun logTtsActivation() {
        analytics.log("ttsActivation", null)
    }

    /**
     * Both values are widened to Long and the Boolean is sent as 1 or 0, so the backend sees
     * numbers only. For example, bgId 3 with isPremiumUser true sends bg_id=3 and is_premium_user=1.
     */
    override suspend fun logQuoteBgChanged(bgId: Int, isPremiumUser: Boolean) {
        analytics.log("quote_bg_changed", mapOf(
            "bg_id" to bgId.toLong(),
            "is_premium_user" to (if (isPremiumUser) 1L else 0L)
        ))
    }

    override suspend fun logLetsStartClick() {
        analytics.log("lets_start_click", null)
    }

    override suspend fun logCalendarOpen() {
        analytics.log("calendarOpen", null)
    }

    override suspend fun logThemeChanged(themeId: Int) {
        // themeId goes in as a plain Int, not widened to Long the way the quote_* events widen
        // their numbers.
        analytics.log("themeChanged", mapOf("themeId" to themeId))
    }

    override suspend fun logIntruderImageImplement() {
        analytics.log("IntruderImageImplement", null)
    }

    override suspend fun logNamePageOpen() {
        analytics.log("namePageOpen", null)
    }

    override suspend fun logBelowFiveStarNoAction() {
        analytics.log("belowFiveStarNoAction", null)
    }

    override suspend fun logQuoteScreenClose(
        unseenCount: Int,
        totalCount: Int,
        langCode: String,
        isPremium: Boolean
    ) {
        // Example: 3 unseen of 10 quotes, langCode "en", non-premium sends unseen_count=3,
        // total_count=10, lang_code="en", is_premium=0.
        analytics.log("quote_screen_close", mapOf(
            "unseen_count" to unseenCount.toLong(),
            "total_count" to totalCount.toLong(),
            "lang_code" to langCode,
            "is_premium" to (if (isPremium) 1L else 0L)
        ))
    }

    override suspend fun logQuoteChangeBgClick() {
        analytics.log("quote_change_bg_click", null)
    }

    override suspend fun logTagDialogOpen() {
        analytics.log("tagDialogOpen", null)
    }

    override suspend fun logFabClicked() {
        analytics.log("fabClicked", null)
    }

    override suspend fun logSearchOpen() {
        analytics.log("searchOpen", null)
    }

    override suspend fun logIntruderCardClick() {
        analytics.log("IntruderCardClick", null)
    }

    override suspend fun logQuizEnd() {
        analytics.log("quizEnd", null)
    }

    override suspend fun logDrawingScreenOpen() {
        analytics.log("drawingScreenOpen", null)
    }

    override suspend fun logExportClickOnMenu() {
        analytics.log("exportClickOnMenu", null)
    }

    override suspend fun logBackupClickOnMenu() {
        analytics.log("backupClickOnMenu", null)
    }

    override suspend fun logPrivacyPrefsOpen() {
        analytics.log("privacyPrefsOpen", null)
    }

    override suspend fun logSetButtonClick() {
        analytics.log("set_button_click", null)
    }

    override suspend fun logQuoteAlignmentChanged(align: com.prirelia.core.domain.enums.TextAlign) {
        // align.name is the enum constant's declared name, so renaming a TextAlign constant
        // changes the value recorded for this event.
        analytics.log("quote_alignment_changed", mapOf("alignment" to align.name))
    }

    override suspend fun logQuoteTextSizeChanged(size: com.prirelia.core.domain.enums.TextSize) {
        // As with alignment, the size goes out as the TextSize constant's name.
        analytics.log("quote_text_size_changed", mapOf("size" to size.name))
    }

    override suspend fun logNotificationSent() {
        // The "date" parameter holds currentTime()'s local "HH:mm" string, for example "21:07",
        // and has no day component.
        analytics.log("notification_sent", mapOf("date" to currentTime()))
    }

    override suspend fun logOnThisDayCardClick() {
        analytics.log("onThisDayCardClick", null)
    }

    override suspend fun logMoodClick() {
        analytics.log("moodClick", null)
    }

    override suspend fun logQuoteScreenView() {
        analytics.log("quote_screen_view", null)
    }

    override suspend fun logPremiumFragmentOpened() {
        analytics.log("premiumFragmentOpened", null)
    }

    override suspend fun logRestorePurchaseClicked() {
        analytics.log("restorePurchaseClicked", null)
    }

    override suspend fun logQuotePageSwiped(index: Int, isAdItem: Boolean, quoteId: String?) {
        // A mutable map is used so quote_id can be added conditionally. Example: index 2, isAdItem
        // false, quoteId null sends index=2 and is_ad_item=0, with no quote_id key.
        val params = mutableMapOf<String, Any>(
            "index" to index.toLong(),
            "is_ad_item" to (if (isAdItem) 1L else 0L)
        )
        if (quoteId != null) {
            params["quote_id"] = quoteId
        }
        analytics.log("quote_page_swiped", params)
    }

    override suspend fun logCoachMark(iconPack: String) {
        // The icon pack is part of the event name, so each pack forms its own event. For example,
        // iconPack "Dark" logs "CoachMark_Dark".
        analytics.log("CoachMark_$iconPack", null)
    }

    override suspend fun logTagClicked(tag: String) {
        // The tag travels under the key "theTag", not "tag".
        analytics.log("tagClicked", mapOf("theTag" to tag))
    }

    override suspend fun logDiaryExport(exportType: String) {
        analytics.log("diaryExport", mapOf("exportType" to exportType))
    }

    override suspend fun reportSkAdNetwork(skAdNetworkValue: SKAdNetworkValue) {
        // Nothing is sent to analytics here; the value goes only to PurchaseReports.
        PurchaseReports.validateSkAdNetwork(skAdNetworkValue)
    }

    override suspend fun logClaimedReward(rewardId: Int?) {
        // A null rewardId sends the event with no params at all, not with an empty map. For
        // example, rewardId 4 sends rewardId=4.
        analytics.log("reportClaimedReward", rewardId?.let { mapOf("rewardId" to it) })
    }

    override suspend fun logAttRequestUndetermined() {
        analytics.log("attRequestUndetermined", null)
    }

    override suspend fun logUpgradePremiumClicked(offerType: String) {
        analytics.log("upgradePremiumClicked", mapOf("offerType" to offerType))
    }

    override suspend fun logStartTrial(draft: EditorStateDraft) {
        // The detailed start_trial event is logged only when the platform is iOS. On every
        // platform, reportStartTrial below still runs.
        if (PlatformProvider.platform() == Platform.IOS) {
            analytics.log(
                name = "start_trial",
                params = mapOf(
                    "product_id" to draft.productId,
                    "currency" to run {
                        // Each run block first calls AnalyticsHelper.parameters with an Analytics
                        // just created by AnalyticsFactory. Only the block's last expression, the
                        // draft field, becomes the map value.
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.currency
                    },
                    "value" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        // The draft value is converted to Double before logging.
                        draft.value.toDouble()
                    },
                    "transaction_id" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        // A null transactionId is sent as an empty string, because the map holds
                        // non-null values.
                        draft.transactionId ?: ""
                    }
                )
            )
        }
        // Runs after the optional iOS event, whatever the platform.
        PurchaseReports.reportStartTrial(draft)
    }

    override suspend fun logPremiumPurchase(draft: EditorStateDraft) {
        // Same iOS-only pattern as logStartTrial. Here the product goes under "item_id" instead of
        // "product_id".
        if (PlatformProvider.platform() == Platform.IOS) {
            analytics.log(
                name = "premium_purchase",
                params = mapOf(
                    "currency" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.currency
                    },
                    "value" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.value.toDouble()
                    },
                    "item_id" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.productId
                    },
                    "transaction_id" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.transactionId ?: ""
                    }
                )
            )
        }
        // Reached on all platforms, after the iOS-only event above.
        PurchaseReports.reportPremiumPurchase(draft)
    }

    override suspend fun logSubscribe(draft: EditorStateDraft) {
        // The subscribe event carries the same four keys as start_trial: product_id, currency,
        // value and transaction_id.
        if (PlatformProvider.platform() == Platform.IOS) {
            analytics.log(
                name = "subscribe",
                params = mapOf(
                    "product_id" to draft.productId,
                    "currency" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.currency
                    },
                    "value" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.value.toDouble()
                    },
                    "transaction_id" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.transactionId ?: ""
                    }
                )
            )
        }
        // This same reportSubscription call also ends logTrialConverted.
        PurchaseReports.reportSubscription(draft)
    }

    override suspend fun logEntrySave(entryTime: String?) {
        // When entryTime is null, the event goes out with no params; otherwise it is the single
        // key entryTime.
        analytics.log("entrySave", entryTime?.let { mapOf("entryTime" to it) })
    }

    override suspend fun logQuoteFontChanged(fontId: Int, isPremiumUser: Boolean) {
        // Same shape as logQuoteBgChanged, with font_id in place of bg_id and the premium flag as
        // 1 or 0.
        analytics.log("quote_font_changed", mapOf(
            "font_id" to fontId.toLong(),
            "is_premium_user" to (if (isPremiumUser) 1L else 0L)
        ))
    }

    override suspend fun logSettingsClickOnMenu() {
        analytics.log("settingsClickOnMenu", null)
    }

    override suspend fun logDeleteSelected() {
        // The event name carries an "on" prefix that the method name lacks, so searching for
        // "deleteSelected" will not find this event's string.
        analytics.log("onDeleteSelected", null)
    }

    override suspend fun logDateFilterClicked() {
        // Like logDeleteSelected, the logged name has an "on" prefix that the method name does
        // not.
        analytics.log("onDateFilterClicked", null)
    }

    override suspend fun logQuizStart() {
        analytics.log("quizStart", null)
    }

    override suspend fun logTrialConverted(draft: EditorStateDraft) {
        // The iOS-only event is named trial_converted, while the report below is the subscription
        // one.
        if (PlatformProvider.platform() == Platform.IOS) {
            analytics.log(
                name = "trial_converted",
                params = mapOf(
                    "product_id" to draft.productId,
                    "currency" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.currency
                    },
                    "value" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.value.toDouble()
                    },
                    "transaction_id" to run {
                        AnalyticsHelper.parameters(AnalyticsFactory.create(AppContextHolder.appContext))
                        draft.transactionId ?: ""
                    }
                )
            )
        }
        // Goes through the same report path as logSubscribe.
        PurchaseReports.reportSubscription(draft)
    }

    override suspend fun logTagFilterClicked() {
        // The logged name is "onTagFilterClicked", with an "on" prefix.
        analytics.log("onTagFilterClicked", null)
    }

    override suspend fun logAgePageOpen() {
        analytics.log("agePageOpen", null)
    }

    override suspend fun logRestoreAtStart() {
        analytics.log("restore_at_start", null)
    }

    override suspend fun logIntruderCreated() {
        // The "Intruder" events start with an uppercase letter, unlike most event names here; the
        // backend receives the exact string.
        analytics.log("IntruderCreated", null)
    }

    override suspend fun logBuildUpDiaryEnd() {
        analytics.log("buildUpDiaryEnd", null)
    }

    override suspend fun logUserEnabledBioAuth() {
        analytics.log("userEnabledBioAuth", null)
    }

    override suspend fun logIntruderFragmentOpen() {
        analytics.log("IntruderFragmentOpen", null)
    }

    override suspend fun logAudioRecordDialogOpen() {
        analytics.log("audioRecordDialogOpen", null)
    }

    override suspend fun logPurchaseRestored() {
        analytics.log("purchaseRestored", null)
    }

    override suspend fun logPhotoChooseOpen() {
        analytics.log("photoChooseOpen", null)
    }

    override suspend fun logNotificationPermissionGranted() {
        analytics.log("notificationPermissionGranted", null)
    }

    override suspend fun logGuidedWritingOpen() {
        analytics.log("guidedWritingOpen", null)
    }

    override suspend fun logThemesClickOnMenu() {
        analytics.log("themesClickOnMenu", null)
    }

    override suspend fun logUserDisabledBioAuth() {
        analytics.log("userDisabledBioAuth", null)
    }

    override suspend fun logUserSetsPasscodeFirstTime() {
        analytics.log("userSetsPasscodeFirstTime", null)
    }

    override suspend fun logUserNavigateChangePass() {
        analytics.log("userNavigateChangePass", null)
    }

    override suspend fun logSaveDialogOnBackButton() {
        analytics.log("saveDialogOnBackButton", null)
    }

    override suspend fun logFreeTrialOfferClosed() {
        analytics.log("freeTrialOfferClosed", null)
    }

    override suspend fun logFiveStarRating() {
        analytics.log("fiveStarRating", null)
    }

    override suspend fun logRateZeroToFour() {
        analytics.log("rateZeroToFour", null)
    }

    override suspend fun logQuoteFormatClick() {
        analytics.log("quote_format_click", null)
    }

    override suspend fun logFiveStarNoAction() {
        analytics.log("fiveStarNoAction", null)
    }

    override suspend fun logWarningClicked(warning: String) {
        // The warning text is passed through as given, under the key "warning".
        analytics.log("warningClicked", mapOf("warning" to warning))
    }

    override suspend fun logSpecialOfferSeen() {
        analytics.log("specialOfferSeen", null)
    }

    override suspend fun logMotivationPageOpen() {
        analytics.log("motivationPageOpen", null)
    }

    override suspend fun logMenuButtonClicked() {
        analytics.log("menuButtonClicked", null)
    }

    override suspend fun logNotificationPermissionDenied() {
        analytics.log("notificationPermissionDenied", null)
    }

    override suspend fun logObNotificationPermAsked() {
        // The onboarding events use the "oB" prefix with a lowercase "o", so matching on the
        // method names' "Ob" casing will miss them.
        analytics.log("oBNotificationPermAsked", null)
    }

    override suspend fun logAttRequest() {
        analytics.log("attRequest", null)
    }

    override suspend fun logOtherThemesClicked() {
        analytics.log("otherThemesClicked", null)
    }

    override suspend fun logObSecondPageOpened() {
        analytics.log("oBSecondPageOpened", null)
    }

    override suspend fun logAttRequestDenied() {
        analytics.log("attRequestDenied", null)
    }

    override suspend fun logFreeTrialActivateClicked() {
        analytics.log("freeTrialActivateClicked", null)
    }

    override suspend fun logUserNavigateSetRecoveryQuestion() {
        analytics.log("userNavigateSetRecoveryQuestion", null)
    }

    override suspend fun logTimeClick() {
        analytics.log("timeClick", null)
    }

    override suspend fun logStickerButtonClick() {
        analytics.log("stickerButtonClick", null)
    }

    override suspend fun logObThirdPageOpened() {
        analytics.log("oBThirdPageOpened", null)
    }

    override suspend fun logAttRequestAllowed() {
        analytics.log("attRequestAllowed", null)
    }

    override suspend fun logBgScreenOpen() {
        analytics.log("bgScreenOpen", null)
    }

    override suspend fun logGenderPageOpen() {
        analytics.log("genderPageOpen", null)
    }

    override suspend fun logUserNavigateSetRecoveryMail() {
        analytics.log("userNavigateSetRecoveryMail", null)
    }

    override suspend fun logReadEntry() {
        analytics.log("readEntry", null)
    }

    override suspend fun logRestoreFailure() {
        // "RestoreFailure" and "RestoreSuccess" start with an uppercase letter, unlike
        // "purchaseRestored" and "restore_at_start".
        analytics.log("RestoreFailure", null)
    }

    override suspend fun logObFourthPageOpened() {
        analytics.log("oBFourthPageOpened", null)
    }

    override suspend fun logPurchaseNotFound() {
        analytics.log("purchaseNotFound", null)
    }

    override suspend fun logPremiumClickOnMenu() {
        analytics.log("premiumClickOnMenu", null)
    }

    override suspend fun logFiveStarActionClicked() {
        analytics.log("fiveStarActionClicked", null)
    }

    override suspend fun logRestoreSuccess() {
        analytics.log("RestoreSuccess", null)
    }

    override suspend fun logPurchaseSuccess() {
        analytics.log("purchaseSuccess", null)
    }

    override suspend fun logPrivacyClickOnMenu() {
        analytics.log("privacyClickOnMenu", null)
    }

    override suspend fun logAppOpenOverlap() {
        // The logged name is "AppOpenOverLap", with an uppercase L that the method name does not
        // have.
        analytics.log("AppOpenOverLap", null)
    }

    override suspend fun logBuildUpDiaryStart() {
        analytics.log("buildUpDiaryStart", null)
    }

    override suspend fun logFontFormatClick() {
        analytics.log("fontFormatClick", null)
    }

    override suspend fun logLaterClick() {
        analytics.log("later_click", null)
    }

    override suspend fun logQuoteNavigateToPremium() {
        analytics.log("quote_navigate_to_premium", null)
    }

    override suspend fun logObFifthPageOpened() {
        analytics.log("oBFifthPageOpened", null)
    }

    override suspend fun logStatsPageOpen() {
        analytics.log("statsPageOpen", null)
    }

    override suspend fun logPurchaseFail() {
        analytics.log("purchaseFail", null)
    }

    override suspend fun logUserNavigatedToAddBio() {
        analytics.log("userNavigatedToAddBio", null)
    }

    override suspend fun logQuoteShareClick() {
        analytics.log("quote_share_click", null)
    }

    override suspend fun logObFirstPageOpened() {
        analytics.log("oBFirstPageOpened", null)
    }

    override suspend fun logUpgradePremiumClickedFromSpecialOffer() {
        analytics.log("upgradePremiumClickedFromSpecialOffer", null)
    }

    override suspend fun logPremiumButtonAtHomeClicked() {
        // The logged name has an "on" prefix: "onPremiumButtonAtHomeClicked".
        analytics.log("onPremiumButtonAtHomeClicked", null)
    }

    override suspend fun logSkipButtonClicked() {
        analytics.log("skipButtonClicked", null)
    }

    override suspend fun logQuoteColorChanged(color: Int) {
        // toLong keeps the sign, so a color Int of -1 is sent as -1, not as an unsigned value.
        analytics.log("quote_color_changed", mapOf("color_int" to color.toLong()))
    }

    override suspend fun logAppStartup() {
        // Sent with no parameters, like logSessionStart below; the two are separate event names.
        analytics.log("appStartup", null)
    }

    override suspend fun logSessionStart() {
        analytics.log("sessionStart", null)
    }

    override suspend fun logRewardedDialog() {
        analytics.log("rewardedDialog", null)
    }

    override suspend fun logInterstitialDialog() {
        analytics.log("interstitialDialog", null)
    }

    override suspend fun logPaywallDialog() {
        analytics.log("paywallDialog", null)
    }

    override suspend fun logErrorDialog() {
        analytics.log("errorDialog", null)
    }

    override suspend fun logDeleteEntryDialog() {
        analytics.log("deleteEntryDialog", null)
    }

    override suspend fun logEditorOpened() {
        // logEditorOpened and logEditorClosed log separate events with no shared parameters, so
        // any pairing has to be done on the analytics side.
        analytics.log("editorOpened", null)
    }

    override suspend fun logEditorClosed() {
        analytics.log("editorClosed", null)
    }

    // Local time as zero-padded "HH:mm".
    @OptIn(ExperimentalTime::class)
    fun currentTime(): String {
        // The instant is converted with the device's current default time zone, so the same moment
        // can yield different strings on devices in different zones.
        val time = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        // Each part is left-padded to two digits. For example, hour 7 and minute 5 give "07:05",
        // and hour 23 and minute 45 give "23:45".
        return time.hour.toString().padStart(2, '0') + ":" + time.minute.toString().padStart(2, '0')
    }

    /**
     * Each cast assumes the event's app matches its Skipped subtype, such as BannerType.Poemy with
     * LanviTecContent.Poemy.Skipped. It must only be called on a Skipped event, as the branch in
     * logCrossPromoEvent ensures.
     */
    private fun LanviTecContent.skippedReason(): String {
        // This when has no else branch, so it must list every BannerType value. If the app and
        // subtype disagree, the cast throws ClassCastException.
        return when (app) {
            BannerType.Cyvenix -> (this as LanviTecContent.Cyvenix.Skipped).reason.name
            BannerType.Poemy -> (this as LanviTecContent.Poemy.Skipped).reason.name
            BannerType.ToDoList -> (this as LanviTecContent.ToDoList.Skipped).reason.name
        }
    }

    /**
     * createAnalytics is private to the companion, so only the lazy analytics delegate in this
     * class can use it.
     */
    companion object {
        /**
         * This lives in the companion so the lazy delegate has a factory that does not depend on
         * instance state. It uses the shared AppContextHolder.appContext.
         */
        private fun createAnalytics(): Analytics {
            return AnalyticsFactory.create(AppContextHolder.appContext)
        }
    }
}
