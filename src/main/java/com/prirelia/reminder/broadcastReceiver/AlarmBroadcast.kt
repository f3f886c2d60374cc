/*
 * A broadcast receiver whose work runs on the application's coroutine scope. goAsync keeps the
 * broadcast open until the pending result is finished, and any exception is recorded to
 * Crashlytics. The notification helpers build through the shared builder with a channel id and
 * title. Each then posts under a fixed id, so a later alarm of the same kind replaces a
 * notification still showing. handleReceiveFor reschedules from the current reminder settings in a
 * finally block, so the next alarm is set even when posting fails. Dependencies are resolved from
 * Koin lazily, on first use.
 */
package com.prirelia.reminder.broadcastReceiver

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.locale.LanguageSupport
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.prirelia.CyveNixApp
import com.prirelia.core.domain.repository.CyveNixRepository
import common.R
import data.AudioInfoRepository
import data.ReminderRepository
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.koin.java.KoinJavaComponent
import quote.Quote
import quotedata.QuoteRepository
import reminder.ReminderScheduler
import resources.Res
import resources.day_planner_notification_text
import resources.day_planner_notification_title
import resources.day_planner_notification_title_friend
import resources.quote_notification_text
import resources.quote_notification_title
import resources.quote_notification_title_friend
import resources.reminder_default_phrase
import resources.reminder_notification_title
import resources.reminder_notification_title_friend
import resources.reminder_private_text
import search.NoteSearch
import util.PendingIntentFactory
import utils.launchAsync

/**
 * The reminder alarms (ReminderScheduler): THE_REMINDER posts the diary reminder with the stored
 * phrase, MORNING the day planner, QUOTE a quote of the app's language, each while its setting is
 * on (handleBroadcast); then the next alarm is set.
 */
class AlarmBroadcast : BroadcastReceiver() {
    /**
     * Read by showQuoteFor for the preferences' launch target, and exposed through getSettingsFor.
     */
    private val settings by KoinJavaComponent.inject<NoteSearch>(NoteSearch::class.java)
    private val reminderRepository by KoinJavaComponent.inject<ReminderRepository>(ReminderRepository::class.java)
    private val repository by KoinJavaComponent.inject<CyveNixRepository>(CyveNixRepository::class.java)
    private val quoteRepository by KoinJavaComponent.inject<QuoteRepository>(QuoteRepository::class.java)
    private val scheduler by KoinJavaComponent.inject<ReminderScheduler>(ReminderScheduler::class.java)

    /**
     * goAsync lets the work outlive onReceive's return. The pending result must be finished once,
     * which the finally below guarantees.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val pendingResult = goAsync()
        // The application context must be a CyveNixApp. Otherwise this cast throws before the try
        // is entered.
        launchAsync((context.applicationContext as CyveNixApp).applicationScope) {
            try {
                receiveAction(context, intent)
            } catch (e: Exception) {
                Firebase.crashlytics.recordException(e)
            } finally {
                pendingResult.finish()
            }
        }
    }

    /**
     * coroutineScope waits for every child coroutine that handleBroadcast launches, so they finish
     * or fail before the finally reschedules.
     */
    suspend fun handleReceiveFor(context: Context, intent: Intent) {
        try {
            coroutineScope { handleBroadcast(intent, context, this@AlarmBroadcast) }
        } finally {
            // The alarm that fired is spent: the next one is set from the settings as they are now.
            scheduler.update(reminderRepository.settings().first())
        }
    }

    /**
     * These accessors return the lazily injected dependencies; the first call resolves each one
     * from Koin.
     */
    fun getSettingsFor(): NoteSearch = settings

    fun getReminderRepositoryFor(): ReminderRepository = reminderRepository

    fun getCyveNixRepositoryFor(): CyveNixRepository = repository

    /**
     * This is the small icon for the notifications here, and showQuoteFor uses it directly.
     */
    fun getImageResIdFor(context: Context): Int = R.drawable.notification_icon

    /** The channel's id is its name. */
    fun createChannelFor(name: String, context: Context) {
        // Notification channels exist only from API 26 (O). On older versions NotificationCompat
        // ignores the channel id, so there is nothing to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The name serves as both id and label. Calling this again with the same name refers to
        // the same channel instead of adding a second one.
        notificationManager.createNotificationChannel(NotificationChannel(name, name, NotificationManager.IMPORTANCE_DEFAULT))
    }

