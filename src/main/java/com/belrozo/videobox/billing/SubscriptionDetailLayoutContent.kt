/*
 * Builds, on each composition, the contents of a constraint layout for a subscription detail
 * screen: a title, a rounded card of feature rows, a caption framed by two dividers, a
 * plan-selection Surface and an Android view showing terms text. The invoke method first resets
 * the shared ConstraintLayoutScope and creates seven refs plus a guideline. It then gives each
 * child a remembered constraint object that ties it to those refs. Plan state is read from
 * onUiStateChanged, and clicks and API calls are forwarded to the Surface's content lambda. Every
 * composer group that is opened is closed in reverse order before invoke returns.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.DarkThemeKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.DividerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.ColorResources_androidKt
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlin.jvm.internal.Lambda
import us.zoom.videomeetings.R

/**
 * Constrained content of the subscription detail screen: title, feature card,
 * plan selection surface and the text view below it.
 */
class SubscriptionDetailLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val changed: Int,
    private val onHelpersChanged: () -> Unit,
    private val bigMargin24dp: Float,
    private val bigMargin: Float,
    private val normalMargin: Float,
    private val onUiStateChanged: State<SubscriptionUiState>,
    private val deviceScreenHeight: Int,
    private val onCallApi: () -> Unit,
    private val modifier: Modifier,
    private val onMonthlyClicked: () -> Unit,
    private val onAnnualClicked: () -> Unit,
    private val onSubscribeClicked: () -> Unit,
    private val uiScreenHeight: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Runs as the layout's content lambda and returns nothing; its work is emitting nodes into the
     * composer. All children are emitted in a fixed order on every pass, so each rememberedValue
     * call reads the same slot it read on the previous pass.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Returns early only when the flags masked with 0xb equal 2 and the composer reports that
        // it may skip. In that case the previous output is kept by jumping to the end of the
        // group, and none of the scope work below runs.
        if ((flags and 0xb xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Captured before reset and before any refs or guideline are created, because those calls
        // change the scope's helper hash. The saved value is compared at the end to detect whether
        // this pass changed the helpers.
        val helpersHashCode = scope.helpersHashCode
        // Clears the refs and helpers left from the previous pass, so createRefs below hands out
        // refs in the same order each time and the remembered constraints keyed on them stay
        // comparable.
        scope.reset()
        // Outer group for the whole body; it is closed by the last endReplaceableGroup call, just
        // before the helper-hash check.
        composer.startReplaceableGroup(-1142667533)
        // The seven refs are destructured in order, as the constrainAs calls below show:
        // component1 is the title, component2 the card, component3 the top divider, component4 the
        // bottom divider, component5 the caption, component6 the Surface and component7 the
        // Android view.
        val refs = scope.createRefs()
        val component1 = refs.component1()
        val component2 = refs.component2()
        val component3 = refs.component3()
        val component4 = refs.component4()
        val component5 = refs.component5()
        val component6 = refs.component6()
        val component7 = refs.component7()
        // Horizontal guideline at 40 percent of the layout's height; in a layout 1000 px tall it
        // sits 400 px from the top. The card, caption and both divider constraints take it as an
        // input.
        val createGuidelineFromTop = scope.createGuidelineFromTop(0.4f)
        // Picks the checkmark drawable once per pass: the blue drawable when the system is in dark
        // theme, otherwise the green one. All four feature rows reuse it.
        val zmGreenCheckmarks = if (DarkThemeKt.isSystemInDarkTheme(composer, 0)) {
            R.drawable.zm_blue_checkmarks
        } else {
            R.drawable.zm_green_checkmarks
        }
        // Empty modifier chain that every child modifier below starts from.
        val baseModifier: Modifier = Modifier
        // Companion that supplies the node constructor and the setters for the measure policy,
        // composition locals and key hash used by each layout node emitted below.
        val node = ComposeUiNode.Companion

        // Title column
        composer.startReplaceableGroup(-1006691323)
        // The title constraint is rebuilt only when the card ref changes or when the slot is still
        // empty on first composition; otherwise the stored instance is reused. It is built from
        // component2, so the title's placement is tied to the card, while it is applied to
        // component1 below.
        val titleChanged = composer.changed(component2)
        var titleConstraint = composer.rememberedValue()
        if (titleChanged || titleConstraint == Composer.Empty) {
            titleConstraint = TitleConstraint(component2)
            composer.updateRememberedValue(titleConstraint)
        }
        composer.endReplaceableGroup()
        // Attaches the remembered constraint object to the title's ref; constrainAs takes it as a
        // ConstrainScope lambda, hence the cast.
        val titleModifier = scope.constrainAs(
            baseModifier,
            component1,
            titleConstraint as (ConstrainScope) -> Unit
        )
        composer.startReplaceableGroup(-483455358)
        // Column that centers its children both vertically and horizontally; the title text is its
        // only child.
        val titlePolicy = ColumnKt.columnMeasurePolicy(
            Arrangement.Center,
            Alignment.CenterHorizontally,
            composer,
            54
        )
        // Emits the column's layout node. The current key hash and composition locals are read
        // first, a new node is created while inserting and the existing one is reused otherwise,
        // and then the measure policy and locals are set on it. The card and every feature row
        // below repeat this same sequence.
        composer.startReplaceableGroup(-1323940314)
        val titleKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val titleLocalMap = composer.currentCompositionLocalMap
        val titleConstructor = node.Constructor
        val titleMaterializer = LayoutKt.modifierMaterializerOf(titleModifier)
        // Fails fast if the composer has no applier, before any node is started, because the node
        // calls below need one.
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(titleConstructor)
        } else {
            composer.useNode()
        }
        val titleUpdater = Updater.constructor_impl(composer)
        Updater.set_impl(titleUpdater, titlePolicy, node.SetMeasurePolicy)
        Updater.set_impl(titleUpdater, titleLocalMap, node.SetResolvedCompositionLocals)
        val titleSetKeyHash = node.SetCompositeKeyHash
        // The key hash is written only on first insertion or when it differs from the remembered
        // value, which avoids a redundant update on every recomposition.
        if (titleUpdater.inserting || titleUpdater.rememberedValue() != titleKeyHash) {
            titleUpdater.updateRememberedValue(titleKeyHash)
            titleUpdater.apply(titleKeyHash, titleSetKeyHash)
        }
        // Applies the column's modifier, including its constraints, to the node after its measure
        // policy and locals are in place.
        titleMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        val stringResource = StringResources_androidKt.stringResource(
            R.string.zm_subscription_upgrade_title_501873,
            composer,
            0
        )
        // Only the top edge is padded, by bigMargin; the sides and bottom get no padding.
        val titlePadding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            Dp.constructor_impl(0f),
            bigMargin,
            Dp.constructor_impl(0f),
            Dp.constructor_impl(0f)
        )
        val materialTheme = MaterialTheme
        // Stability flag passed to every theme getter in this method; the same MaterialTheme
        // reference is reused for both typography and colors.
        val themeStable = MaterialTheme.`$stable`
        val titleLarge = materialTheme.getTypography(composer, themeStable).titleLarge
        // Draws the title in the theme's titleLarge style with ellipsis overflow, so text that
        // does not fit is cut with an ellipsis.
        TextKt.Text__4IGK_g(
            stringResource,
            titlePadding,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            TextOverflow.Companion.getEllipsis_gIe3tQ8(),
            false,
            1,
            0,
            null,
            titleLarge,
            composer,
            0,
            3120,
            55292
        )
        // Closes, in reverse order of opening, the child group, the node, the emission group and
        // the column group started for the title.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Feature card column
        composer.startReplaceableGroup(-1006652603)
        // Uses the non-short-circuit or so that every changed call runs on each pass. Each call
        // consumes its own slot, and skipping one would shift the slots read by later remembered
        // values. The card constraint depends on the title ref, both margins and the guideline.
        val cardChanged = composer.changed(component1) or composer.changed(bigMargin24dp) or
                composer.changed(createGuidelineFromTop) or composer.changed(bigMargin)
        var cardConstraint = composer.rememberedValue()
        if (cardChanged || cardConstraint == Composer.Empty) {
            cardConstraint = BackgroundConstraint(
                component1,
                bigMargin24dp,
                createGuidelineFromTop,
                bigMargin
            )
            composer.updateRememberedValue(cardConstraint)
        }
        composer.endReplaceableGroup()
        // Modifier order matters here: the constraint is attached first, then the clip to an 8 dp
        // rounded shape, then the surface-colored background. Because of this order the background
        // is drawn inside the rounded outline.
        val cardModifier = BackgroundKt.`background_bw27NRU$default`(
            ClipKt.clip(
                scope.constrainAs(baseModifier, component2, cardConstraint as (ConstrainScope) -> Unit),
                RoundedCornerShapeKt.RoundedCornerShape_0680j_4(
                    Dp.constructor_impl(
                        8f
                    )
                )
            ), materialTheme.getColorScheme(composer, themeStable).surface_0d7_KjU,
            null, 2, null
        )
        composer.startReplaceableGroup(-483455358)
        // The card lays out its description and four rows from top to bottom, aligned to the start
        // edge.
        val cardPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
        composer.startReplaceableGroup(-1323940314)
        val cardKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val cardLocalMap = composer.currentCompositionLocalMap
        val cardConstructor = node.Constructor
        val cardMaterializer = LayoutKt.modifierMaterializerOf(cardModifier)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(cardConstructor)
        } else {
            composer.useNode()
        }
        val cardUpdater = Updater.constructor_impl(composer)
        Updater.set_impl(cardUpdater, cardPolicy, node.SetMeasurePolicy)
        Updater.set_impl(cardUpdater, cardLocalMap, node.SetResolvedCompositionLocals)
        val cardSetKeyHash = node.SetCompositeKeyHash
        if (cardUpdater.inserting || cardUpdater.rememberedValue() != cardKeyHash) {
            cardUpdater.updateRememberedValue(cardKeyHash)
            cardUpdater.apply(cardKeyHash, cardSetKeyHash)
        }
        cardMaterializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)

        // Read once and reused as the icon size in all four rows, so every checkmark has the same
        // width and height.
        val dimensionResource = PrimitiveResources_androidKt.dimensionResource(
            R.dimen.zm_ui_kit_text_size_24sp,
            composer,
            0
        )
        val stringResource2 = StringResources_androidKt.stringResource(
            R.string.zm_subscription_description_1_501873,
            composer,
            0
        )
        // Start, top and end get normalMargin and the bottom gets none, so the vertical gap
        // between card items comes from each item's top padding.
        val descriptionPadding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            normalMargin,
            normalMargin,
            normalMargin,
            Dp.constructor_impl(0f)
        )
        val bodyMedium = materialTheme.getTypography(composer, themeStable).bodyMedium
        // The description line is bold in the bodyMedium style; it is the first child of the card.
        TextKt.Text__4IGK_g(
            stringResource2,
            descriptionPadding,
            0L,
            0L,
            null,
            FontWeight.Bold,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyMedium,
            composer,
            196608,
            0,
            65500
        )

        // Feature row 1
        val centerVertically = Alignment.CenterVertically
        // Rows one to three use this same padding. The fourth row also pads its bottom, so the
        // card ends with normalMargin below its last row.
        val row1Padding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            normalMargin,
            normalMargin,
            normalMargin,
            Dp.constructor_impl(0f)
        )
        composer.startReplaceableGroup(693286680)
        // Row that places the checkmark and its label from the start edge and centers both
        // vertically against each other.
        val rowMeasurePolicy = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            centerVertically,
            composer,
            48
        )
        composer.startReplaceableGroup(-1323940314)
        val row1KeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val row1LocalMap = composer.currentCompositionLocalMap
        val row1Constructor = node.Constructor
        val row1Materializer = LayoutKt.modifierMaterializerOf(row1Padding)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(row1Constructor)
        } else {
            composer.useNode()
        }
        val row1Updater = Updater.constructor_impl(composer)
        Updater.set_impl(row1Updater, rowMeasurePolicy, node.SetMeasurePolicy)
        Updater.set_impl(row1Updater, row1LocalMap, node.SetResolvedCompositionLocals)
        val row1SetKeyHash = node.SetCompositeKeyHash
        if (row1Updater.inserting || row1Updater.rememberedValue() != row1KeyHash) {
            row1Updater.updateRememberedValue(row1KeyHash)
            row1Updater.apply(row1KeyHash, row1SetKeyHash)
        }
        row1Materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        // The checkmark is decorative: a null content description gives it no accessibility label.
        // Its size comes from the dimension read above.
        ImageKt.Image(
            PainterResources_androidKt.painterResource(zmGreenCheckmarks, composer, 0),
            null,
            PaddingKt.`padding_VpY3zN4$default`(
                SizeKt.size_3ABfNKs(baseModifier, dimensionResource),
                0.0f,
                0.0f,
                3,
                null
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120
        )
        // The label gets only a start padding of normalMargin, which sets the gap between the icon
        // and the text.
        TextKt.Text__4IGK_g(
            StringResources_androidKt.stringResource(
                R.string.zm_subscription_description_2_501873,
                composer,
                0
            ),
            PaddingKt.padding_qDBjuR0(
                baseModifier,
                normalMargin,
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f)
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            materialTheme.getTypography(composer, themeStable).bodyMedium,
            composer,
            0,
            0,
            65532
        )
        // Closes row one's child group, node, emission group and row group, in that order. Every
        // row below ends the same way, and a missing close would unbalance every group that
        // follows.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Feature row 2
        val centerVertically2 = Alignment.CenterVertically
        val normalMargin2 = normalMargin
        // The second row repeats the first; only the string resource differs.
        val row2Padding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            normalMargin2,
            normalMargin2,
            normalMargin2,
            Dp.constructor_impl(0f)
        )
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy2 = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            centerVertically2,
            composer,
            48
        )
        composer.startReplaceableGroup(-1323940314)
        val row2KeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val row2LocalMap = composer.currentCompositionLocalMap
        val row2Constructor = node.Constructor
        val row2Materializer = LayoutKt.modifierMaterializerOf(row2Padding)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(row2Constructor)
        } else {
            composer.useNode()
        }
        val row2Updater = Updater.constructor_impl(composer)
        Updater.set_impl(row2Updater, rowMeasurePolicy2, node.SetMeasurePolicy)
        Updater.set_impl(row2Updater, row2LocalMap, node.SetResolvedCompositionLocals)
        val setCompositeKeyHash2 = node.SetCompositeKeyHash
        if (row2Updater.inserting || row2Updater.rememberedValue() != row2KeyHash) {
            row2Updater.updateRememberedValue(row2KeyHash)
            row2Updater.apply(row2KeyHash, setCompositeKeyHash2)
        }
        row2Materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        ImageKt.Image(
            PainterResources_androidKt.painterResource(zmGreenCheckmarks, composer, 0),
            null,
            PaddingKt.`padding_VpY3zN4$default`(
                SizeKt.size_3ABfNKs(baseModifier, dimensionResource),
                0.0f,
                0.0f,
                3,
                null
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120
        )
        TextKt.Text__4IGK_g(
            StringResources_androidKt.stringResource(
                R.string.zm_subscription_description_3_501873,
                composer,
                0
            ),
            PaddingKt.padding_qDBjuR0(
                baseModifier,
                normalMargin,
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f)
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            materialTheme.getTypography(composer, themeStable).bodyMedium,
            composer,
            0,
            0,
            65532
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Feature row 3
        val centerVertically3 = Alignment.CenterVertically
        val normalMargin3 = normalMargin
        // The third row has the same structure and shows the description_4 string.
        val row3Padding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            normalMargin3,
            normalMargin3,
            normalMargin3,
            Dp.constructor_impl(0f)
        )
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy3 = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            centerVertically3,
            composer,
            48
        )
        composer.startReplaceableGroup(-1323940314)
        val row3KeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val row3LocalMap = composer.currentCompositionLocalMap
        val row3Constructor = node.Constructor
        val row3Materializer = LayoutKt.modifierMaterializerOf(row3Padding)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(row3Constructor)
        } else {
            composer.useNode()
        }
        val row3Updater = Updater.constructor_impl(composer)
        Updater.set_impl(row3Updater, rowMeasurePolicy3, node.SetMeasurePolicy)
        Updater.set_impl(row3Updater, row3LocalMap, node.SetResolvedCompositionLocals)
        val setCompositeKeyHash3 = node.SetCompositeKeyHash
        if (row3Updater.inserting || row3Updater.rememberedValue() != row3KeyHash) {
            row3Updater.updateRememberedValue(row3KeyHash)
            row3Updater.apply(row3KeyHash, setCompositeKeyHash3)
        }
        row3Materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        ImageKt.Image(
            PainterResources_androidKt.painterResource(zmGreenCheckmarks, composer, 0),
            null,
            PaddingKt.`padding_VpY3zN4$default`(
                SizeKt.size_3ABfNKs(baseModifier, dimensionResource),
                0.0f,
                0.0f,
                3,
                null
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120
        )
        TextKt.Text__4IGK_g(
            StringResources_androidKt.stringResource(
                R.string.zm_subscription_description_4_501873,
                composer,
                0
            ),
            PaddingKt.padding_qDBjuR0(
                baseModifier,
                normalMargin,
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f)
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            materialTheme.getTypography(composer, themeStable).bodyMedium,
            composer,
            0,
            0,
            65532
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Feature row 4
        val centerVertically4 = Alignment.CenterVertically
        val normalMargin4 = normalMargin
        // The fourth and last row also pads its bottom by normalMargin, which gives the card its
        // inner bottom spacing.
        val row4Padding = PaddingKt.padding_qDBjuR0(
            baseModifier,
            normalMargin4,
            normalMargin4,
            normalMargin4,
            normalMargin4
        )
        composer.startReplaceableGroup(693286680)
        val rowMeasurePolicy4 = RowKt.rowMeasurePolicy(
            Arrangement.Start,
            centerVertically4,
            composer,
            48
        )
        composer.startReplaceableGroup(-1323940314)
        val row4KeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
        val row4LocalMap = composer.currentCompositionLocalMap
        val row4Constructor = node.Constructor
        val row4Materializer = LayoutKt.modifierMaterializerOf(row4Padding)
        if (composer.applier == null) {
            ComposablesKt.invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(row4Constructor)
        } else {
            composer.useNode()
        }
        val row4Updater = Updater.constructor_impl(composer)
        Updater.set_impl(row4Updater, rowMeasurePolicy4, node.SetMeasurePolicy)
        Updater.set_impl(row4Updater, row4LocalMap, node.SetResolvedCompositionLocals)
        val setCompositeKeyHash4 = node.SetCompositeKeyHash
        if (row4Updater.inserting || row4Updater.rememberedValue() != row4KeyHash) {
            row4Updater.updateRememberedValue(row4KeyHash)
            row4Updater.apply(row4KeyHash, setCompositeKeyHash4)
        }
        row4Materializer.invoke(SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 0)
        composer.startReplaceableGroup(2058660585)
        ImageKt.Image(
            PainterResources_androidKt.painterResource(zmGreenCheckmarks, composer, 0),
            null,
            PaddingKt.`padding_VpY3zN4$default`(
                SizeKt.size_3ABfNKs(baseModifier, dimensionResource),
                0.0f,
                0.0f,
                3,
                null
            ),
            null,
            null,
            0.0f,
            null,
            composer,
            56,
            120
        )
        TextKt.Text__4IGK_g(
            StringResources_androidKt.stringResource(
                R.string.zm_subscription_description_5_501873,
                composer,
                0
            ),
            PaddingKt.padding_qDBjuR0(
                baseModifier,
                normalMargin,
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f),
                Dp.constructor_impl(0f)
            ),
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            materialTheme.getTypography(composer, themeStable).bodyMedium,
            composer,
            0,
            0,
            65532
        )
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Closes the card's own child group, node and groups, ending the column placed at
        // component2. Everything after this is a direct child of the constraint layout.
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()

        // Top divider
        val toolbarMargin =
            PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_share_toolbar_margin, composer, 0)
        // Both dividers use this gray color and a thickness of 1 dp.
        val colorResource = ColorResources_androidKt.colorResource(
            R.color.zm_v1_gray_400,
            composer,
            0
        )
        val dividerThickness = Dp.constructor_impl(1f)
        composer.startReplaceableGroup(-1006446370)
        // The top divider constraint depends on the guideline, the toolbar margin, both margins
        // and the caption ref, so it is rebuilt whenever any of them changes.
        val topDividerChanged = composer.changed(createGuidelineFromTop) or composer.changed(toolbarMargin) or
                composer.changed(bigMargin) or composer.changed(component5) or
                composer.changed(normalMargin)
        var topDividerConstraint = composer.rememberedValue()
        if (topDividerChanged || topDividerConstraint == Composer.Empty) {
            topDividerConstraint = DividerTopConstraint(
                createGuidelineFromTop,
                toolbarMargin,
                bigMargin,
                component5,
                normalMargin
            )
            composer.updateRememberedValue(topDividerConstraint)
        }
        composer.endReplaceableGroup()
        // Applies the remembered constraint to component3; the divider itself draws only a line of
        // the given thickness and color.
        DividerKt.Divider_9IZ8Weo(
            scope.constrainAs(baseModifier, component3, topDividerConstraint as (ConstrainScope) -> Unit),
            dividerThickness, colorResource, composer, 48, 0
        )

        // Plan selection caption
        val stringResource6 = StringResources_androidKt.stringResource(
            R.string.zm_subscription_select_378649,
            composer,
            0
        )
        val centerAlign = TextAlign.Companion.getCenter_e0LSkKk()
        val colorResource2 = ColorResources_androidKt.colorResource(
            R.color.zm_v1_gray_B400,
            composer,
            0
        )
        val bodyMedium7 = materialTheme.getTypography(composer, themeStable).bodyMedium
        composer.startReplaceableGroup(-1006418061)
        // The caption's constraint depends only on the guideline, so it is rebuilt only when that
        // guideline changes.
        val selectTextChanged = composer.changed(createGuidelineFromTop)
        var selectTextConstraint = composer.rememberedValue()
        if (selectTextChanged || selectTextConstraint == Composer.Empty) {
            selectTextConstraint = SelectTextConstraint(createGuidelineFromTop)
            composer.updateRememberedValue(selectTextConstraint)
        }
        composer.endReplaceableGroup()
        // Draws the plan-selection caption centered, in the gray B400 color and the bodyMedium
        // style, at component5. The dividers and the Surface take this ref as a constraint input.
        TextKt.Text__4IGK_g(
            stringResource6,
            scope.constrainAs(baseModifier, component5, selectTextConstraint as (ConstrainScope) -> Unit),
            colorResource2,
            0L,
            null,
            null,
            null,
            0L,
            null,
            TextAlign.box_impl(centerAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            bodyMedium7,
            composer,
            0,
            0,
            65016
        )

        // Bottom divider
        val colorResource3 = ColorResources_androidKt.colorResource(
            R.color.zm_v1_gray_400,
            composer,
            0
        )
        val dividerThickness2 = Dp.constructor_impl(1f)
        composer.startReplaceableGroup(-1006398310)
        // Takes the same inputs as the top divider, listed in a different order. Each input still
        // gets its own changed call, so the number of slots used stays the same on every pass.
        val bottomDividerChanged = composer.changed(createGuidelineFromTop) or composer.changed(toolbarMargin) or
                composer.changed(component5) or composer.changed(normalMargin) or
                composer.changed(bigMargin)
        var bottomDividerConstraint = composer.rememberedValue()
        if (bottomDividerChanged || bottomDividerConstraint == Composer.Empty) {
            bottomDividerConstraint = DividerBottomConstraint(
                createGuidelineFromTop,
                toolbarMargin,
                component5,
                normalMargin,
                bigMargin
            )
            composer.updateRememberedValue(bottomDividerConstraint)
        }
        composer.endReplaceableGroup()
        // Attaches the bottom divider to component4 with its own remembered constraint.
        DividerKt.Divider_9IZ8Weo(
            scope.constrainAs(baseModifier, component4, bottomDividerConstraint as (ConstrainScope) -> Unit),
            dividerThickness2, colorResource3, composer, 48, 0
        )

        // Plan selection surface
        val surfaceBackground = materialTheme.getColorScheme(composer, themeStable).background_0d7_KjU
        // Background for the Surface comes from the theme's color scheme, read just above.
        composer.startReplaceableGroup(-1006378666)
        // The Surface is constrained only against the caption ref.
        val surfaceChanged = composer.changed(component5)
        var surfaceConstraint = composer.rememberedValue()
        if (surfaceChanged || surfaceConstraint == Composer.Empty) {
            surfaceConstraint = SurfaceConstraint(component5)
            composer.updateRememberedValue(surfaceConstraint)
        }
        composer.endReplaceableGroup()
        // The Surface's content is a composable lambda tracked by the composer. It wraps
        // SubscriptionDetailContentLambda with the UI state, the API callback, the modifier,
        // bigMargin and the three click callbacks, so plan clicks and subscribe actions are
        // handled there and not in this method.
        SurfaceKt.Surface_T9BRK9s(
            scope.constrainAs(baseModifier, component6, surfaceConstraint as (ConstrainScope) -> Unit),
            null,
            surfaceBackground,
            0L,
            0.0f,
            0.0f,
            null,
            ComposableLambdaKt.composableLambda(
                composer, -1331215426, true,
                SubscriptionDetailContentLambda(
                    onUiStateChanged,
                    onCallApi,
                    modifier,
                    bigMargin,
                    onMonthlyClicked,
                    onAnnualClicked,
                    onSubscribeClicked
                )
            ),
            composer,
            12582912,
            122
        )

        // Text view below the surface
        val termsText = SubscriptionTermsHelper.getTermsText(
            composer.consume(LocalContext),
            onUiStateChanged.value.monthlyTrialDays > 0 ||
                    onUiStateChanged.value.annualTrialDays > 0
        )
        // The terms text above gets a trial flag that is true when either plan has at least one
        // trial day; for example, monthly 0 and annual 7 gives true, and 0 and 0 gives false.
        // Reading onUiStateChanged.value during composition records a state read, so this body is
        // recomposed when that state changes.
        composer.startReplaceableGroup(-1006261874)
        val webViewChanged = composer.changed(deviceScreenHeight) or composer.changed(bigMargin) or
                composer.changed(component6) or composer.changed(normalMargin)
        var webViewConstraint = composer.rememberedValue()
        if (webViewChanged || webViewConstraint == Composer.Empty) {
            // Built from both screen heights, both margins and the Surface ref, so the view's
            // placement depends on the Surface and on the heights passed in.
            webViewConstraint = WebViewConstraint(
                deviceScreenHeight,
                uiScreenHeight,
                bigMargin,
                component6,
                normalMargin
            )
            composer.updateRememberedValue(webViewConstraint)
        }
        composer.endReplaceableGroup()
        val webViewModifier =
            scope.constrainAs(baseModifier, component7, webViewConstraint as (ConstrainScope) -> Unit)
        // The factory object supplies the Android view for AndroidView; the same instance is
        // passed on every pass.
        val webViewFactory = WebViewFactory.INSTANCE
        composer.startReplaceableGroup(-1006278366)
        // The update object is rebuilt only when termsText changes, so AndroidView receives the
        // same update block as long as the terms text stays the same.
        val termsChanged = composer.changed(termsText)
        var webViewUpdate = composer.rememberedValue()
        if (termsChanged || webViewUpdate == Composer.Empty) {
            webViewUpdate = WebViewUpdate(termsText)
            composer.updateRememberedValue(webViewUpdate)
        }
        composer.endReplaceableGroup()
        // Embeds the view from WebViewFactory at component7, using the constrained modifier and
        // the remembered update block.
        AndroidView_androidKt.AndroidView(
            webViewFactory,
            webViewModifier,
            webViewUpdate as Function1<*, *>,
            composer,
            6,
            0
        )
        // Closes the outer group opened right after reset. It must come after every child, so that
        // the whole body forms one replaceable group.
        composer.endReplaceableGroup()
        // If creating refs, the guideline or constraints during this pass changed the scope's
        // helper hash, the caller is notified through onHelpersChanged. When the hash is
        // unchanged, no callback runs.
        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
