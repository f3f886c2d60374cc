/*
 * Holds two composable lambdas as static singletons, so the same instances are reused each time
 * they are read: one emits nothing and one draws an icon. Each Function2 wrapper casts its
 * arguments to a Composer and the changed bitmask. It then forwards through a public static bridge
 * to a private composable body. Both bodies run their work only when shouldExecute allows it and
 * otherwise skip to the group end. The work is wrapped in trace events keyed by the same integer
 * passed to composableLambdaInstance.
 */
package app.ui.entryread;

import compat.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import resources.PainterResourcesKt;

import resources.ToolbarIconsHolder;
import res.IconResolver;

public final class EntryReadComposableSingletons {
    public static final EntryReadComposableSingletons INSTANCE = new EntryReadComposableSingletons();
    /**
     * The integer key identifies this lambda's group, and renderEmptyContent reuses it in
     * traceEventStart, so the two must stay equal.
     */
    public static Function2 emptyContentLambda = ComposableLambdaKt.composableLambdaInstance(1370380661, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return EntryReadComposableSingletons.renderEmpty((Composer) composer, ((Integer) changed).intValue());
        }
    });
    /**
     * Keyed separately from the empty lambda, and renderIconContent repeats this key when tracing.
     */
    public static Function2 iconLambda = ComposableLambdaKt.composableLambdaInstance(482510037, false, new Function2() {
        @Override
        public final Object invoke(Object composer, Object changed) {
            return EntryReadComposableSingletons.renderIcon((Composer) composer, ((Integer) changed).intValue());
        }
    });

    public final Function2 getEmptyContentLambda() {
        return emptyContentLambda;
    }

    public final Function2 getIconLambda() {
        return iconLambda;
    }

    public static Unit renderEmpty(Composer $composer, int $changed) {
        return renderEmptyContent($composer, $changed);
    }

    public static Unit renderIcon(Composer $composer, int $changed) {
        return renderIconContent($composer, $changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderEmptyContent(Composer composer, int changed) {
        // (changed & 3) != 2 means the caller's changed bits do not rule out recomposition; otherwise
        // the group is skipped.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1370380661, changed, -1, "com.prirelia.editor.ui.entryRead.entryReadItem.ComposableSingletons$EntryReadItemKt.lambda$1370380661.<anonymous> (EntryReadItem.kt:89)");
            }
            // Nothing is emitted between the trace calls, so this lambda contributes an empty
            // group.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps whatever the group emitted earlier and moves the composer past it
            // without running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderIconContent(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(482510037, changed, -1, "com.prirelia.editor.ui.entryRead.entryReadItem.ComposableSingletons$EntryReadItemKt.lambda$482510037.<anonymous> (EntryReadItem.kt:94)");
            }
            // Looks up the toolbar icon resource through IconResolver and loads it as a Painter in
            // this composition.
            Painter painter = PainterResourcesKt.painterResource(IconResolver.getIcon(ToolbarIconsHolder.Icon.INSTANCE), composer, 0);
            IconKt.Icon_ww6aTOc_3(painter, "", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
