/*
 * Builds a fixed table of Compose colors. Each field is a public static final long, set once when
 * the class initializes by passing a literal to ColorKt.Color; because Compose's Color is a Kotlin
 * value class, Java sees the result as a long. A name joins a role, Light or Dark, and an optional
 * MediumContrast or HighContrast suffix, so a caller picks a scheme and contrast level only by the
 * name it reads. The static getters return those same fields unchanged. Nothing is mutable or
 * computed at call time, so there is no shared state to guard and no call order to keep. Many
 * roles reuse another role's literal, but each field holds its own copy, so editing one literal
 * never changes its twins.
 */
package app.ui.theme4;

import androidx.compose.ui.graphics.ColorKt;

// Material 3 color roles for the light and dark schemes, each in standard, medium and high contrast.
public abstract class ColorPalette {
    /**
     * ColorKt.Color reads the literal as a 32-bit ARGB number and returns Compose's packed color
     * value, so the long stored here is not equal to the literal; comparing a field with the bare
     * number will not match, while comparing two fields built from the same literal will.
     */
    public static final long primaryLight = ColorKt.Color(4281819534L);
    /**
     * The literal for onPrimaryLight is also used by onSecondaryLight, onTertiaryLight,
     * onErrorLight, the lowest container tier of all three light schemes, all eight accent
     * on-roles of the light medium and high contrast schemes, inverseOnSurfaceLightHighContrast
     * and onSurfaceDarkHighContrast.
     */
    public static final long onPrimaryLight = ColorKt.Color(4294967295L);
    public static final long primaryContainerLight = ColorKt.Color(4292011263L);
    public static final long onPrimaryContainerLight = ColorKt.Color(4278197558L);
    /**
     * secondaryLight, tertiaryLight and errorLight use literals found nowhere else in the class,
     * so none of the higher contrast schemes reuses them.
     */
    public static final long secondaryLight = ColorKt.Color(4283654000L);
    public static final long onSecondaryLight = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLight = ColorKt.Color(4292338680L);
    public static final long onSecondaryContainerLight = ColorKt.Color(4279245867L);
    public static final long tertiaryLight = ColorKt.Color(4285224824L);
    public static final long onTertiaryLight = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLight = ColorKt.Color(4294171391L);
    public static final long onTertiaryContainerLight = ColorKt.Color(4280620081L);
    public static final long errorLight = ColorKt.Color(4290386458L);
    public static final long onErrorLight = ColorKt.Color(4294967295L);
    public static final long errorContainerLight = ColorKt.Color(4294957782L);
    public static final long onErrorContainerLight = ColorKt.Color(4282449922L);
    /**
     * backgroundLight, surfaceLight and surfaceBrightLight share one literal, and the same literal
     * fills background, surface and surfaceBright in the medium and high contrast light schemes,
     * so in light themes the bright surface cannot be told apart from the base surface.
     */
    public static final long backgroundLight = ColorKt.Color(4294507007L);
    /**
     * onBackgroundLight and onSurfaceLight match in the standard and medium contrast light
     * schemes, but the high contrast scheme gives onSurface a new literal while onBackground keeps
     * this one, so the two roles cannot stand in for each other there.
     */
    public static final long onBackgroundLight = ColorKt.Color(4279835680L);
    public static final long surfaceLight = ColorKt.Color(4294507007L);
    public static final long onSurfaceLight = ColorKt.Color(4279835680L);
    /**
     * surfaceVariantLight carries over unchanged into both higher contrast light schemes; only the
     * on-variant and outline roles around it change.
     */
    public static final long surfaceVariantLight = ColorKt.Color(4292862699L);
    /**
     * This literal reappears as surfaceVariant in all three dark schemes, and as
     * outlineVariantDark in the standard dark scheme only.
     */
    public static final long onSurfaceVariantLight = ColorKt.Color(4282599246L);
    public static final long outlineLight = ColorKt.Color(4285757311L);
    /**
     * outlineVariantLight's literal is reused as onSurfaceVariantDark.
     */
    public static final long outlineVariantLight = ColorKt.Color(4291020495L);
    /**
     * One literal serves as scrim in all six schemes; it is also onSurfaceLightHighContrast, every
     * on-role of the dark high contrast accents, the four on-container roles of the dark medium
     * contrast scheme and inverseOnSurfaceDarkHighContrast.
     */
    public static final long scrimLight = ColorKt.Color(4278190080L);
    /**
     * inverseSurfaceLight is the same in all three light schemes and is reused as
     * inverseOnSurfaceDark.
     */
    public static final long inverseSurfaceLight = ColorKt.Color(4281217333L);
    /**
     * The medium contrast light scheme shares this inverseOnSurface literal, but the high contrast
     * scheme replaces it with onPrimaryLight's literal.
     */
    public static final long inverseOnSurfaceLight = ColorKt.Color(4293914871L);
    /**
     * inversePrimaryLight has primaryDark's literal; the medium contrast light scheme keeps that
     * same value instead of matching primaryDarkMediumContrast, and the high contrast scheme uses
     * a literal of its own.
     */
    public static final long inversePrimaryLight = ColorKt.Color(4288793341L);
    /**
     * surfaceDimLight opens a run of seven surface tones (dim, bright and the five container
     * tiers) that the medium and high contrast light schemes copy literal for literal; editing a
     * tier here leaves its two copies unchanged.
     */
    public static final long surfaceDimLight = ColorKt.Color(4292401888L);
    public static final long surfaceBrightLight = ColorKt.Color(4294507007L);
    public static final long surfaceContainerLowestLight = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLight = ColorKt.Color(4294112250L);
    public static final long surfaceContainerLight = ColorKt.Color(4293717748L);
    public static final long surfaceContainerHighLight = ColorKt.Color(4293322990L);
    /**
     * This literal is onBackground and inverseSurface in all three dark schemes, and onSurfaceDark
     * in the standard one.
     */
    public static final long surfaceContainerHighestLight = ColorKt.Color(4292993768L);
    /**
     * In the medium contrast light scheme every accent role gets a new literal, but every on-role
     * takes onPrimaryLight's literal, including the on-container roles that the standard scheme
     * keeps distinct.
     */
    public static final long primaryLightMediumContrast = ColorKt.Color(4279584113L);
    public static final long onPrimaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long primaryContainerLightMediumContrast = ColorKt.Color(4283332518L);
    public static final long onPrimaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long secondaryLightMediumContrast = ColorKt.Color(4281877588L);
    public static final long onSecondaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLightMediumContrast = ColorKt.Color(4285101447L);
    public static final long onSecondaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryLightMediumContrast = ColorKt.Color(4283317083L);
    public static final long onTertiaryLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLightMediumContrast = ColorKt.Color(4286737807L);
    public static final long onTertiaryContainerLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long errorLightMediumContrast = ColorKt.Color(4287365129L);
    public static final long onErrorLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long errorContainerLightMediumContrast = ColorKt.Color(4292490286L);
    public static final long onErrorContainerLightMediumContrast = ColorKt.Color(4294967295L);
    /**
     * The medium contrast light scheme keeps the standard background, surface, onBackground,
     * onSurface, surfaceVariant and inverse literals; apart from the accent roles, only
     * onSurfaceVariant, outline and outlineVariant change.
     */
    public static final long backgroundLightMediumContrast = ColorKt.Color(4294507007L);
    public static final long onBackgroundLightMediumContrast = ColorKt.Color(4279835680L);
    public static final long surfaceLightMediumContrast = ColorKt.Color(4294507007L);
    public static final long onSurfaceLightMediumContrast = ColorKt.Color(4279835680L);
    public static final long surfaceVariantLightMediumContrast = ColorKt.Color(4292862699L);
    /**
     * onSurfaceVariantLightMediumContrast's literal becomes both outline and outlineVariant in the
     * high contrast light scheme.
     */
    public static final long onSurfaceVariantLightMediumContrast = ColorKt.Color(4282336074L);
    /**
     * outlineLightMediumContrast and outlineVariantLightMediumContrast use literals found only in
     * this scheme.
     */
    public static final long outlineLightMediumContrast = ColorKt.Color(4284178279L);
    public static final long outlineVariantLightMediumContrast = ColorKt.Color(4286020483L);
    public static final long scrimLightMediumContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceLightMediumContrast = ColorKt.Color(4281217333L);
    public static final long inverseOnSurfaceLightMediumContrast = ColorKt.Color(4293914871L);
    public static final long inversePrimaryLightMediumContrast = ColorKt.Color(4288793341L);
    public static final long surfaceDimLightMediumContrast = ColorKt.Color(4292401888L);
    public static final long surfaceBrightLightMediumContrast = ColorKt.Color(4294507007L);
    public static final long surfaceContainerLowestLightMediumContrast = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLightMediumContrast = ColorKt.Color(4294112250L);
    public static final long surfaceContainerLightMediumContrast = ColorKt.Color(4293717748L);
    public static final long surfaceContainerHighLightMediumContrast = ColorKt.Color(4293322990L);
    public static final long surfaceContainerHighestLightMediumContrast = ColorKt.Color(4292993768L);
    /**
     * primary, secondary, tertiary and error in the high contrast light scheme each use a literal
     * unique to this scheme.
     */
    public static final long primaryLightHighContrast = ColorKt.Color(4278199105L);
    public static final long onPrimaryLightHighContrast = ColorKt.Color(4294967295L);
    /**
     * In the high contrast light scheme each container role takes the literal of the same base
     * role in the medium contrast light scheme (primaryContainerLightHighContrast equals
     * primaryLightMediumContrast, and likewise for secondary, tertiary and error), and every
     * accent on-role keeps onPrimaryLight's literal.
     */
    public static final long primaryContainerLightHighContrast = ColorKt.Color(4279584113L);
    public static final long onPrimaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long secondaryLightHighContrast = ColorKt.Color(4279706418L);
    public static final long onSecondaryLightHighContrast = ColorKt.Color(4294967295L);
    public static final long secondaryContainerLightHighContrast = ColorKt.Color(4281877588L);
    public static final long onSecondaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryLightHighContrast = ColorKt.Color(4281080632L);
    public static final long onTertiaryLightHighContrast = ColorKt.Color(4294967295L);
    public static final long tertiaryContainerLightHighContrast = ColorKt.Color(4283317083L);
    public static final long onTertiaryContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long errorLightHighContrast = ColorKt.Color(4283301890L);
    public static final long onErrorLightHighContrast = ColorKt.Color(4294967295L);
    public static final long errorContainerLightHighContrast = ColorKt.Color(4287365129L);
    public static final long onErrorContainerLightHighContrast = ColorKt.Color(4294967295L);
    public static final long backgroundLightHighContrast = ColorKt.Color(4294507007L);
    public static final long onBackgroundLightHighContrast = ColorKt.Color(4279835680L);
    public static final long surfaceLightHighContrast = ColorKt.Color(4294507007L);
    /**
     * onSurfaceLightHighContrast takes the scrim literal, so in this scheme it differs from
     * onBackgroundLightHighContrast.
     */
    public static final long onSurfaceLightHighContrast = ColorKt.Color(4278190080L);
    public static final long surfaceVariantLightHighContrast = ColorKt.Color(4292862699L);
    /**
     * onSurfaceVariantLightHighContrast uses a literal found only here.
     */
    public static final long onSurfaceVariantLightHighContrast = ColorKt.Color(4280296491L);
    public static final long outlineLightHighContrast = ColorKt.Color(4282336074L);
    /**
     * outlineLightHighContrast and outlineVariantLightHighContrast are the same color, so this
     * scheme draws no distinction between outline and outline variant.
     */
    public static final long outlineVariantLightHighContrast = ColorKt.Color(4282336074L);
    public static final long scrimLightHighContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceLightHighContrast = ColorKt.Color(4281217333L);
    public static final long inverseOnSurfaceLightHighContrast = ColorKt.Color(4294967295L);
    /**
     * inversePrimaryLightHighContrast matches no dark primary field.
     */
    public static final long inversePrimaryLightHighContrast = ColorKt.Color(4293062143L);
    public static final long surfaceDimLightHighContrast = ColorKt.Color(4292401888L);
    public static final long surfaceBrightLightHighContrast = ColorKt.Color(4294507007L);
    public static final long surfaceContainerLowestLightHighContrast = ColorKt.Color(4294967295L);
    public static final long surfaceContainerLowLightHighContrast = ColorKt.Color(4294112250L);
    public static final long surfaceContainerLightHighContrast = ColorKt.Color(4293717748L);
    public static final long surfaceContainerHighLightHighContrast = ColorKt.Color(4293322990L);
    public static final long surfaceContainerHighestLightHighContrast = ColorKt.Color(4292993768L);
    /**
     * primaryDark opens the standard dark scheme with inversePrimaryLight's literal, and
     * inversePrimaryDark in turn takes primaryLight's, so in the standard schemes the primary and
     * inverse-primary roles mirror each other.
     */
    public static final long primaryDark = ColorKt.Color(4288793341L);
    /**
     * onPrimaryDark, onSecondaryDark, onTertiaryDark and onErrorDark each use a literal found only
     * here, unlike the standard light scheme where these four share one.
     */
    public static final long onPrimaryDark = ColorKt.Color(4278202969L);
    public static final long primaryContainerDark = ColorKt.Color(4279912821L);
    /**
     * Each on-container role of the standard dark scheme reuses the matching container literal of
     * the standard light scheme: onPrimaryContainerDark equals primaryContainerLight, and likewise
     * for secondary, tertiary and error.
     */
    public static final long onPrimaryContainerDark = ColorKt.Color(4292011263L);
    public static final long secondaryDark = ColorKt.Color(4290496475L);
    public static final long onSecondaryDark = ColorKt.Color(4280627520L);
    public static final long secondaryContainerDark = ColorKt.Color(4282140760L);
    public static final long onSecondaryContainerDark = ColorKt.Color(4292338680L);
    public static final long tertiaryDark = ColorKt.Color(4292329188L);
    public static final long onTertiaryDark = ColorKt.Color(4282067271L);
    public static final long tertiaryContainerDark = ColorKt.Color(4283645791L);
    public static final long onTertiaryContainerDark = ColorKt.Color(4294171391L);
    public static final long errorDark = ColorKt.Color(4294948011L);
    public static final long onErrorDark = ColorKt.Color(4285071365L);
    public static final long errorContainerDark = ColorKt.Color(4287823882L);
    public static final long onErrorContainerDark = ColorKt.Color(4294957782L);
    /**
     * backgroundDark, surfaceDark and surfaceDimDark share one literal, and the medium and high
     * contrast dark schemes reuse it for the same three roles, so in dark themes the dim surface
     * cannot be told apart from the base surface.
     */
    public static final long backgroundDark = ColorKt.Color(4279309336L);
    /**
     * onBackgroundDark equals onSurfaceDark only in the standard scheme; the medium and high
     * contrast dark schemes keep this onBackground literal but give onSurface new ones.
     */
    public static final long onBackgroundDark = ColorKt.Color(4292993768L);
    public static final long surfaceDark = ColorKt.Color(4279309336L);
    public static final long onSurfaceDark = ColorKt.Color(4292993768L);
    /**
     * surfaceVariantDark and outlineVariantDark share a literal here, but in the medium and high
     * contrast dark schemes outlineVariant differs from surfaceVariant.
     */
    public static final long surfaceVariantDark = ColorKt.Color(4282599246L);
    public static final long onSurfaceVariantDark = ColorKt.Color(4291020495L);
    /**
     * outlineDark uses a literal found only here, and the outline changes at every dark contrast
     * level.
     */
    public static final long outlineDark = ColorKt.Color(4287467929L);
    public static final long outlineVariantDark = ColorKt.Color(4282599246L);
    public static final long scrimDark = ColorKt.Color(4278190080L);
    /**
     * inverseSurface is the same literal in all three dark schemes and equals the standard
     * onSurfaceDark.
     */
    public static final long inverseSurfaceDark = ColorKt.Color(4292993768L);
    public static final long inverseOnSurfaceDark = ColorKt.Color(4281217333L);
    public static final long inversePrimaryDark = ColorKt.Color(4281819534L);
    /**
     * surfaceDimDark opens a run of seven surface tones (dim, bright and the five container tiers)
     * copied literal for literal into the medium and high contrast dark schemes, so each tier is
     * shared by all three dark schemes.
     */
    public static final long surfaceDimDark = ColorKt.Color(4279309336L);
    public static final long surfaceBrightDark = ColorKt.Color(4281743678L);
    public static final long surfaceContainerLowestDark = ColorKt.Color(4278914579L);
    /**
     * surfaceContainerLowDark reuses the literal of onSurfaceLight and onBackgroundLight.
     */
    public static final long surfaceContainerLowDark = ColorKt.Color(4279835680L);
    public static final long surfaceContainerDark = ColorKt.Color(4280098852L);
    /**
     * surfaceContainerHighDark's literal also serves as inverseOnSurfaceDarkMediumContrast.
     */
    public static final long surfaceContainerHighDark = ColorKt.Color(4280756783L);
    public static final long surfaceContainerHighestDark = ColorKt.Color(4281480506L);
    /**
     * In the medium contrast dark scheme each base accent role (primary, secondary, tertiary,
     * error) gets a literal that the high contrast dark scheme reuses for the matching container
     * role.
     */
    public static final long primaryDarkMediumContrast = ColorKt.Color(4289187583L);
    public static final long onPrimaryDarkMediumContrast = ColorKt.Color(4278196014L);
    public static final long primaryContainerDarkMediumContrast = ColorKt.Color(4285240260L);
    /**
     * All four on-container roles of the medium contrast dark scheme take the scrim literal, while
     * the four base on-roles each have a literal of their own.
     */
    public static final long onPrimaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long secondaryDarkMediumContrast = ColorKt.Color(4290759903L);
    public static final long onSecondaryDarkMediumContrast = ColorKt.Color(4278851365L);
    public static final long secondaryContainerDarkMediumContrast = ColorKt.Color(4286943908L);
    public static final long onSecondaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryDarkMediumContrast = ColorKt.Color(4292592360L);
    public static final long onTertiaryDarkMediumContrast = ColorKt.Color(4280291116L);
    public static final long tertiaryContainerDarkMediumContrast = ColorKt.Color(4288645292L);
    public static final long onTertiaryContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long errorDarkMediumContrast = ColorKt.Color(4294949553L);
    public static final long onErrorDarkMediumContrast = ColorKt.Color(4281794561L);
    public static final long errorContainerDarkMediumContrast = ColorKt.Color(4294923337L);
    public static final long onErrorContainerDarkMediumContrast = ColorKt.Color(4278190080L);
    /**
     * The medium contrast dark scheme keeps the standard dark background, onBackground, surface,
     * surfaceVariant, scrim, inverseSurface and surface tones; onSurface, onSurfaceVariant,
     * outline, outlineVariant, inverseOnSurface and inversePrimary change.
     */
    public static final long backgroundDarkMediumContrast = ColorKt.Color(4279309336L);
    public static final long onBackgroundDarkMediumContrast = ColorKt.Color(4292993768L);
    public static final long surfaceDarkMediumContrast = ColorKt.Color(4279309336L);
    /**
     * onSurfaceDarkMediumContrast's literal becomes primary, secondary and onSurfaceVariant in the
     * high contrast dark scheme.
     */
    public static final long onSurfaceDarkMediumContrast = ColorKt.Color(4294638335L);
    public static final long surfaceVariantDarkMediumContrast = ColorKt.Color(4282599246L);
    /**
     * onSurfaceVariantDarkMediumContrast's literal becomes both outline and outlineVariant in the
     * high contrast dark scheme.
     */
    public static final long onSurfaceVariantDarkMediumContrast = ColorKt.Color(4291283923L);
    public static final long outlineDarkMediumContrast = ColorKt.Color(4288652203L);
    public static final long outlineVariantDarkMediumContrast = ColorKt.Color(4286546827L);
    public static final long scrimDarkMediumContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDarkMediumContrast = ColorKt.Color(4292993768L);
    public static final long inverseOnSurfaceDarkMediumContrast = ColorKt.Color(4280756783L);
    /**
     * inversePrimaryDarkMediumContrast matches no light primary field, unlike the standard dark
     * scheme, where inversePrimary equals primaryLight.
     */
    public static final long inversePrimaryDarkMediumContrast = ColorKt.Color(4280044150L);
    public static final long surfaceDimDarkMediumContrast = ColorKt.Color(4279309336L);
    public static final long surfaceBrightDarkMediumContrast = ColorKt.Color(4281743678L);
    public static final long surfaceContainerLowestDarkMediumContrast = ColorKt.Color(4278914579L);
    public static final long surfaceContainerLowDarkMediumContrast = ColorKt.Color(4279835680L);
    public static final long surfaceContainerDarkMediumContrast = ColorKt.Color(4280098852L);
    public static final long surfaceContainerHighDarkMediumContrast = ColorKt.Color(4280756783L);
    public static final long surfaceContainerHighestDarkMediumContrast = ColorKt.Color(4281480506L);
    /**
     * primaryDarkHighContrast and secondaryDarkHighContrast share one literal, while tertiary and
     * error each get a literal unique to this scheme.
     */
    public static final long primaryDarkHighContrast = ColorKt.Color(4294638335L);
    /**
     * Every on-role of the dark high contrast accent pairs takes the scrim literal.
     */
    public static final long onPrimaryDarkHighContrast = ColorKt.Color(4278190080L);
    /**
     * As in the high contrast light scheme, each container role here equals the matching base role
     * of the medium contrast scheme of the same brightness; for example
     * primaryContainerDarkHighContrast equals primaryDarkMediumContrast.
     */
    public static final long primaryContainerDarkHighContrast = ColorKt.Color(4289187583L);
    public static final long onPrimaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long secondaryDarkHighContrast = ColorKt.Color(4294638335L);
    public static final long onSecondaryDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long secondaryContainerDarkHighContrast = ColorKt.Color(4290759903L);
    public static final long onSecondaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryDarkHighContrast = ColorKt.Color(4294965755L);
    public static final long onTertiaryDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long tertiaryContainerDarkHighContrast = ColorKt.Color(4292592360L);
    public static final long onTertiaryContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long errorDarkHighContrast = ColorKt.Color(4294965753L);
    public static final long onErrorDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long errorContainerDarkHighContrast = ColorKt.Color(4294949553L);
    public static final long onErrorContainerDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long backgroundDarkHighContrast = ColorKt.Color(4279309336L);
    public static final long onBackgroundDarkHighContrast = ColorKt.Color(4292993768L);
    public static final long surfaceDarkHighContrast = ColorKt.Color(4279309336L);
    /**
     * onSurfaceDarkHighContrast takes onPrimaryLight's literal, while onBackgroundDarkHighContrast
     * keeps the standard dark one.
     */
    public static final long onSurfaceDarkHighContrast = ColorKt.Color(4294967295L);
    public static final long surfaceVariantDarkHighContrast = ColorKt.Color(4282599246L);
    public static final long onSurfaceVariantDarkHighContrast = ColorKt.Color(4294638335L);
    public static final long outlineDarkHighContrast = ColorKt.Color(4291283923L);
    public static final long outlineVariantDarkHighContrast = ColorKt.Color(4291283923L);
    public static final long scrimDarkHighContrast = ColorKt.Color(4278190080L);
    public static final long inverseSurfaceDarkHighContrast = ColorKt.Color(4292993768L);
    /**
     * inverseOnSurfaceDarkHighContrast takes the scrim literal, the same color as
     * onPrimaryDarkHighContrast.
     */
    public static final long inverseOnSurfaceDarkHighContrast = ColorKt.Color(4278190080L);
    /**
     * inversePrimaryDarkHighContrast uses a literal found only here.
     */
    public static final long inversePrimaryDarkHighContrast = ColorKt.Color(4278201166L);
    public static final long surfaceDimDarkHighContrast = ColorKt.Color(4279309336L);
    public static final long surfaceBrightDarkHighContrast = ColorKt.Color(4281743678L);
    public static final long surfaceContainerLowestDarkHighContrast = ColorKt.Color(4278914579L);
    public static final long surfaceContainerLowDarkHighContrast = ColorKt.Color(4279835680L);
    public static final long surfaceContainerDarkHighContrast = ColorKt.Color(4280098852L);
    public static final long surfaceContainerHighDarkHighContrast = ColorKt.Color(4280756783L);
    public static final long surfaceContainerHighestDarkHighContrast = ColorKt.Color(4281480506L);

