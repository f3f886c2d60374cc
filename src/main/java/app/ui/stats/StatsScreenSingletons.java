/*
 * Holds nine shared composable lambdas, each of which calls BlockWrapper with a fixed label and a
 * fixed number. Each static field wraps a private lambda method through composableLambdaInstance
 * with an integer key, and that method passes the same key to traceEventStart. Every method
 * follows one pattern: ask the composer whether to run, trace only while a trace is in progress,
 * call BlockWrapper, and close the trace; otherwise it skips to the group end. The getters return
 * the static fields, so callers going through INSTANCE and callers reading the fields get the same
 * lambda objects.
 */
package app.ui.stats;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatsScreenSingletons {
    /**
     * This is the only instance and is used to reach the getters; the lambdas are static, so the
     * instance carries no state of its own.
     */
    public static final StatsScreenSingletons INSTANCE = new StatsScreenSingletons();
    /**
     * Each key here equals the key its method passes to traceEventStart, for example 656787640 for
     * headerStatsCard, so change both together; false is the tracked flag.
     */
    public static Function2 headerStatsCard = ComposableLambdaKt.composableLambdaInstance(656787640, false, (Function2) (composer, changed) -> headerStatsCard$lambda$0((Composer) composer, (Integer) changed));
    public static Function2 nativeAd = ComposableLambdaKt.composableLambdaInstance(88815417, false, (Function2) (composer, changed) -> nativeAd$lambda$1((Composer) composer, (Integer) changed));
    public static Function2 guidedWriting = ComposableLambdaKt.composableLambdaInstance(-479156806, false, (Function2) (composer, changed) -> guidedWriting$lambda$2((Composer) composer, (Integer) changed));
    public static Function2 barChart = ComposableLambdaKt.composableLambdaInstance(-1047129029, false, (Function2) (composer, changed) -> barChart$lambda$3((Composer) composer, (Integer) changed));
    /**
     * The casts turn the Function2 parameters into Composer and Integer, and the Integer unboxes
     * into the int $changed.
     */
    public static Function2 pieChart = ComposableLambdaKt.composableLambdaInstance(-1615101252, false, (Function2) (composer, changed) -> pieChart$lambda$4((Composer) composer, (Integer) changed));
    public static Function2 lineChartFullSpan = ComposableLambdaKt.composableLambdaInstance(2111893821, false, (Function2) (composer, changed) -> lineChartFullSpan$lambda$5((Composer) composer, (Integer) changed));
    public static Function2 weeklyBar = ComposableLambdaKt.composableLambdaInstance(1543921598, false, (Function2) (composer, changed) -> weeklyBar$lambda$6((Composer) composer, (Integer) changed));
    public static Function2 achievements = ComposableLambdaKt.composableLambdaInstance(975949375, false, (Function2) (composer, changed) -> achievements$lambda$7((Composer) composer, (Integer) changed));
    public static Function2 dailyStatsFullSpan = ComposableLambdaKt.composableLambdaInstance(407977152, false, (Function2) (composer, changed) -> dailyStatsFullSpan$lambda$8((Composer) composer, (Integer) changed));

    /**
     * Renders the headerStatsCard block: when the composer allows it, it calls BlockWrapper with
     * label Header / StatsCard and 120, tracing under key 656787640.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit headerStatsCard$lambda$0(Composer $composer, int $changed) {
        // shouldExecute receives whether the low two bits of $changed differ from 2, plus bit 0;
        // with $changed = 2 both are false, and with $changed = 3 both are true.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // Both trace calls check isTraceInProgress, so no trace work is done while tracing is
            // off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(656787640, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$656787640.<anonymous> (StatsScreen.kt:347)");
            }
            // The number 120 is shared with guidedWriting; the other blocks pass 200, 220 or 260.
            StatsScreenKt.BlockWrapper("Header / StatsCard", 120, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When shouldExecute returns false, skipToGroupEnd lets the composer keep the earlier
            // content instead of calling BlockWrapper again.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Native Ad and 200, a number it shares with achievements; its trace
     * key is 88815417.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit nativeAd$lambda$1(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(88815417, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$88815417.<anonymous> (StatsScreen.kt:348)");
            }
            StatsScreenKt.BlockWrapper("Native Ad", 200, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Guided Writing and 120, matching headerStatsCard; its trace key is
     * -479156806.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit guidedWriting$lambda$2(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-479156806, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$-479156806.<anonymous> (StatsScreen.kt:349)");
            }
            StatsScreenKt.BlockWrapper("Guided Writing", 120, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Bar Chart and 220, a number it shares with pieChart and weeklyBar;
     * its trace key is -1047129029.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit barChart$lambda$3(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1047129029, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$-1047129029.<anonymous> (StatsScreen.kt:350)");
            }
            StatsScreenKt.BlockWrapper("Bar Chart", 220, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Pie Chart and 220; its trace key is -1615101252.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit pieChart$lambda$4(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1615101252, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$-1615101252.<anonymous> (StatsScreen.kt:351)");
            }
            StatsScreenKt.BlockWrapper("Pie Chart", 220, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Line Chart (Full Span) and 260, which only the other Full Span block
     * also uses; its trace key is 2111893821.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lineChartFullSpan$lambda$5(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2111893821, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$2111893821.<anonymous> (StatsScreen.kt:352)");
            }
            StatsScreenKt.BlockWrapper("Line Chart (Full Span)", 260, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Weekly Bar and 220; its trace key is 1543921598.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit weeklyBar$lambda$6(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1543921598, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$1543921598.<anonymous> (StatsScreen.kt:353)");
            }
            StatsScreenKt.BlockWrapper("Weekly Bar", 220, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Achievements and 200; its trace key is 975949375.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit achievements$lambda$7(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(975949375, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$975949375.<anonymous> (StatsScreen.kt:354)");
            }
            StatsScreenKt.BlockWrapper("Achievements", 200, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same pattern with label Daily Stats (Full Span) and 260; its trace key is 407977152.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dailyStatsFullSpan$lambda$8(Composer $composer, int $changed) {
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(407977152, $changed, -1, "com.prirelia.ui.screens.stats.ComposableSingletons$StatsScreenKt.lambda$407977152.<anonymous> (StatsScreen.kt:355)");
            }
            StatsScreenKt.BlockWrapper("Daily Stats (Full Span)", 260, $composer, 54, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Each getter reads its static field at call time, and the fields are public and not final, so
     * a value assigned to the field elsewhere is what the getter returns.
     */
    public final Function2 getHeaderStatsCard() {
        return headerStatsCard;
    }

    public final Function2 getNativeAd() {
        return nativeAd;
    }

    public final Function2 getGuidedWriting() {
        return guidedWriting;
    }

    public final Function2 getBarChart() {
        return barChart;
    }

    public final Function2 getPieChart() {
        return pieChart;
    }

    public final Function2 getLineChartFullSpan() {
        return lineChartFullSpan;
    }

    public final Function2 getWeeklyBar() {
        return weeklyBar;
    }

    public final Function2 getAchievements() {
        return achievements;
    }

    /**
     * Returns the lambda keyed 407977152, whose method renders Daily Stats (Full Span) with 260.
     */
    public final Function2 getDailyStatsFullSpan() {
        return dailyStatsFullSpan;
    }
}
