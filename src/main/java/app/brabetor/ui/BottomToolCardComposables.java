/*
 * Holds seven fixed composable callbacks, each of which draws one icon followed by a ControlWord
 * that shows the same text as the icon's description. Each static callback is built once, when the
 * class loads, around a public Content method. That method forwards to a private Body that does
 * the drawing, and the singleton's getters return the static fields. Every Body looks up its
 * drawable and its string through a resolver class applied to a ToolbarIconsHolder singleton. It
 * skips its work when the composer reports nothing to redo.
 */
package app.brabetor.ui;

import compat.IconKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import compat.ComposableLambdaKt;
import androidx.compose.ui.graphics.painter.Painter;

import kotlin.Unit;

import components.ControlWordKt;
import functions.BooleanPairCallback;

import res.CaptionResolver;
import res.DrawableResolver;
import res.IconResolver;
import res.ImageResolver;
import res.LabelResolver;
import res.StringResolver;
import res.TitleResolver;
import resources.ToolbarIconsHolder;

import resources.PainterResourcesKt;
import org.jetbrains.compose.resources.StringResourcesKt;

/**
 * Instances carry no state; the public instance is only a handle for the getters at the end.
 */
public final class BottomToolCardComposables {

    public static final BottomToolCardComposables instance = new BottomToolCardComposables();