    /**
     * Like the other getters in the class, this one reads the public static final field and
     * returns it with no computation, so reading the field directly gives the same packed value;
     * the class is abstract with only static members, so no instance is needed. This value belongs
     * to no other field.
     */
    public static final long getInversePrimaryDarkMediumContrast() {
        return inversePrimaryDarkMediumContrast;
    }

    /**
     * Returns the same color as getOnBackgroundDark, getInverseSurfaceDark and
     * getSurfaceContainerHighestLight.
     */
    public static final long getOnSurfaceDark() {
        return onSurfaceDark;
    }

    /**
     * Every scrim getter returns the same color, whatever the scheme or contrast level.
     */
    public static final long getScrimLightHighContrast() {
        return scrimLightHighContrast;
    }

    public static final long getSurfaceDarkMediumContrast() {
        return surfaceDarkMediumContrast;
    }

    /**
     * Returns the same color as getPrimaryDark and getInversePrimaryLightMediumContrast.
     */
    public static final long getInversePrimaryLight() {
        return inversePrimaryLight;
    }

    /**
     * Returns the same color as getOnPrimaryLight, not the standard dark on-surface.
     */
    public static final long getOnSurfaceDarkHighContrast() {
        return onSurfaceDarkHighContrast;
    }

    public static final long getScrimLightMediumContrast() {
        return scrimLightMediumContrast;
    }

