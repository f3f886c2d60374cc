package com.prirelia.navigation

import kotlinx.serialization.Serializable

// The type-safe routes of the nav graphs, one type a name. The hosts use four vocabularies
// (TabletNavGraph.kt: *SubRoute; HomeNavGraph.kt and the root: plain names; the onboarding
// host: *OB; the editor builder: *Nav).

// ---- TabletNavGraph.kt ----
@Serializable object OverviewSubRoute
@Serializable object PlanListSubRoute
@Serializable object CalendarSubRoute
@Serializable object QuotesSubRoute
@Serializable object StatsSubRoute
@Serializable object NotesSubRoute
@Serializable object SettingsSubRoute
@Serializable object IntrudersSubRoute
@Serializable object OnThisDaySubRoute
@Serializable object BackupRestoreSubRoute
@Serializable object ExportSubRoute
@Serializable object GuidedWritingSubRoute
@Serializable object AchievementsSubRoute
@Serializable object ThemeSubRoute
@Serializable object AchievementsListSubroute
@Serializable object EditorDefaultsPageSubroute
@Serializable object DefaultFontsSubroute
@Serializable object ReminderSubroute
@Serializable object TagsSubroute
@Serializable object SetPasswordSubroute
@Serializable object QuoteNotificationTimesSubroute
@Serializable object EditorSubRoute
@Serializable object MoodSetup2Route
@Serializable object PremiumScreenRouteClass
@Serializable object PremiumOfferRouteClass
@Serializable object EditorSetupSubroute
@Serializable object Premium2Routes
/**
 * A data class, so two routes with the same entryId compare equal.
 */
@Serializable data class EntryReadSubroute(val entryId: Int)

// ---- HomeNavGraph.kt (and the root host) ----
@Serializable object HomeNavigation
@Serializable object Home
@Serializable object Theme
@Serializable object PrivacyPrefs
@Serializable object Intruders
@Serializable object BackUpRestore
@Serializable object Export
@Serializable object SettingsNavigation
@Serializable object Settings
@Serializable object DefaultFonts
@Serializable object DefaultBackgrounds
@Serializable object DefaultMoodSet
@Serializable object Quotes
@Serializable object Search
@Serializable object Calendar
@Serializable object Stats
@Serializable object GuidedWriting
@Serializable object OnThisDay
@Serializable object TagManagement
@Serializable object Reminder
@Serializable object EditorDefaults
@Serializable object Welcome
/**
 * A class with no properties, not an object, so every navigation builds a new instance.
 */
@Serializable class Achievement
@Serializable data class EntryRead(val id: Int)
/**
 * A plain class, so equality is by reference; the IntArray is carried as a route argument along
 * with entryId.
 */
@Serializable class EntryTagEdit(val entryId: Int, val ids: IntArray)

/**
 * The editor graph: an existing entry by id (-1: a new one), or a new entry on a date, or one that
 * starts with a guided-writing prompt (its id; -1: none).
 */
@Serializable data class EditorNav(val entryId: Int = -1, val date: String? = null, val guidedWritingId: Int = -1)

/** The premium graph; fromOb tells that it was opened from the onboarding. */
@Serializable data class PremiumNavigation(val fromOb: Boolean)

/** The passcode screen, in a passcode.PasscodeMode (by its code). */
@Serializable data class Passcode(val mode: Int, val canNavigateUp: Boolean)

// ---- the quiz and onboarding ----
@Serializable object QuizOb
@Serializable object WelcomeOB
@Serializable object PasscodOnBoarding
@Serializable object Name
@Serializable object Age
@Serializable object Gender
@Serializable object Motivation
@Serializable object ATTPermissionScreen
@Serializable object BuildUpDiary
@Serializable object ClassicalOnBoarding
@Serializable object SetPassCodeOnBoarding
/**
 * A class rather than an object, so it is used as Premium(), as the premium graph's start
 * destination does.
 */
@Serializable class Premium
@Serializable data class StartFreeTrial(val fromOb: Boolean = false)
@Serializable object PrePermission

// ---- the editor and media ----
@Serializable object EntryPreview
/**
 * A class, used as EntryWriting() for the editor graph's start destination.
 */
@Serializable class EntryWriting
@Serializable object Drawing
@Serializable object AudioRecord
/** A viewer: [absPath] is a file, or the MediaHost whose media it pages through from [index]. */
@Serializable data class VideoScreen(val absPath: String, val index: Int = 0)
/**
 * absPath has no default and must always be given; index starts at 0.
 */
@Serializable data class ImageScreen(val absPath: String, val index: Int = 0)
@Serializable object BackgroundsNav
@Serializable object MoodSetNav
@Serializable object SearchNav
@Serializable object ImageViewNav
@Serializable object VideoNav
@Serializable object EntryWritingNav
@Serializable object DrawingSettingsNav

/** The editor builder's name for the entry preview: the same destination. */
typealias EntryPreviewNav = EntryPreview

/** A string route (not a type-safe one): the media preview, its arguments appended as a query. */
object MediaPreviewNavigation {
    /**
     * The same name starts both the registered route and every appended route, so the two must
     * stay equal for navigation to match.
     */
    private const val name = "MediaPreviewNavigation"

    /** The pattern the destination is registered under. */
    val route = "$name?$doesContainVideoNavArg={$doesContainVideoNavArg}&$sourceUriNavArg={$sourceUriNavArg}"

    /**
     * Each value is turned into a string and passed through Uri.encode, so characters such as '&',
     * '=' or a space cannot break the query. Example: NavArgument("sourceUri", "a b&c") gives
     * "MediaPreviewNavigation?sourceUri=a%20b%26c". Keys are not encoded. An empty array still
     * yields the "?" prefix: "MediaPreviewNavigation?".
     */
    fun appendArgs(args: Array<NavArgument>): String =
        name + args.joinToString("&", prefix = "?") { "${it.key}=${android.net.Uri.encode(it.value.toString())}" }
}

/** One argument of a string route. */
class NavArgument(val key: String, val value: Any)

/**
 * These keys must match the placeholders in MediaPreviewNavigation.route and the keys given to
 * appendArgs; a different spelling leaves the argument unmatched.
 */
const val doesContainVideoNavArg = "doesContainVideo"
const val sourceUriNavArg = "sourceUri"
