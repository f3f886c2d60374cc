/*
 * Provides two fixed composable callbacks. One has a body that draws nothing. The other draws a
 * back icon tinted with the theme's onPrimary color, followed by a "Back" ControlWord. As with the
 * tool callbacks, each static callback wraps a public Content method that forwards to a private
 * Body, and the singleton's getters return the static fields.
 */
package app.brabetor.ui;

import compat.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import compat.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import components.ControlWordKt;
import functions.BooleanPairCallback;

import res.IconResolver;
import resources.ToolbarIconsHolder;

import resources.PainterResourcesKt;

public final class EntryContentComposables {

    public static final EntryContentComposables instance = new EntryContentComposables();

    /**
     * Both callbacks are built once at class load, each with the same numeric key that its Body
     * passes to traceEventStart.
     */
    public static BooleanPairCallback emptyPlaceholder = ComposableLambdaKt.composableLambdaInstance(-1985417893, false, (BooleanPairCallback) (composer, changed) -> emptyPlaceholderContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback backIcon = ComposableLambdaKt.composableLambdaInstance(555363835, false, (BooleanPairCallback) (composer, changed) -> backIconContent((Composer) composer, (Integer) changed));

    public static Unit emptyPlaceholderContent(Composer composer, int changed) {
        return emptyPlaceholderBody(composer, changed);
    }

    public static Unit backIconContent(Composer composer, int changed) {
        return backIconBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit emptyPlaceholderBody(Composer composer, int changed) {
        // Nothing runs between trace start and trace end, so this callback emits no UI whether it
        // executes or skips.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1985417893, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$EntryContentKt.lambda$-1985417893.<anonymous> (EntryContent.kt:118)");
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit backIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(555363835, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$EntryContentKt.lambda$555363835.<anonymous> (EntryContent.kt:125)");
            }
            // Unlike the tool icons, the description is the literal "Back" rather than a resource
            // string. The tint is read from MaterialTheme's color scheme through IconKt.onPrimary,
            // so it follows the theme active at this point of composition.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.backDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), "Back", null, IconKt.onPrimary(MaterialTheme.INSTANCE.getColorScheme(composer, 0)), composer, 48, 4);
            // The caption repeats the literal, so changing the text means editing both this line
            // and the one above.
            ControlWordKt.ControlWord("Back", composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * The getters return the shared static fields, so each caller receives the same callback
     * object.
     */
    public final BooleanPairCallback getEmptyPlaceholder() {
        return emptyPlaceholder;
    }

    public final BooleanPairCallback getBackIcon() {
        return backIcon;
    }
}