    /**
     * Returns the same color as getSurfaceDark and getBackgroundDark, and the medium and high
     * contrast dim getters return it too.
     */
    public static final long getSurfaceDimDark() {
        return surfaceDimDark;
    }

    /**
     * The only field with this value; it matches no dark primary.
     */
    public static final long getInversePrimaryLightHighContrast() {
        return inversePrimaryLightHighContrast;
    }

    public static final long getOnSurfaceDarkMediumContrast() {
        return onSurfaceDarkMediumContrast;
    }

    public static final long getSecondaryContainerDark() {
        return secondaryContainerDark;
    }

    public static final long getSurfaceDimDarkHighContrast() {
        return surfaceDimDarkHighContrast;
    }

    public static final long getInversePrimaryLightMediumContrast() {
        return inversePrimaryLightMediumContrast;
    }

    public static final long getOnSurfaceLight() {
        return onSurfaceLight;
    }

    /**
     * Returns the same color as getSecondaryDarkMediumContrast.
     */
    public static final long getSecondaryContainerDarkHighContrast() {
        return secondaryContainerDarkHighContrast;
    }

    public static final long getSurfaceDimDarkMediumContrast() {
        return surfaceDimDarkMediumContrast;
    }

    /**
     * Returns the same color at all three dark contrast levels.
     */
    public static final long getInverseSurfaceDark() {
        return inverseSurfaceDark;
    }

