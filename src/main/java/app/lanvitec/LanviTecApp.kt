/*
 * Draws a fixed-height promotional card for one of three apps, chosen by a BannerType value.
 * LanviTecBanner first maps the type to its title, description, icon and button-text resources,
 * then asks BannerColorsProvider for a palette keyed by that type and the dark flag. Inside a Box
 * it lays out a row of icon, text column and call-to-action button, and overlays a close button at
 * the top-end corner. The banner holds no state: both clicks go straight to the caller's
 * callbacks. The preview functions render each type in light and dark.
 */
package app.lanvitec

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import app.model.BannerType
import res.BannerResources
import res.BannerTextSource
import res.ctaText
import res.daynoteDescription
import res.daynoteIcon
import res.daynoteTitle
import res.poemyDescription
import res.poemyIcon
import res.poemyTitle
import res.todoDescription
import res.todoIcon
import res.todoTitle
import theme.BannerColorsProvider

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Compact cross-promo banner for the Cyvenix, ToDoList or Poemy app.
 *
 * * The button runs [onCta].
 * * The close icon at the top-end runs [onDismissForever].
 */
@Composable
fun LanviTecBanner(
    app: BannerType,
    modifier: Modifier = Modifier,
    isDark: Boolean = false,
    onCta: () -> Unit,
    onDismissForever: () -> Unit
) {
    // This when is an expression with no else branch, so it must cover every BannerType, and a new
    // type will not compile until it gets its own branch here.
    val data = when (app) {
        // Cyvenix takes its title, description and icon from the daynote resources, while all
        // three branches share the same button text.
        BannerType.Cyvenix -> LanviTecData(
            titleRes = BannerTextSource.daynoteTitle(),
            descRes = BannerTextSource.daynoteDescription(),
            iconRes = BannerResources.daynoteIcon,
            ctaRes = BannerTextSource.ctaText()
        )
        BannerType.ToDoList -> LanviTecData(
            titleRes = BannerTextSource.todoTitle(),
            descRes = BannerTextSource.todoDescription(),
            iconRes = BannerResources.todoIcon,
            ctaRes = BannerTextSource.ctaText()
        )
        BannerType.Poemy -> LanviTecData(
            titleRes = BannerTextSource.poemyTitle(),
            descRes = BannerTextSource.poemyDescription(),
            iconRes = BannerResources.poemyIcon,
            ctaRes = BannerTextSource.ctaText()
        )
    }

    // This palette supplies the container, content, button container and button content colors
    // used throughout the card.
    val colors = BannerColorsProvider.colorsFor(app, isDark)
    val shape = RoundedCornerShape(14.dp)

    // The caller's modifier comes first, so its padding insets the card before the full width and
    // the fixed 120dp height are applied.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp),
        shape = shape,
        colors = CardDefaults.cardColors(
            containerColor = colors.containerColor,
            contentColor = colors.contentColor
        )
    ) {
        // A Box lets the dismiss button float over the row, so it takes no width away from the
        // icon or the text.
        Box(modifier = Modifier.fillMaxSize()) {
            // Main content row
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // fillMaxHeight with aspectRatio(1f) makes the icon a square as tall as the card,
                // 120dp by 120dp, and Crop fills that square without letterboxing. A null
                // description leaves the image out of accessibility announcements.
                Image(
                    painter = painterResource(data.iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxHeight()
                        .aspectRatio(1f),
                    contentScale = ContentScale.Crop,
                )

                Spacer(Modifier.width(8.dp))

                // weight(1f) gives the text column all width left after the icon and both 8dp
                // spacers. For example, a 360dp-wide card leaves 360 − 120 − 8 − 8 = 224dp, and
                // longer text ellipsizes inside that width instead of widening the row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The title is held to one line so the description and button keep their room
                    // in the fixed height.
                    Text(
                        text = stringResource(data.titleRes),
                        color = colors.contentColor,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.titleSmall
                    )
                    Spacer(Modifier.height(2.dp))
                    // The description uses 90% alpha of the content color, which sets it slightly
                    // below the title, and it is capped at two lines.
                    Text(
                        text = stringResource(data.descRes),
                        color = colors.contentColor.copy(alpha = 0.9f),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.height(4.dp))
                    // Zero vertical padding and the 1dp minimum size replace Material's built-in
                    // button minimums, so the explicit 32dp height is kept and the button fits
                    // under the text.
                    Button(
                        onClick = { onCta() },
                        colors = ButtonDefaults.buttonColors(
                            containerColor = colors.buttonContainerColor,
                            contentColor = colors.buttonContentColor
                        ),
                        shape = RoundedCornerShape(8.dp),
                        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 0.dp),
                        modifier = Modifier
                            .height(32.dp)
                            .defaultMinSize(minWidth = 1.dp, minHeight = 1.dp)
                    ) {
                        Text(text = stringResource(data.ctaRes))
                    }
                }

                // This trailing spacer keeps the text column 8dp from the card's end edge.
                Spacer(Modifier.width(8.dp))
            }

            // Dismiss button, overlaid at top-end
            IconButton(
                onClick = { onDismissForever() },
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(2.dp)
                    .size(32.dp)
            ) {
                // The tint matches the text color so the icon stays visible on every palette, and
                // "Dismiss" is the label accessibility services read.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "Dismiss",
                    tint = colors.contentColor
                )
            }
        }
    }
}

/**
 * With isDark left at its default of false, this preview shows the light Poemy palette.
 */
@Preview
@Composable
fun LanviTecBannerPreview() {
    LanviTecBanner(
        app = BannerType.Poemy,
        onCta = {},
        onDismissForever = {}
    )
}

/**
 * This preview shows Cyvenix in its light palette.
 */
@Preview
@Composable
fun LanviTecCyvenixBannerPreview() {
    LanviTecBanner(
        app = BannerType.Cyvenix,
        onCta = {},
        onDismissForever = {}
    )
}

/**
 * Setting isDark to true selects the dark palette from BannerColorsProvider.
 */
@Preview(name = "LanviTec Cyvenix — Dark")
@Composable
fun LanviTecCyvenixBannerPreview_Dark() {
    LanviTecBanner(
        app = BannerType.Cyvenix,
        isDark = true,
        onCta = {},
        onDismissForever = {}
    )
}

/**
 * This preview shows the Poemy dark palette.
 */
@Preview(name = "LanviTec Poemy — Dark")
@Composable
fun LanviTecPoemyBannerPreview_Dark() {
    LanviTecBanner(
        app = BannerType.Poemy,
        isDark = true,
        onCta = {},
        onDismissForever = {}
    )
}

/**
 * The horizontal padding here shows a caller modifier at work: it insets the card by 16dp on each
 * side.
 */
@Preview
@Composable
fun LanviTecToDoBannerPreview() {
    LanviTecBanner(
        app = BannerType.ToDoList,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        onCta = {},
        onDismissForever = {}
    )
}

@Preview(name = "LanviTec ToDo — Dark")
@Composable
fun LanviTecToDoBannerPreview_Dark() {
    LanviTecBanner(
        app = BannerType.ToDoList,
        isDark = true,
        onCta = {},
        onDismissForever = {}
    )
}
