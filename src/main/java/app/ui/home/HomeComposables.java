/*
 * Builds two composable lambdas once in the static initializer, one for the calendar toolbar icon
 * and one for the premium icon. Each lambda casts its Function2 arguments to Composer and Integer
 * and hands them to a private render method. Both render methods follow one shape. Each asks the
 * composer whether to run, wraps the drawing in trace events while tracing is active, and draws
 * the icon from a painter resource with a label. It then calls ControlWord with that label, or it
 * skips the group.
 */
package app.ui.home;

import compat.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import components.ControlWordKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import res.IconResolver;
import resources.ToolbarIconsHolder;

import resources.PainterResourcesKt;

public final class HomeComposables {

    public static final HomeComposables instance;

    public static Function2 openCalendarIcon;

    public static Function2 openPremiumIcon;

    static {
        instance = new HomeComposables();
        // The key given here is the same one passed to traceEventStart in renderCalendarIcon, so
        // both refer to one group.
        openCalendarIcon = ComposableLambdaKt.composableLambdaInstance(
                -1736666213,
                false,
                (Function2) (composer, revision) -> renderCalendarIcon((Composer) composer, (Integer) revision)
        );
        openPremiumIcon = ComposableLambdaKt.composableLambdaInstance(
                1601466898 ,
                false ,
                (Function2) (composer, revision) -> renderPremiumIcon((Composer) composer, (Integer) revision)
        );
    }
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderCalendarIcon(Composer composer , int revision) {
        // shouldExecute gets whether the low two bits of revision differ from 2, plus the lowest
        // bit. For revision 2, 2 & 3 is 2, so the first argument is false and 2 & 1 is 0.
        if(composer.shouldExecute((revision & 3) != 2, revision & 1)){
            // Start and end trace calls sit behind the same check, so nothing is recorded while
            // tracing is off.
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(
                        -1736666213,
                        revision,
                        -1,
                        "com.prirelia.ui.screens.home.ComposableSingletons$HomeScreenKt.lambda$-1736666213.<anonymous> (HomeScreen.kt:645)"
                );
            }
            // Flags 48 and mask 12 are passed straight to Icon; the trailing 12
            // selects default arguments for the omitted modifier and tint.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.calendarIcon(ToolbarIconsHolder.Icons.INSTANCE) , composer , 0) , "Open calendar" , null , 0L , composer , 48 , 12);
            // ControlWord receives the same text used as the icon's content description.
            ControlWordKt.ControlWord("Open calendar" , composer , 6);
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the composer declines to run, skipping to the group end keeps what this group
            // composed before.
            composer.skipToGroupEnd();
        }
        // Returning Unit lets this method serve as the result of the Function2 lambda.
        return Unit.INSTANCE;
    }
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderPremiumIcon(Composer composer , int revision) {
        if(composer.shouldExecute((revision & 3) != 2, revision & 1)){
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventStart(
                        1601466898 ,
                        revision,
                        -1,
                        "com.prirelia.ui.screens.home.ComposableSingletons$HomeScreenKt.lambda$1601466898.<anonymous> (HomeScreen.kt:659)"
                );
            }
            // Same steps as the calendar icon, differing only in the resolved painter and the
            // label text.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.premiumIcon(ToolbarIconsHolder.Icons.INSTANCE) , composer , 0) , "Open premium" , null , 0L , composer , 48 , 12);
            ControlWordKt.ControlWord("Open premium" , composer , 6);
            if(ComposerKt.isTraceInProgress()){
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    /**
     * Returns the static field, so each call yields whichever lambda the field holds at that
     * moment.
     */
    public final Function2 getOpenCalendarIcon() {
        return openCalendarIcon;
    }
    public final Function2 getOpenPremiumIcon() {
        return openPremiumIcon;
    }
}