    public static final long getOnSurfaceLightHighContrast() {
        return onSurfaceLightHighContrast;
    }

    public static final long getSecondaryContainerDarkMediumContrast() {
        return secondaryContainerDarkMediumContrast;
    }

    public static final long getSurfaceDimLight() {
        return surfaceDimLight;
    }

    public static final long getInverseSurfaceDarkHighContrast() {
        return inverseSurfaceDarkHighContrast;
    }

    /**
     * Returns the same color as getOnSurfaceLight and getOnBackgroundLightMediumContrast.
     */
    public static final long getOnSurfaceLightMediumContrast() {
        return onSurfaceLightMediumContrast;
    }

    public static final long getSecondaryContainerLight() {
        return secondaryContainerLight;
    }

    public static final long getSurfaceDimLightHighContrast() {
        return surfaceDimLightHighContrast;
    }

    public static final long getInverseSurfaceDarkMediumContrast() {
        return inverseSurfaceDarkMediumContrast;
    }

    /**
     * Returns the same color as getOutlineVariantLight.
     */
    public static final long getOnSurfaceVariantDark() {
        return onSurfaceVariantDark;
    }

    public static final long getSecondaryContainerLightHighContrast() {
        return secondaryContainerLightHighContrast;
    }

    public static final long getSurfaceDimLightMediumContrast() {
        return surfaceDimLightMediumContrast;
    }

