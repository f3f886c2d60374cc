package app.lanvitec

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.model.BannerType
import app.settings.store.EditorSettingsStore
import org.koin.compose.koinInject

/** The maker's other apps, in the order their banners are offered here. */
val promotedApps = listOf(BannerType.ToDoList, BannerType.Poemy)

/**
 * The cross-promotion banner at a placement: the first promoted app not dismissed forever, or
 * nothing once all are. Its button opens the app in the store and its close icon dismisses it
 * forever; both are logged as LanviTec events with the placement's [context].
 */
@Composable
fun LanviTecPromo(context: LanviTecContext, modifier: Modifier = Modifier, isDark: Boolean = false) {
    val store = koinInject<LanviTecStore>()
    val analytics = koinInject<EditorSettingsStore>()
    val uriHandler = LocalUriHandler.current
    // Collected as state, so a dismissal recomposes and the next app takes the banner's place.
    val dismissed by store.dismissed.collectAsState()
    // Returning here shows no banner at all once every promoted app is dismissed.
    val app = promotedApps.firstOrNull { it !in dismissed } ?: return
    val ctx = context.copy(priorityIndex = promotedApps.indexOf(app))
    LanviTecBanner(
        app = app,
        modifier = modifier,
        isDark = isDark,
        onCta = {
            analytics.logCrossPromoEvent(clickEvent(app, ctx))
            uriHandler.openUri("https://play.google.com/store/search?q=" + app.name)
        },
        onDismissForever = {
            store.dismissForever(app)
            analytics.logCrossPromoEvent(dismissForeverEvent(app, ctx))
        },
    )
}

/**
 * Exhaustive over BannerType, so a new type must be added here and in dismissForeverEvent.
 */
fun clickEvent(app: BannerType, ctx: LanviTecContext): LanviTecContent = when (app) {
    BannerType.Cyvenix -> LanviTecContent.Cyvenix.Click(ctx)
    BannerType.ToDoList -> LanviTecContent.ToDoList.Click(ctx)
    BannerType.Poemy -> LanviTecContent.Poemy.Click(ctx)
}

fun dismissForeverEvent(app: BannerType, ctx: LanviTecContext): LanviTecContent = when (app) {
    BannerType.Cyvenix -> LanviTecContent.Cyvenix.DismissForever(ctx)
    BannerType.ToDoList -> LanviTecContent.ToDoList.DismissForever(ctx)
    BannerType.Poemy -> LanviTecContent.Poemy.DismissForever(ctx)
}
