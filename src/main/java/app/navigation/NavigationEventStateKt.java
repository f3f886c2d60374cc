/*
 * Keeps one NavigationEventState across recompositions and refreshes its current, back and forward
 * infos. The state is built only from the first arguments seen. A second remembered slot holds an
 * update lambda that is rebuilt whenever an input changes, and SideEffect runs it after
 * composition, so later argument values reach the state only through that lambda.
 */
package app.navigation;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.navigationevent.NavigationEventInfo;
import androidx.navigationevent.compose.NavigationEventState;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public abstract class NavigationEventStateKt {
    // Applies the latest current, back and forward infos to the remembered state.
    public static final Unit rememberNavigationEventState$lambda$0(NavigationEventState state, NavigationEventInfo currentInfo, List backInfo, List forwardInfo) {
        state.setCurrentInfo$navigationevent_compose(currentInfo);
        state.setBackInfo$navigationevent_compose(backInfo);
        state.setForwardInfo$navigationevent_compose(forwardInfo);
        return Unit.INSTANCE;
    }

    @Composable
    public static final <T extends NavigationEventInfo> NavigationEventState<T> rememberNavigationEventState(T currentInfo, List<? extends T> backInfo, List<? extends T> forwardInfo, Composer $composer, int $changed, int $default) {
        Object rememberedState;
        // Bits of $default mark omitted arguments, bit 2 for backInfo and bit 4 for forwardInfo;
        // with $default = 6 both become empty lists, and currentInfo has no default.
        if (($default & 2) != 0) {
            backInfo = CollectionsKt.emptyList();
        }
        if (($default & 4) != 0) {
            forwardInfo = CollectionsKt.emptyList();
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(116613162, $changed, -1, "androidx.navigationevent.compose.rememberNavigationEventState (RememberNavigationEventState.kt:44)");
        }
        // The two rememberedValue reads must keep this order, the state first and the update
        // lambda second, since each read takes the next remembered slot.
        Object cachedState = $composer.rememberedValue();
        if (cachedState == Composer.Companion.getEmpty()) {
            NavigationEventState navigationEventState = new NavigationEventState(currentInfo, backInfo, forwardInfo);
            $composer.updateRememberedValue(navigationEventState);
            rememberedState = navigationEventState;
        } else {
            rememberedState = cachedState;
        }
        NavigationEventState state = (NavigationEventState) rememberedState;
        // True when currentInfo, backInfo or forwardInfo changed since the last composition.
        boolean invalid = ((($changed & 14) ^ 6) > 4 && $composer.changedInstance(currentInfo) || ($changed & 6) == 4) | $composer.changedInstance(backInfo) | $composer.changedInstance(forwardInfo);
        // With $changed = 4 the currentInfo check is skipped and invalid is true; with $changed =
        // 0 changedInstance decides. The bitwise | makes both list checks run on every pass.
        Object cachedEffect = $composer.rememberedValue();
        if (invalid || cachedEffect == Composer.Companion.getEmpty()) {
            // Copies are needed because backInfo and forwardInfo may be reassigned above, and a
            // Java lambda can capture only effectively final locals.
            List<? extends T> currentBackInfo = backInfo;
            List<? extends T> currentForwardInfo = forwardInfo;
            Object effect = (Function0) () -> rememberNavigationEventState$lambda$0(state, currentInfo, currentBackInfo, currentForwardInfo);
            $composer.updateRememberedValue(effect);
            cachedEffect = effect;
        }
        EffectsKt.SideEffect((Function0) cachedEffect, $composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return state;
    }
}