    public static final long getInverseSurfaceLight() {
        return inverseSurfaceLight;
    }

    /**
     * Returns the same color as getPrimaryDarkHighContrast, getSecondaryDarkHighContrast and
     * getOnSurfaceDarkMediumContrast.
     */
    public static final long getOnSurfaceVariantDarkHighContrast() {
        return onSurfaceVariantDarkHighContrast;
    }

    public static final long getSecondaryContainerLightMediumContrast() {
        return secondaryContainerLightMediumContrast;
    }

    /**
     * Returns the same color as getBackgroundLight and getSurfaceBrightLight.
     */
    public static final long getSurfaceLight() {
        return surfaceLight;
    }

    public static final long getInverseSurfaceLightHighContrast() {
        return inverseSurfaceLightHighContrast;
    }

    public static final long getOnSurfaceVariantDarkMediumContrast() {
        return onSurfaceVariantDarkMediumContrast;
    }

    public static final long getSecondaryDark() {
        return secondaryDark;
    }

    public static final long getSurfaceLightHighContrast() {
        return surfaceLightHighContrast;
    }

    public static final long getInverseSurfaceLightMediumContrast() {
        return inverseSurfaceLightMediumContrast;
    }

    public static final long getOnSurfaceVariantLight() {
        return onSurfaceVariantLight;
    }

    /**
     * Returns the same color as getPrimaryDarkHighContrast, so primary and secondary coincide in
     * this scheme.
     */
    public static final long getSecondaryDarkHighContrast() {
        return secondaryDarkHighContrast;
    }

    public static final long getSurfaceLightMediumContrast() {
        return surfaceLightMediumContrast;
    }

    public static final long getOnBackgroundDark() {
        return onBackgroundDark;
    }

    public static final long getOnSurfaceVariantLightHighContrast() {
        return onSurfaceVariantLightHighContrast;
    }

    public static final long getSecondaryDarkMediumContrast() {
        return secondaryDarkMediumContrast;
    }

    public static final long getSurfaceVariantDark() {
        return surfaceVariantDark;
    }

    /**
     * Keeps the standard dark on-background color, which differs from what
     * getOnSurfaceDarkHighContrast returns.
     */
    public static final long getOnBackgroundDarkHighContrast() {
        return onBackgroundDarkHighContrast;
    }

    public static final long getOnSurfaceVariantLightMediumContrast() {
        return onSurfaceVariantLightMediumContrast;
    }

    public static final long getSecondaryLight() {
        return secondaryLight;
    }

    public static final long getSurfaceVariantDarkHighContrast() {
        return surfaceVariantDarkHighContrast;
    }

    public static final long getOnBackgroundDarkMediumContrast() {
        return onBackgroundDarkMediumContrast;
    }

    /**
     * Returns the same color as getTertiaryContainerLight.
     */
    public static final long getOnTertiaryContainerDark() {
        return onTertiaryContainerDark;
    }

    public static final long getSecondaryLightHighContrast() {
        return secondaryLightHighContrast;
    }

    public static final long getSurfaceVariantDarkMediumContrast() {
        return surfaceVariantDarkMediumContrast;
    }

    public static final long getOnBackgroundLight() {
        return onBackgroundLight;
    }

    public static final long getOnTertiaryContainerDarkHighContrast() {
        return onTertiaryContainerDarkHighContrast;
    }

    public static final long getSecondaryLightMediumContrast() {
        return secondaryLightMediumContrast;
    }

    public static final long getSurfaceVariantLight() {
        return surfaceVariantLight;
    }

