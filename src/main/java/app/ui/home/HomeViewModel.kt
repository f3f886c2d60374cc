package app.ui.home

import android.content.Context
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lanvitec.LanviTecContent
import app.model.BannerType
import app.settings.store.EditorSettingsStore
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import prefs.AppPreferences
import theme.AppTheme

/**
 * Home: the entries newest first, the cross-promotion banner (an app dismissed for good, kept in the
 * preferences "lanvitec", is not offered again) and the theme chosen on the theme screen.
 */
class HomeViewModel(
    context: Context,
    repository: CyveNixRepository,
    private val preferences: AppPreferences,
    private val analytics: EditorSettingsStore,
) : ViewModel() {
    private val promoPreferences = context.getSharedPreferences("lanvitec", Context.MODE_PRIVATE)
    /**
     * getStringSet can return null. The set read here is only ever replaced, never changed in
     * place.
     */
    private val dismissed = MutableStateFlow(promoPreferences.getStringSet("dismissed", emptySet()).orEmpty())

    /** Null until the entries are loaded. */
    val entries: StateFlow<List<EntryDM>?> =
        repository.getAllEntries().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** The other app the banner promotes: the first one not dismissed for good (this app is never promoted). */
    val banner: StateFlow<BannerType?> = dismissed
        .map { gone -> BannerType.entries.firstOrNull { it != BannerType.Cyvenix && it.name !in gone } }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    fun onBannerClick(app: BannerType) {
        // Each logged event carries the home screen destination.
        val ctx = HomeScreenDefaults.getHomeScreenDestination()
        analytics.logCrossPromoEvent(
            when (app) {
                BannerType.Cyvenix -> LanviTecContent.Cyvenix.Click(ctx)
                BannerType.ToDoList -> LanviTecContent.ToDoList.Click(ctx)
                BannerType.Poemy -> LanviTecContent.Poemy.Click(ctx)
            }
        )
    }

    fun onBannerDismissForever(app: BannerType) {
        val ctx = HomeScreenDefaults.getHomeScreenDestination()
        analytics.logCrossPromoEvent(
            when (app) {
                BannerType.Cyvenix -> LanviTecContent.Cyvenix.DismissForever(ctx)
                BannerType.ToDoList -> LanviTecContent.ToDoList.DismissForever(ctx)
                BannerType.Poemy -> LanviTecContent.Poemy.DismissForever(ctx)
            }
        )
        // The flow is updated first, so the banner moves on to the next app at once, and then the
        // set is persisted. Dismissing twice adds nothing, since it is a set.
        dismissed.value = dismissed.value + app.name
        promoPreferences.edit { putStringSet("dismissed", dismissed.value) }
    }

    /** The theme handed back by the theme screen, by its id ([AppTheme.id]). */
    fun changeTheme(themeId: Int) {
        // An unknown id changes nothing and logs nothing.
        val theme = AppTheme.byId(themeId) ?: return
        preferences.appTheme = theme
        viewModelScope.launch { analytics.logThemeChanged(themeId) }
    }
}