    /**
     * Each callback is built once at class load, and the numeric key given here is the same number
     * its Body passes to traceEventStart. The lambda casts its arguments, so a changed value that
     * is not an Integer throws ClassCastException, and a null one throws NullPointerException when
     * it is unboxed to int.
     */
    public static BooleanPairCallback zerothToolIcon = ComposableLambdaKt.composableLambdaInstance(523987294, false, (BooleanPairCallback) (composer, changed) -> zerothToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback firstToolIcon = ComposableLambdaKt.composableLambdaInstance(950366691, false, (BooleanPairCallback) (composer, changed) -> firstToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback secondToolIcon = ComposableLambdaKt.composableLambdaInstance(-1387663526, false, (BooleanPairCallback) (composer, changed) -> secondToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback fourthToolIcon = ComposableLambdaKt.composableLambdaInstance(2075641823, false, (BooleanPairCallback) (composer, changed) -> fourthToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback fifthToolIcon = ComposableLambdaKt.composableLambdaInstance(1715645532, false, (BooleanPairCallback) (composer, changed) -> fifthToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback sixthToolIcon = ComposableLambdaKt.composableLambdaInstance(-1027667235, false, (BooleanPairCallback) (composer, changed) -> sixthToolIconContent((Composer) composer, (Integer) changed));
    public static BooleanPairCallback seventhToolIcon = ComposableLambdaKt.composableLambdaInstance(-667670944, false, (BooleanPairCallback) (composer, changed) -> seventhToolIconContent((Composer) composer, (Integer) changed));

    /**
     * The callback calls this public bridge, which only returns what the private Body returns, so
     * any change to the drawing belongs in the Body methods.
     */
    public static Unit zerothToolIconContent(Composer composer, int changed) {
        return zerothToolIconBody(composer, changed);
    }

    public static Unit firstToolIconContent(Composer composer, int changed) {
        return firstToolIconBody(composer, changed);
    }

    public static Unit secondToolIconContent(Composer composer, int changed) {
        return secondToolIconBody(composer, changed);
    }

    public static Unit fourthToolIconContent(Composer composer, int changed) {
        return fourthToolIconBody(composer, changed);
    }

    public static Unit fifthToolIconContent(Composer composer, int changed) {
        return fifthToolIconBody(composer, changed);
    }

    public static Unit sixthToolIconContent(Composer composer, int changed) {
        return sixthToolIconBody(composer, changed);
    }

    public static Unit seventhToolIconContent(Composer composer, int changed) {
        return seventhToolIconBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit zerothToolIconBody(Composer composer, int changed) {
        // When the low two bits of changed equal 2, the caller reports no input change, false is
        // passed, and the composer may decline to run, which sends control to skipToGroupEnd
        // below; any other value passes true. Bit 0 goes along as the second argument. For changed
        // = 6, 6 & 3 is 2, so false is passed with 6 & 1 = 0. For changed = 1, 1 & 3 is 1, so true
        // is passed with 1 & 1 = 1.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing runs only while a trace is in progress, and start and end sit in the same
            // executing branch, so a skipped call records no event.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(523987294, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$523987294.<anonymous> (BottomToolCard.kt:188)");
            }
            // The drawable comes from DrawableResolver and the icon's description from
            // TitleResolver.sharedToolLabel, both resolved through the composer against the
            // ToolbarIconsHolder singletons.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(DrawableResolver.zerothToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(TitleResolver.sharedToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            // The caption repeats the same stringResource lookup rather than reusing the first
            // result, so description and caption show the same text; the fourth body uses this
            // label as well.
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(TitleResolver.sharedToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the composer declines, the group's earlier output stays in place and nothing is
            // drawn again.
            composer.skipToGroupEnd();
        }
        // Unit is returned in both branches so the method fits the callback's value-returning
        // shape.
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit firstToolIconBody(Composer composer, int changed) {
        // This is the same skip test as in the zeroth body, and each body keeps its own copy, so a
        // change to the rule must be made in all seven.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(950366691, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$950366691.<anonymous> (BottomToolCard.kt:127)");
            }
            // The drawable comes from IconResolver and the label from StringResolver; both the
            // description and the caption use firstToolLabel.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.firstToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(StringResolver.firstToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(StringResolver.firstToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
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
    private static final Unit secondToolIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1387663526, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$-1387663526.<anonymous> (BottomToolCard.kt:138)");
            }
            // This uses the same two resolvers as the first body, through their second-tool
            // getters.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.secondToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(StringResolver.secondToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(StringResolver.secondToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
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
    private static final Unit fourthToolIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2075641823, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$2075641823.<anonymous> (BottomToolCard.kt:199)");
            }
            // The drawable is the fourth tool's own from IconResolver, but the label is
            // sharedToolLabel, so this icon's caption matches the zeroth one's.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.fourthToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(TitleResolver.sharedToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(TitleResolver.sharedToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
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
    private static final Unit fifthToolIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1715645532, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$1715645532.<anonymous> (BottomToolCard.kt:166)");
            }
            // The label comes from LabelResolver, the only body that uses that resolver.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(IconResolver.fifthToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(LabelResolver.fifthToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(LabelResolver.fifthToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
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
    private static final Unit sixthToolIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1027667235, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$-1027667235.<anonymous> (BottomToolCard.kt:177)");
            }
            // The drawable comes from ImageResolver and the label from CaptionResolver.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(ImageResolver.sixthToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(CaptionResolver.sixthToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(CaptionResolver.sixthToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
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
    private static final Unit seventhToolIconBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-667670944, changed, -1, "com.prirelia.editor.ui.components.ComposableSingletons$BottomToolCardKt.lambda$-667670944.<anonymous> (BottomToolCard.kt:210)");
            }
            // The drawable comes from ImageResolver, shared with the sixth body, and the label is
            // TitleResolver's seventhToolLabel, a label of its own rather than the shared one.
            IconKt.Icon_ww6aTOc_3(PainterResourcesKt.painterResource(ImageResolver.seventhToolDrawable(ToolbarIconsHolder.Drawables.INSTANCE), composer, 0), StringResourcesKt.stringResource(TitleResolver.seventhToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), null, 0L, composer, 0, 12);
            ControlWordKt.ControlWord(StringResourcesKt.stringResource(TitleResolver.seventhToolLabel(ToolbarIconsHolder.Strings.INSTANCE), composer, 0), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Every getter returns the shared static field, so all callers get the same callback object,
     * and any later reassignment of a field shows through its getter.
     */
    public final BooleanPairCallback getZerothToolIcon() {
        return zerothToolIcon;
    }

    public final BooleanPairCallback getFirstToolIcon() {
        return firstToolIcon;
    }

    public final BooleanPairCallback getSecondToolIcon() {
        return secondToolIcon;
    }

    public final BooleanPairCallback getFourthToolIcon() {
        return fourthToolIcon;
    }

    public final BooleanPairCallback getFifthToolIcon() {
        return fifthToolIcon;
    }

    public final BooleanPairCallback getSixthToolIcon() {
        return sixthToolIcon;
    }

    public final BooleanPairCallback getSeventhToolIcon() {
        return seventhToolIcon;
    }
}