    /**
     * Differs from getOnSurfaceLightHighContrast, although the two match in the standard and
     * medium light schemes.
     */
    public static final long getOnBackgroundLightHighContrast() {
        return onBackgroundLightHighContrast;
    }

    public static final long getOnTertiaryContainerDarkMediumContrast() {
        return onTertiaryContainerDarkMediumContrast;
    }

    /**
     * Unlike the light schemes, the dark bright surface differs from the base surface; all three
     * dark contrast levels return this same value.
     */
    public static final long getSurfaceBrightDark() {
        return surfaceBrightDark;
    }

    public static final long getSurfaceVariantLightHighContrast() {
        return surfaceVariantLightHighContrast;
    }

    public static final long getOnBackgroundLightMediumContrast() {
        return onBackgroundLightMediumContrast;
    }

    public static final long getOnTertiaryContainerLight() {
        return onTertiaryContainerLight;
    }

    public static final long getSurfaceBrightDarkHighContrast() {
        return surfaceBrightDarkHighContrast;
    }

    public static final long getSurfaceVariantLightMediumContrast() {
        return surfaceVariantLightMediumContrast;
    }

    /**
     * Returns the same color as getErrorContainerLight.
     */
    public static final long getOnErrorContainerDark() {
        return onErrorContainerDark;
    }

    public static final long getOnTertiaryContainerLightHighContrast() {
        return onTertiaryContainerLightHighContrast;
    }

    public static final long getSurfaceBrightDarkMediumContrast() {
        return surfaceBrightDarkMediumContrast;
    }

    public static final long getTertiaryContainerDark() {
        return tertiaryContainerDark;
    }

    /**
     * Returns the scrim color, as do the other accent on-roles of the dark high contrast scheme.
     */
    public static final long getOnErrorContainerDarkHighContrast() {
        return onErrorContainerDarkHighContrast;
    }

    public static final long getOnTertiaryContainerLightMediumContrast() {
        return onTertiaryContainerLightMediumContrast;
    }

    public static final long getSurfaceBrightLight() {
        return surfaceBrightLight;
    }

    /**
     * Returns the same color as getTertiaryDarkMediumContrast.
     */
    public static final long getTertiaryContainerDarkHighContrast() {
        return tertiaryContainerDarkHighContrast;
    }

    public static final long getOnErrorContainerDarkMediumContrast() {
        return onErrorContainerDarkMediumContrast;
    }

    public static final long getOnTertiaryDark() {
        return onTertiaryDark;
    }

    public static final long getSurfaceBrightLightHighContrast() {
        return surfaceBrightLightHighContrast;
    }

    public static final long getTertiaryContainerDarkMediumContrast() {
        return tertiaryContainerDarkMediumContrast;
    }

    /**
     * This value belongs to no other field; the medium and high contrast light versions return
     * onPrimaryLight's color instead.
     */
    public static final long getOnErrorContainerLight() {
        return onErrorContainerLight;
    }

    public static final long getOnTertiaryDarkHighContrast() {
        return onTertiaryDarkHighContrast;
    }

    public static final long getSurfaceBrightLightMediumContrast() {
        return surfaceBrightLightMediumContrast;
    }

    public static final long getTertiaryContainerLight() {
        return tertiaryContainerLight;
    }

    public static final long getOnErrorContainerLightHighContrast() {
        return onErrorContainerLightHighContrast;
    }

    public static final long getOnTertiaryDarkMediumContrast() {
        return onTertiaryDarkMediumContrast;
    }

    public static final long getSurfaceContainerDark() {
        return surfaceContainerDark;
    }

    public static final long getTertiaryContainerLightHighContrast() {
        return tertiaryContainerLightHighContrast;
    }

    public static final long getOnErrorContainerLightMediumContrast() {
        return onErrorContainerLightMediumContrast;
    }

    public static final long getOnTertiaryLight() {
        return onTertiaryLight;
    }

    /**
     * Returns the same color as getSurfaceContainerDark.
     */
    public static final long getSurfaceContainerDarkHighContrast() {
        return surfaceContainerDarkHighContrast;
    }

    public static final long getTertiaryContainerLightMediumContrast() {
        return tertiaryContainerLightMediumContrast;
    }

    /**
     * Unique to the standard dark scheme; the medium and high contrast versions of on-error differ
     * from it and from each other.
     */
    public static final long getOnErrorDark() {
        return onErrorDark;
    }

    public static final long getOnTertiaryLightHighContrast() {
        return onTertiaryLightHighContrast;
    }

    public static final long getSurfaceContainerDarkMediumContrast() {
        return surfaceContainerDarkMediumContrast;
    }

    public static final long getTertiaryDark() {
        return tertiaryDark;
    }

    public static final long getOnErrorDarkHighContrast() {
        return onErrorDarkHighContrast;
    }

    public static final long getOnTertiaryLightMediumContrast() {
        return onTertiaryLightMediumContrast;
    }

    /**
     * Returns the same color as getInverseOnSurfaceDarkMediumContrast.
     */
    public static final long getSurfaceContainerHighDark() {
        return surfaceContainerHighDark;
    }

    /**
     * Unlike primary and secondary in this scheme, tertiary has a value of its own.
     */
    public static final long getTertiaryDarkHighContrast() {
        return tertiaryDarkHighContrast;
    }

    public static final long getOnErrorDarkMediumContrast() {
        return onErrorDarkMediumContrast;
    }

    /**
     * Outline changes at each dark contrast level, so the three dark outline getters return three
     * different colors.
     */
    public static final long getOutlineDark() {
        return outlineDark;
    }

    public static final long getSurfaceContainerHighDarkHighContrast() {
        return surfaceContainerHighDarkHighContrast;
    }

    public static final long getTertiaryDarkMediumContrast() {
        return tertiaryDarkMediumContrast;
    }

    public static final long getOnErrorLight() {
        return onErrorLight;
    }

    /**
     * Returns the same color as getOutlineVariantDarkHighContrast and
     * getOnSurfaceVariantDarkMediumContrast.
     */
    public static final long getOutlineDarkHighContrast() {
        return outlineDarkHighContrast;
    }

    public static final long getSurfaceContainerHighDarkMediumContrast() {
        return surfaceContainerHighDarkMediumContrast;
    }

    public static final long getTertiaryLight() {
        return tertiaryLight;
    }

    /**
     * Returns the same color as getSurfaceDark and getSurfaceDimDark, and the same value appears
     * at every dark contrast level.
     */
    public static final long getBackgroundDark() {
        return backgroundDark;
    }