    /** The diary reminder; with the first option (private) on, the lock screen shows it without the phrase. */
    suspend fun showDiaryFor(
        context: Context,
        pendingIntent: PendingIntent,
        resId: Int,
        settings: AudioInfoRepository,
        userName: String?,
    ) {
        val title = title(userName, Res.string.reminder_notification_title, Res.string.reminder_notification_title_friend)
        // A blank stored phrase, such as "  ", falls back to the default phrase.
        val phrase = settings.reminderPhrase.ifBlank { getString(Res.string.reminder_default_phrase) }
        val builder = builder(context, "Diary Notification Channel", pendingIntent, resId, title, phrase)
        // The public version is a second notification with the same title but the private text. A
        // secure lock screen shows it in place of the full one.
        if (settings.isFirstOptionEnabled) {
            builder.setVisibility(NotificationCompat.VISIBILITY_PRIVATE).setPublicVersion(
                builder(context, "Diary Notification Channel", pendingIntent, resId, title, getString(Res.string.reminder_private_text)).build(),
            )
        } else {
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
        NotificationManagerCompat.from(context).notify(DIARY_ID, builder.build())
    }

    /**
     * Sets no visibility, so the platform's default lock-screen handling applies to the day
     * planner.
     */
    suspend fun showDayPlannerFor(context: Context, pendingIntent: PendingIntent, resId: Int, userName: String?) {
        val title = title(userName, Res.string.day_planner_notification_title, Res.string.day_planner_notification_title_friend)
        val builder = builder(
            context, "Day Planner Notification Channel", pendingIntent, resId, title,
            getString(Res.string.day_planner_notification_text),
        )
        NotificationManagerCompat.from(context).notify(DAY_PLANNER_ID, builder.build())
    }

    /** A quote of the app's language not shown before (once all were, any of them), while quote notifications are on. */
    suspend fun showQuoteFor(context: Context, userName: String?) {
        // Returns before any lookup when quote notifications are off. Only the flow's current
        // value is read, through first.
        if (!quoteRepository.isQuoteEnabled().first()) return
        val quotes = quoteRepository.quotesFor(LanguageSupport.getCurrentLanguage()).first()
        // Takes the first unseen quote in list order and, once every quote is seen, a random one.
        // An empty list for the language posts nothing.
        val quote = quotes.firstOrNull { !it.isSeen } ?: quotes.randomOrNull() ?: return
        val title = title(userName, Res.string.quote_notification_title, Res.string.quote_notification_title_friend)
        // Unlike the other two notifications, this content intent is built here from the stored
        // launch target instead of being passed in.
        val pendingIntent = PendingIntentFactory.createPendingIntent(context, settings.preferencesFlow().first().launchTarget)
        val builder = builder(
            context, "Diary Quotes Notification Channel", pendingIntent, getImageResIdFor(context), title,
            getString(Res.string.quote_notification_text, quote.text, quote.author),
        )
        NotificationManagerCompat.from(context).notify(QUOTE_ID, builder.build())
        // The quote is marked seen only after notify returns. If a step before that throws, the
        // quote stays unseen for the next alarm.
        quoteRepository.markSeen(quote)
    }

    /** Loads the shipped quotes of the app's language the quote table lacks. */
    suspend fun fetchQuotesFor() {
        // Only quotes whose langCode equals the current language are handed to load; quotes of
        // other languages are left out.
        quoteRepository.load(Quote.all().filter { it.langCode == LanguageSupport.getCurrentLanguage() })
    }

    /**
     * A null or blank name selects the friend variant with no argument; otherwise the name is
     * formatted into the named string.
     */
    private suspend fun title(userName: String?, named: StringResource, friend: StringResource): String =
        if (userName.isNullOrBlank()) getString(friend) else getString(named, userName)

    /**
     * Used by all three notifications. The text goes to both the collapsed line and BigTextStyle
     * so long text can expand, and auto-cancel removes the notification when it is tapped.
     */
    private fun builder(
        context: Context,
        channelId: String,
        pendingIntent: PendingIntent,
        resId: Int,
        title: String,
        text: String,
    ) = NotificationCompat.Builder(context, channelId)
        .setSmallIcon(resId)
        .setContentTitle(title)
        .setContentText(text)
        .setStyle(NotificationCompat.BigTextStyle().bigText(text))
        .setContentIntent(pendingIntent)
        .setAutoCancel(true)

    /**
     * Each kind has its own fixed id, so each kind has at most one notification showing and
     * different kinds never replace one another.
     */
    private companion object {
        const val DIARY_ID = 6020
        const val DAY_PLANNER_ID = 6021
        const val QUOTE_ID = 6022
    }
}