    public static final long getOnErrorLightHighContrast() {
        return onErrorLightHighContrast;
    }

    public static final long getOutlineDarkMediumContrast() {
        return outlineDarkMediumContrast;
    }

    public static final long getSurfaceContainerHighLight() {
        return surfaceContainerHighLight;
    }

    public static final long getTertiaryLightHighContrast() {
        return tertiaryLightHighContrast;
    }

    public static final long getBackgroundDarkHighContrast() {
        return backgroundDarkHighContrast;
    }

    public static final long getOnErrorLightMediumContrast() {
        return onErrorLightMediumContrast;
    }

    /**
     * Outline changes at each light contrast level; the high contrast getter returns the same
     * color as its outline-variant counterpart.
     */
    public static final long getOutlineLight() {
        return outlineLight;
    }

    public static final long getSurfaceContainerHighLightHighContrast() {
        return surfaceContainerHighLightHighContrast;
    }

    public static final long getTertiaryLightMediumContrast() {
        return tertiaryLightMediumContrast;
    }

    public static final long getBackgroundDarkMediumContrast() {
        return backgroundDarkMediumContrast;
    }

    public static final long getOnPrimaryContainerDark() {
        return onPrimaryContainerDark;
    }

    /**
     * Returns the same color as getOnSurfaceVariantLightMediumContrast.
     */
    public static final long getOutlineLightHighContrast() {
        return outlineLightHighContrast;
    }

    public static final long getSurfaceContainerHighLightMediumContrast() {
        return surfaceContainerHighLightMediumContrast;
    }

    public static final long getBackgroundLight() {
        return backgroundLight;
    }

    public static final long getOnPrimaryContainerDarkHighContrast() {
        return onPrimaryContainerDarkHighContrast;
    }

    public static final long getOutlineLightMediumContrast() {
        return outlineLightMediumContrast;
    }

    public static final long getSurfaceContainerHighestDark() {
        return surfaceContainerHighestDark;
    }

    public static final long getBackgroundLightHighContrast() {
        return backgroundLightHighContrast;
    }

    public static final long getOnPrimaryContainerDarkMediumContrast() {
        return onPrimaryContainerDarkMediumContrast;
    }

    /**
     * Returns the same color as getSurfaceVariantDark, a match that holds only in the standard
     * dark scheme.
     */
    public static final long getOutlineVariantDark() {
        return outlineVariantDark;
    }

    public static final long getSurfaceContainerHighestDarkHighContrast() {
        return surfaceContainerHighestDarkHighContrast;
    }

    public static final long getBackgroundLightMediumContrast() {
        return backgroundLightMediumContrast;
    }

    public static final long getOnPrimaryContainerLight() {
        return onPrimaryContainerLight;
    }

    public static final long getOutlineVariantDarkHighContrast() {
        return outlineVariantDarkHighContrast;
    }

    public static final long getSurfaceContainerHighestDarkMediumContrast() {
        return surfaceContainerHighestDarkMediumContrast;
    }

    public static final long getErrorContainerDark() {
        return errorContainerDark;
    }

    public static final long getOnPrimaryContainerLightHighContrast() {
        return onPrimaryContainerLightHighContrast;
    }

    public static final long getOutlineVariantDarkMediumContrast() {
        return outlineVariantDarkMediumContrast;
    }

    /**
     * Returns the same color as getOnBackgroundDark.
     */
    public static final long getSurfaceContainerHighestLight() {
        return surfaceContainerHighestLight;
    }

    public static final long getErrorContainerDarkHighContrast() {
        return errorContainerDarkHighContrast;
    }

    public static final long getOnPrimaryContainerLightMediumContrast() {
        return onPrimaryContainerLightMediumContrast;
    }

    public static final long getOutlineVariantLight() {
        return outlineVariantLight;
    }

    public static final long getSurfaceContainerHighestLightHighContrast() {
        return surfaceContainerHighestLightHighContrast;
    }

    public static final long getErrorContainerDarkMediumContrast() {
        return errorContainerDarkMediumContrast;
    }

    public static final long getOnPrimaryDark() {
        return onPrimaryDark;
    }

    /**
     * Returns the same color as getOutlineLightHighContrast.
     */
    public static final long getOutlineVariantLightHighContrast() {
        return outlineVariantLightHighContrast;
    }

    public static final long getSurfaceContainerHighestLightMediumContrast() {
        return surfaceContainerHighestLightMediumContrast;
    }

    public static final long getErrorContainerLight() {
        return errorContainerLight;
    }

    public static final long getOnPrimaryDarkHighContrast() {
        return onPrimaryDarkHighContrast;
    }

    /**
     * No other field uses this value.
     */
    public static final long getOutlineVariantLightMediumContrast() {
        return outlineVariantLightMediumContrast;
    }

    public static final long getSurfaceContainerLight() {
        return surfaceContainerLight;
    }

    public static final long getErrorContainerLightHighContrast() {
        return errorContainerLightHighContrast;
    }

    public static final long getOnPrimaryDarkMediumContrast() {
        return onPrimaryDarkMediumContrast;
    }

    /**
     * No other field uses this value; the high contrast dark container returns the medium contrast
     * primary instead.
     */
    public static final long getPrimaryContainerDark() {
        return primaryContainerDark;
    }

    public static final long getSurfaceContainerLightHighContrast() {
        return surfaceContainerLightHighContrast;
    }

    public static final long getErrorContainerLightMediumContrast() {
        return errorContainerLightMediumContrast;
    }

    public static final long getOnPrimaryLight() {
        return onPrimaryLight;
    }

    /**
     * Returns the same color as getPrimaryDarkMediumContrast.
     */
    public static final long getPrimaryContainerDarkHighContrast() {
        return primaryContainerDarkHighContrast;
    }

    public static final long getSurfaceContainerLightMediumContrast() {
        return surfaceContainerLightMediumContrast;
    }

    public static final long getErrorDark() {
        return errorDark;
    }

    public static final long getOnPrimaryLightHighContrast() {
        return onPrimaryLightHighContrast;
    }

    public static final long getPrimaryContainerDarkMediumContrast() {
        return primaryContainerDarkMediumContrast;
    }

    /**
     * Returns the same color as getOnSurfaceLight and getOnBackgroundLight.
     */
    public static final long getSurfaceContainerLowDark() {
        return surfaceContainerLowDark;
    }

    public static final long getErrorDarkHighContrast() {
        return errorDarkHighContrast;
    }

    public static final long getOnPrimaryLightMediumContrast() {
        return onPrimaryLightMediumContrast;
    }

    public static final long getPrimaryContainerLight() {
        return primaryContainerLight;
    }

    public static final long getSurfaceContainerLowDarkHighContrast() {
        return surfaceContainerLowDarkHighContrast;
    }

    public static final long getErrorDarkMediumContrast() {
        return errorDarkMediumContrast;
    }

    /**
     * Returns the same color as getSecondaryContainerLight.
     */
    public static final long getOnSecondaryContainerDark() {
        return onSecondaryContainerDark;
    }

    /**
     * Returns the same color as getPrimaryLightMediumContrast.
     */
    public static final long getPrimaryContainerLightHighContrast() {
        return primaryContainerLightHighContrast;
    }

    public static final long getSurfaceContainerLowDarkMediumContrast() {
        return surfaceContainerLowDarkMediumContrast;
    }

    public static final long getErrorLight() {
        return errorLight;
    }

    public static final long getOnSecondaryContainerDarkHighContrast() {
        return onSecondaryContainerDarkHighContrast;
    }

    public static final long getPrimaryContainerLightMediumContrast() {
        return primaryContainerLightMediumContrast;
    }

    public static final long getSurfaceContainerLowLight() {
        return surfaceContainerLowLight;
    }

    public static final long getErrorLightHighContrast() {
        return errorLightHighContrast;
    }

    public static final long getOnSecondaryContainerDarkMediumContrast() {
        return onSecondaryContainerDarkMediumContrast;
    }

    /**
     * Returns the same color as getInversePrimaryLight.
     */
    public static final long getPrimaryDark() {
        return primaryDark;
    }

    public static final long getSurfaceContainerLowLightHighContrast() {
        return surfaceContainerLowLightHighContrast;
    }

    public static final long getErrorLightMediumContrast() {
        return errorLightMediumContrast;
    }

    public static final long getOnSecondaryContainerLight() {
        return onSecondaryContainerLight;
    }

    public static final long getPrimaryDarkHighContrast() {
        return primaryDarkHighContrast;
    }

    public static final long getSurfaceContainerLowLightMediumContrast() {
        return surfaceContainerLowLightMediumContrast;
    }

    /**
     * Returns the same color as getInverseSurfaceLight.
     */
    public static final long getInverseOnSurfaceDark() {
        return inverseOnSurfaceDark;
    }

    public static final long getOnSecondaryContainerLightHighContrast() {
        return onSecondaryContainerLightHighContrast;
    }

    public static final long getPrimaryDarkMediumContrast() {
        return primaryDarkMediumContrast;
    }

    public static final long getSurfaceContainerLowestDark() {
        return surfaceContainerLowestDark;
    }

    /**
     * Returns the scrim color, the same as getOnPrimaryDarkHighContrast.
     */
    public static final long getInverseOnSurfaceDarkHighContrast() {
        return inverseOnSurfaceDarkHighContrast;
    }

    public static final long getOnSecondaryContainerLightMediumContrast() {
        return onSecondaryContainerLightMediumContrast;
    }

    public static final long getPrimaryLight() {
        return primaryLight;
    }

    public static final long getSurfaceContainerLowestDarkHighContrast() {
        return surfaceContainerLowestDarkHighContrast;
    }

    /**
     * Returns the same color as getSurfaceContainerHighDark.
     */
    public static final long getInverseOnSurfaceDarkMediumContrast() {
        return inverseOnSurfaceDarkMediumContrast;
    }

    public static final long getOnSecondaryDark() {
        return onSecondaryDark;
    }

    public static final long getPrimaryLightHighContrast() {
        return primaryLightHighContrast;
    }

    public static final long getSurfaceContainerLowestDarkMediumContrast() {
        return surfaceContainerLowestDarkMediumContrast;
    }

    /**
     * Shared with the medium contrast light scheme; getInverseOnSurfaceLightHighContrast returns a
     * different color.
     */
    public static final long getInverseOnSurfaceLight() {
        return inverseOnSurfaceLight;
    }

    public static final long getOnSecondaryDarkHighContrast() {
        return onSecondaryDarkHighContrast;
    }

    public static final long getPrimaryLightMediumContrast() {
        return primaryLightMediumContrast;
    }

    public static final long getSurfaceContainerLowestLight() {
        return surfaceContainerLowestLight;
    }

    /**
     * Returns the same color as getOnPrimaryLight.
     */
    public static final long getInverseOnSurfaceLightHighContrast() {
        return inverseOnSurfaceLightHighContrast;
    }

    public static final long getOnSecondaryDarkMediumContrast() {
        return onSecondaryDarkMediumContrast;
    }

    /**
     * Same value as every other scrim getter and as getOnSurfaceLightHighContrast.
     */
    public static final long getScrimDark() {
        return scrimDark;
    }

    public static final long getSurfaceContainerLowestLightHighContrast() {
        return surfaceContainerLowestLightHighContrast;
    }

    public static final long getInverseOnSurfaceLightMediumContrast() {
        return inverseOnSurfaceLightMediumContrast;
    }

    public static final long getOnSecondaryLight() {
        return onSecondaryLight;
    }

    public static final long getScrimDarkHighContrast() {
        return scrimDarkHighContrast;
    }

    public static final long getSurfaceContainerLowestLightMediumContrast() {
        return surfaceContainerLowestLightMediumContrast;
    }

    /**
     * Returns the same color as getPrimaryLight.
     */
    public static final long getInversePrimaryDark() {
        return inversePrimaryDark;
    }

    public static final long getOnSecondaryLightHighContrast() {
        return onSecondaryLightHighContrast;
    }

    public static final long getScrimDarkMediumContrast() {
        return scrimDarkMediumContrast;
    }

    public static final long getSurfaceDark() {
        return surfaceDark;
    }

    /**
     * No other field uses this value.
     */
    public static final long getInversePrimaryDarkHighContrast() {
        return inversePrimaryDarkHighContrast;
    }

    public static final long getOnSecondaryLightMediumContrast() {
        return onSecondaryLightMediumContrast;
    }

    /**
     * Returns the color that also backs onSurfaceLightHighContrast and the accent on-roles of the
     * dark high contrast scheme.
     */
    public static final long getScrimLight() {
        return scrimLight;
    }

    /**
     * Returns the same color as getSurfaceDark, getBackgroundDarkHighContrast and
     * getSurfaceDimDarkHighContrast.
     */
    public static final long getSurfaceDarkHighContrast() {
        return surfaceDarkHighContrast;
    }
}
