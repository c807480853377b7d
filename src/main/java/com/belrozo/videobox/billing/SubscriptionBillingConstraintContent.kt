/*
 * Composes a two-plan subscription picker inside an existing ConstraintLayout: a one-line title,
 * an annual card, a monthly card and a subscribe button, each placed by its own constraint
 * reference. The selection flag and both prices are read from onUiStateChanged on every pass. That
 * flag decides which card gets a border, which card is clickable, the button's colour and whether
 * the button is enabled. Each card is a column node holding its own nested constraint layout,
 * whose inner content comes from annualLayoutContent or monthlyLayoutContent. Constraint and
 * semantics blocks are cached in remember slots, so the group calls and changed() checks must run
 * in the same order on every pass.
 */
package com.belrozo.videobox.billing

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import us.zoom.videomeetings.R

/**
 * Serves as the two-argument composable body of the outer ConstraintLayout, taking a Composer and
 * change flags. scope must be the ConstraintLayoutScope that the layout measures with, because the
 * refs and constraints built here are registered on it. stateSelected and stateNotSelected feed
 * only the two card semantics blocks. The three click callbacks go either to whichever card is not
 * selected or to the button.
 */
internal class SubscriptionBillingConstraintContent(
  private val scope: ConstraintLayoutScope,
  private val `$changed`: Int,
  private val onHelpersChanged: Function0<Unit>,
  private val onUiStateChanged: State<SubscriptionBillingUiState>,
  private val stateSelected: String,
  private val stateNotSelected: String,
  private val onAnnualClicked: Function0<Unit>,
  private val onMonthlyClicked: Function0<Unit>,
  private val onSubscribeClicked: Function0<Unit>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
  /**
   * Runs on each composition of the layout content. Group starts and ends must stay balanced on
   * every branch, and adding or removing a remembered value shifts the slot positions of
   * everything after it.
   */
  override fun invoke(composer: Composer, changedFlags: Int) {
    // Nothing changed since the last composition: skip this group
    if (((changedFlags and 0xb) xor 2) == 0 && composer.skipping) {
      // Worked example: changedFlags 2 gives (2 and 11) xor 2 = 0, so the body is skipped when the
      // composer allows skipping. changedFlags 3 gives 1, so the whole body runs again.
      composer.skipToGroupEnd()
      return
    }
    // Captured before reset so that the check at the end can tell whether this pass altered the
    // layout's helpers.
    val helpersHashCode: Int = scope.helpersHashCode
    // Clearing the scope before createRefs makes the references come out in the same order on each
    // pass, so the four refs below stay tied to the same items.
    scope.reset()
    val constraintScope: ConstraintLayoutScope = scope
    composer.startReplaceableGroup(871114573)
    // Destructured in order as title, annual card, monthly card and subscribe button. The
    // constraint blocks below link these refs to one another, so swapping them would move items on
    // screen.
    val refs: ConstraintLayoutScope.ConstrainedLayoutReferences = constraintScope.createRefs()
    val titleText: ConstrainedLayoutReference = refs.component1()
    val downloadAnnualPlan: ConstrainedLayoutReference = refs.component2()
    val crossfade: ConstrainedLayoutReference = refs.component3()
    val createdAccount: ConstrainedLayoutReference = refs.component4()
    // item_margin becomes the corner radius of both cards. item_margin2 is the spacing passed to
    // every constraint block and also the button's corner radius. htmlText and generatedResRef go
    // only to the button's constraints.
    val item_margin: Float = PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_margin_small, composer, 0)
    val item_margin2: Float = PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_margin_normal, composer, 0)
    val htmlText: Float = PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_margin_32dp, composer, 0)
    val generatedResRef: Float = PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_item_height_normal, composer, 0)
    // The same discount string feeds both the title and the annual card's label, so both follow
    // any change to either price in the state.
    val discount: String = SubscriptionPriceUtils.calculateDiscount(onUiStateChanged.value.annualPrice, onUiStateChanged.value.monthlyPrice)
    val argArray: Array<Any?> = arrayOf(discount)
    val resId: Int = R.string.zm_subscription_btn_pro_discount_287238
    val stringResource: String = StringResources_androidKt.stringResource(resId, argArray, composer, 64)
    // Appends a literal percent sign after the formatted text; for example, formatted text "save
    // 20" becomes "save 20%". The result is passed only to annualLayoutContent.
    var currentCompositeLocalMap: StringBuilder = StringBuilder()
    currentCompositeLocalMap.append(stringResource)
    currentCompositeLocalMap.append('%')
    val sb2: String = currentCompositeLocalMap.toString()
    // Reading State.value during composition subscribes this body to the state, so a change of
    // selection or price triggers recomposition.
    val vCycleAnnual: Boolean = onUiStateChanged.value.isAnnualSelected
    val stringResource2: String = StringResources_androidKt.stringResource(R.string.zm_subscription_annual_501873, composer, 0)
    val stringResource3: String = StringResources_androidKt.stringResource(R.string.zm_subscription_monthly_501873, composer, 0)
    // Every modifier chain below starts from this bare Modifier.
    val value2: Modifier.Companion = Modifier
    composer.startReplaceableGroup(28122462)
    // The non-short-circuit or makes every changed() call run and check its own slot on each pass.
    // With ||, a true first check would skip the later slots and shift the slot order. The block
    // is rebuilt only when an input changes or on first composition, when the slot still holds
    // Composer.Empty.
    var changed: Boolean = composer.changed(downloadAnnualPlan) or composer.changed(item_margin2)
    var rememberedValue: Any? = composer.rememberedValue()
    if (changed || rememberedValue == Composer.Empty) {
      rememberedValue = constrainTitle(downloadAnnualPlan, item_margin2)
      composer.updateRememberedValue(rememberedValue)
    }
    composer.endReplaceableGroup()
    // Attaches the title's constraint block to the title column; the constraints are recorded on
    // scope, not on the column itself.
    var constrainAs: Modifier = with(constraintScope) { value2.constrainAs(titleText, rememberedValue as Function1<ConstrainScope, Unit>) }
    val column: Arrangement = Arrangement
    val center: Arrangement.HorizontalOrVertical = column.Center
    val alignment: Alignment.Companion = Alignment
    val vCenter: Alignment.Horizontal = alignment.CenterHorizontally
    // Emits a column node for the title, centred vertically and horizontally. The nested group
    // keys opened here are closed in reverse order after the text.
    composer.startReplaceableGroup(-483455358)
    val columnMeasurePolicy: MeasurePolicy = ColumnKt.columnMeasurePolicy(center, vCenter, composer, 54)
    composer.startReplaceableGroup(-1323940314)
    val currentCompositeKeyHash: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
    val currentCompositionLocalMap2: CompositionLocalMap = composer.currentCompositionLocalMap
    val companion: ComposeUiNode.Companion = ComposeUiNode
    val constructor: Function0<ComposeUiNode> = companion.Constructor
    val modifierMaterializerOf: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.modifierMaterializerOf(constrainAs)
    // Node creation needs an applier; without one, invalidApplier throws.
    if (composer.applier == null) {
      ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    // On first composition a new layout node is created; on later passes the node already in the
    // tree is reused.
    if (composer.inserting) {
      composer.createNode(constructor)
    } else {
      composer.useNode()
    }
    val constructorImpl: Composer = Updater.`constructor-impl`(composer)
    // Updater pushes the measure policy and composition locals to the node only when inserting or
    // when they differ from the last remembered value.
    Updater.`set-impl`(constructorImpl, columnMeasurePolicy, companion.SetMeasurePolicy)
    Updater.`set-impl`(constructorImpl, currentCompositionLocalMap2, companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash: Function2<ComposeUiNode, Int, Unit> = companion.SetCompositeKeyHash
    // The key hash follows the same rule: it is applied only on insertion or when it differs from
    // the remembered one.
    if (constructorImpl.inserting || !Intrinsics.areEqual(constructorImpl.rememberedValue(), currentCompositeKeyHash)) {
      constructorImpl.updateRememberedValue(currentCompositeKeyHash)
      constructorImpl.apply(currentCompositeKeyHash, setCompositeKeyHash)
    }
    // Applies the modifier chain, including the title's constraints, to the node before its
    // children are emitted.
    modifierMaterializerOf.invoke(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    val columnScope: ColumnScopeInstance = ColumnScopeInstance
    val string2: String = StringResources_androidKt.stringResource(R.string.zm_subscription_period_title_738041, arrayOf<Any?>(discount), composer, 64)
    val vCenter2: MaterialTheme = MaterialTheme
    val themeStable: Int = MaterialTheme.`$stable`
    val titleMedium: TextStyle = vCenter2.getTypography(composer, themeStable).titleMedium
    val vStart: TextOverflow.Companion = TextOverflow.Companion
    val ellipsis: Int = vStart.`getEllipsis-gIe3tQ8`()
    // The title is limited to a single line, ends in an ellipsis when too long, and uses the
    // theme's titleMedium style.
    TextKt.`Text--4IGK_g`(string2, null, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 1, 0, null, titleMedium, composer, 0, 3120, 55294)
    composer.endReplaceableGroup()
    // Closes the title node; the next three ends close, in reverse, the content, node-setup and
    // column groups.
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(28155108)
    // The cached semantics block depends on the selection and both state strings, so switching
    // plans rebuilds it and the card reports its new state.
    changed = composer.changed(vCycleAnnual) or composer.changed(stateSelected) or composer.changed(stateNotSelected)
    rememberedValue = composer.rememberedValue()
    if (changed || rememberedValue == Composer.Empty) {
      rememberedValue = annualSemantics(vCycleAnnual, stateSelected, stateNotSelected)
      composer.updateRememberedValue(rememberedValue)
    }
    composer.endReplaceableGroup()
    // Passing true merges the semantics of the card's children into this node, so accessibility
    // treats the card as one item.
    var vBootQuickly: Modifier = SemanticsModifierKt.semantics(value2, true, rememberedValue as Function1<SemanticsPropertyReceiver, Unit>)
    // A selected annual card gets a border but no clickable modifier. Each branch opens its own
    // group key, so flipping the selection swaps in that branch's cached constraint block instead
    // of reading the other branch's slot.
    if (vCycleAnnual) {
      composer.startReplaceableGroup(28188499)
      composer.startReplaceableGroup(28166758)
      changed = composer.changed(titleText) or composer.changed(crossfade) or composer.changed(item_margin2)
      rememberedValue = composer.rememberedValue()
      if (changed || rememberedValue == Composer.Empty) {
        // When selected, the annual card's constraint block is built from the title ref and the
        // monthly card ref; the unselected branch uses only the monthly ref.
        rememberedValue = selectedAnnualBorder(titleText, crossfade, item_margin2)
        composer.updateRememberedValue(rememberedValue)
      }
      composer.endReplaceableGroup()
      constrainAs = with(constraintScope) { vBootQuickly.constrainAs(downloadAnnualPlan, rememberedValue as Function1<ConstrainScope, Unit>) }
      // Background first, then a 1 dp primaryContainer border, both drawn with the same rounded
      // shape of radius item_margin.
      vBootQuickly = BorderKt.`border-xT4_qwU`(BackgroundKt.`background-bw27NRU`(constrainAs, vCenter2.getColorScheme(composer, themeStable).`getSurfaceTint-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin)), Dp.`constructor-impl`(1f), vCenter2.getColorScheme(composer, themeStable).`getPrimaryContainer-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin))
      composer.endReplaceableGroup()
    } else {
      composer.startReplaceableGroup(28220720)
      composer.startReplaceableGroup(28199236)
      changed = composer.changed(crossfade) or composer.changed(item_margin2)
      rememberedValue = composer.rememberedValue()
      if (changed || rememberedValue == Composer.Empty) {
        rememberedValue = unselectedAnnualBorder(crossfade, item_margin2)
        composer.updateRememberedValue(rememberedValue)
      }
      composer.endReplaceableGroup()
      constrainAs = with(constraintScope) { vBootQuickly.constrainAs(downloadAnnualPlan, rememberedValue as Function1<ConstrainScope, Unit>) }
      // An unselected annual card keeps the same background, has no border and becomes clickable.
      // Mask 7 leaves enabled, label and role at their defaults, so a tap calls onAnnualClicked.
      vBootQuickly = ClickableKt.`clickable-XHw0xAI$default`(BackgroundKt.`background-bw27NRU`(constrainAs, vCenter2.getColorScheme(composer, themeStable).`getSurfaceTint-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin)), false, null, null, onAnnualClicked, 7, null)
      composer.endReplaceableGroup()
    }
    // The card's column stacks its content from the top, aligned to the start edge.
    val vCenter3: Alignment.Horizontal = alignment.Start
    composer.startReplaceableGroup(-483455358)
    val columnMeasurePolicy2: MeasurePolicy = ColumnKt.columnMeasurePolicy(column.Top, vCenter3, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val currentCompositeKeyHash2: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
    val currentCompositionLocalMap3: CompositionLocalMap = composer.currentCompositionLocalMap
    val constructor1: Function0<ComposeUiNode> = companion.Constructor
    val modifierMaterializerOf2: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.modifierMaterializerOf(vBootQuickly)
    if (composer.applier == null) {
      ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor1)
    } else {
      composer.useNode()
    }
    val constructorImpl2: Composer = Updater.`constructor-impl`(composer)
    Updater.`set-impl`(constructorImpl2, columnMeasurePolicy2, companion.SetMeasurePolicy)
    Updater.`set-impl`(constructorImpl2, currentCompositionLocalMap3, companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash2: Function2<ComposeUiNode, Int, Unit> = companion.SetCompositeKeyHash
    if (constructorImpl2.inserting || !Intrinsics.areEqual(constructorImpl2.rememberedValue(), currentCompositeKeyHash2)) {
      constructorImpl2.updateRememberedValue(currentCompositeKeyHash2)
      constructorImpl2.apply(currentCompositeKeyHash2, setCompositeKeyHash2)
    }
    modifierMaterializerOf2.invoke(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    // The nested layout fills the card's width at a fixed height read from a dimension resource.
    val it: Modifier = SizeKt.`height-3ABfNKs`(SizeKt.`fillMaxWidth$default`(value2, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_margin_64dp, composer, 0))
    composer.startReplaceableGroup(-270267587)
    composer.startReplaceableGroup(-3687241)
    // The measurer, inner scope and Boolean state are remembered without keys. Each is created
    // once, when its slot is empty, and kept for the life of this call site.
    var rememberedValue3: Any? = composer.rememberedValue()
    val composer3: Composer = composer
    val default2: Any = Composer.Empty
    if (rememberedValue3 == default2) {
      rememberedValue3 = Measurer()
      composer3.updateRememberedValue(rememberedValue3)
    }
    composer.endReplaceableGroup()
    val measurer: Measurer = rememberedValue3 as Measurer
    composer.startReplaceableGroup(-3687241)
    var rememberedValue4: Any? = composer.rememberedValue()
    if (rememberedValue4 == default2) {
      rememberedValue4 = ConstraintLayoutScope()
      composer3.updateRememberedValue(rememberedValue4)
    }
    composer.endReplaceableGroup()
    val layoutScope: ConstraintLayoutScope = rememberedValue4 as ConstraintLayoutScope
    composer.startReplaceableGroup(-3687241)
    var rememberedValue5: Any? = composer.rememberedValue()
    if (rememberedValue5 == default2) {
      rememberedValue5 = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
      composer3.updateRememberedValue(rememberedValue5)
    }
    composer.endReplaceableGroup()
    // Returns the measure policy used below and, as its second element, a callback.
    // annualLayoutContent receives that callback in the same argument position where this class
    // takes onHelpersChanged.
    val productId: Pair<MeasurePolicy, Function0<Unit>> = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, layoutScope, rememberedValue5 as MutableState<Boolean>, measurer, composer, 4544)
    // The nested layout's semantics come from annualLayoutSemantics, built on the same measurer
    // the measure policy uses.
    val provided2: Modifier = SemanticsModifierKt.`semantics$default`(it, false, annualLayoutSemantics(measurer), 1, null)
    // The annual content lambda receives the selection flag, the state, the annual label, the
    // spacing and radius, and the discount text with its percent sign. A fixed key lets
    // composableLambda update it in place when these captured values change.
    val buttonModifier: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambda(composer, -819894182, true, annualLayoutContent(layoutScope, 0, productId.component2(), vCycleAnnual, item_margin2, onUiStateChanged, stringResource2, item_margin, sb2)) as Function2<Composer, Int, Unit>
    val constraintsFraction: Int = 48
    // MultiMeasureLayout allows the constraint measure policy to measure a child more than once,
    // as the constraint solver requires.
    LayoutKt.MultiMeasureLayout(provided2, buttonModifier, productId.component1(), composer, constraintsFraction, 0)
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    // Closes the annual card node and its column groups before the monthly card begins.
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(28409937)
    // Monthly semantics are keyed on the same three inputs as the annual ones, so both cards
    // rebuild when the selection flips.
    changed = composer.changed(vCycleAnnual) or composer.changed(stateSelected) or composer.changed(stateNotSelected)
    rememberedValue = composer.rememberedValue()
    if (changed || rememberedValue == default2) {
      rememberedValue = monthlySemantics(vCycleAnnual, stateSelected, stateNotSelected)
      composer.updateRememberedValue(rememberedValue)
    }
    composer.endReplaceableGroup()
    var vBootQuickly2: Modifier = SemanticsModifierKt.semantics(value2, true, rememberedValue as Function1<SemanticsPropertyReceiver, Unit>)
    // Mirrors the annual logic with the condition reversed. The monthly card is bordered when the
    // annual flag is false, and clickable, calling onMonthlyClicked, when it is true. Both
    // branches build their constraint block from the annual card ref, the spacing and the button
    // ref.
    if (!vCycleAnnual) {
      composer.startReplaceableGroup(28445459)
      composer.startReplaceableGroup(28422106)
      changed = composer.changed(downloadAnnualPlan) or composer.changed(item_margin2) or composer.changed(createdAccount)
      rememberedValue = composer.rememberedValue()
      if (changed || rememberedValue == default2) {
        rememberedValue = selectedMonthlyBorder(downloadAnnualPlan, item_margin2, createdAccount)
        composer.updateRememberedValue(rememberedValue)
      }
      composer.endReplaceableGroup()
      constrainAs = with(constraintScope) { vBootQuickly2.constrainAs(crossfade, rememberedValue as Function1<ConstrainScope, Unit>) }
      vBootQuickly2 = BorderKt.`border-xT4_qwU`(BackgroundKt.`background-bw27NRU`(constrainAs, vCenter2.getColorScheme(composer, themeStable).`getSurfaceTint-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin)), Dp.`constructor-impl`(1f), vCenter2.getColorScheme(composer, themeStable).`getPrimaryContainer-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin))
      composer.endReplaceableGroup()
    } else {
      composer.startReplaceableGroup(28479473)
      composer.startReplaceableGroup(28456314)
      changed = composer.changed(downloadAnnualPlan) or composer.changed(item_margin2) or composer.changed(createdAccount)
      rememberedValue = composer.rememberedValue()
      if (changed || rememberedValue == default2) {
        rememberedValue = unselectedMonthlyBorder(downloadAnnualPlan, item_margin2, createdAccount)
        composer.updateRememberedValue(rememberedValue)
      }
      composer.endReplaceableGroup()
      constrainAs = with(constraintScope) { vBootQuickly2.constrainAs(crossfade, rememberedValue as Function1<ConstrainScope, Unit>) }
      vBootQuickly2 = ClickableKt.`clickable-XHw0xAI$default`(BackgroundKt.`background-bw27NRU`(constrainAs, vCenter2.getColorScheme(composer, themeStable).`getSurfaceTint-0d7_KjU`(), RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin)), false, null, null, onMonthlyClicked, 7, null)
      composer.endReplaceableGroup()
    }
    val vCenter4: Alignment.Horizontal = alignment.Start
    composer.startReplaceableGroup(-483455358)
    val columnMeasurePolicy3: MeasurePolicy = ColumnKt.columnMeasurePolicy(column.Top, vCenter4, composer, 0)
    composer.startReplaceableGroup(-1323940314)
    val currentCompositeKeyHash3: Int = ComposablesKt.getCurrentCompositeKeyHash(composer, 0)
    val currentCompositionLocalMap4: CompositionLocalMap = composer.currentCompositionLocalMap
    val constructor2: Function0<ComposeUiNode> = companion.Constructor
    val modifierMaterializerOf3: Function3<SkippableUpdater<ComposeUiNode>, Composer, Int, Unit> = LayoutKt.modifierMaterializerOf(vBootQuickly2)
    if (composer.applier == null) {
      ComposablesKt.invalidApplier()
    }
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(constructor2)
    } else {
      composer.useNode()
    }
    val constructorImpl3: Composer = Updater.`constructor-impl`(composer)
    Updater.`set-impl`(constructorImpl3, columnMeasurePolicy3, companion.SetMeasurePolicy)
    Updater.`set-impl`(constructorImpl3, currentCompositionLocalMap4, companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash3: Function2<ComposeUiNode, Int, Unit> = companion.SetCompositeKeyHash
    if (constructorImpl3.inserting || !Intrinsics.areEqual(constructorImpl3.rememberedValue(), currentCompositeKeyHash3)) {
      constructorImpl3.updateRememberedValue(currentCompositeKeyHash3)
      constructorImpl3.apply(currentCompositeKeyHash3, setCompositeKeyHash3)
    }
    modifierMaterializerOf3.invoke(SkippableUpdater.`box-impl`(SkippableUpdater.`constructor-impl`(composer)), composer, 0)
    composer.startReplaceableGroup(2058660585)
    // Uses the same full width and fixed height as the annual card, so the two cards match in
    // size.
    val it2: Modifier = SizeKt.`height-3ABfNKs`(SizeKt.`fillMaxWidth$default`(value2, 0.0f, 1, null), PrimitiveResources_androidKt.dimensionResource(R.dimen.zm_margin_64dp, composer, 0))
    composer.startReplaceableGroup(-270267587)
    composer.startReplaceableGroup(-3687241)
    // The measurer, scope and state are separate from the annual card's, so each nested layout
    // solves its constraints on its own.
    var rememberedValue6: Any? = composer.rememberedValue()
    if (rememberedValue6 == default2) {
      rememberedValue6 = Measurer()
      composer3.updateRememberedValue(rememberedValue6)
    }
    composer.endReplaceableGroup()
    val measurer2: Measurer = rememberedValue6 as Measurer
    composer.startReplaceableGroup(-3687241)
    var rememberedValue7: Any? = composer.rememberedValue()
    if (rememberedValue7 == default2) {
      rememberedValue7 = ConstraintLayoutScope()
      composer3.updateRememberedValue(rememberedValue7)
    }
    composer.endReplaceableGroup()
    val layoutScope2: ConstraintLayoutScope = rememberedValue7 as ConstraintLayoutScope
    composer.startReplaceableGroup(-3687241)
    var rememberedValue8: Any? = composer.rememberedValue()
    if (rememberedValue8 == default2) {
      rememberedValue8 = SnapshotStateKt.`mutableStateOf$default`(false, null, 2, null)
      composer3.updateRememberedValue(rememberedValue8)
    }
    composer.endReplaceableGroup()
    val modifierMaterializerOf4: Pair<MeasurePolicy, Function0<Unit>> = ConstraintLayoutKt.rememberConstraintLayoutMeasurePolicy(257, layoutScope2, rememberedValue8 as MutableState<Boolean>, measurer2, composer, 4544)
    val monthlyLayoutModifier: Modifier = SemanticsModifierKt.`semantics$default`(it2, false, monthlyLayoutSemantics(measurer2), 1, null)
    // The monthly content gets the selection flag, spacing, monthly label and state, but neither
    // the discount text nor the corner radius.
    val animatable2: Function2<Composer, Int, Unit> = ComposableLambdaKt.composableLambda(composer, -819894182, true, monthlyLayoutContent(layoutScope2, 0, modifierMaterializerOf4.component2(), vCycleAnnual, item_margin2, stringResource3, onUiStateChanged)) as Function2<Composer, Int, Unit>
    val animatable: Int = 48
    LayoutKt.MultiMeasureLayout(monthlyLayoutModifier, animatable2, modifierMaterializerOf4.component1(), composer, animatable, 0)
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.startReplaceableGroup(28608591)
    // The button's constraint block depends on the spacing, the monthly card ref and the two
    // dimensions used only here. It is rebuilt when any of them changes.
    changed = composer.changed(item_margin2) or composer.changed(crossfade) or composer.changed(htmlText) or composer.changed(generatedResRef)
    rememberedValue = composer.rememberedValue()
    if (changed || rememberedValue == default2) {
      rememberedValue = constrainSubscribe(item_margin2, crossfade, htmlText, generatedResRef)
      composer.updateRememberedValue(rememberedValue)
    }
    composer.endReplaceableGroup()
    val constrainAs2: Modifier = with(constraintScope) { value2.constrainAs(createdAccount, rememberedValue as Function1<ConstrainScope, Unit>) }
    val buttonColors: ButtonColors
    // The container colour follows the selection: primaryContainer when annual is selected,
    // tertiary otherwise. Mask 14 leaves the content and disabled colours at their defaults.
    if (vCycleAnnual) {
      composer.startReplaceableGroup(28625028)
      val colors: ButtonColors = ButtonDefaults.`buttonColors-ro_MJ88`(vCenter2.getColorScheme(composer, themeStable).`getPrimaryContainer-0d7_KjU`(), 0L, 0L, 0L, composer, ButtonDefaults.`$stable` shl 12, 14)
      composer.endReplaceableGroup()
      buttonColors = colors
    } else {
      composer.startReplaceableGroup(28628170)
      buttonColors = ButtonDefaults.`buttonColors-ro_MJ88`(vCenter2.getColorScheme(composer, themeStable).`getTertiary-0d7_KjU`(), 0L, 0L, 0L, composer, ButtonDefaults.`$stable` shl 12, 14)
      composer.endReplaceableGroup()
    }
    // The button's corners use item_margin2, while the cards use item_margin.
    val view: RoundedCornerShape = RoundedCornerShapeKt.`RoundedCornerShape-0680j_4`(item_margin2)
    // enabled is the annual flag, so the button responds and calls onSubscribeClicked only while
    // the annual plan is selected. Its label comes from subscribeButtonText, which receives the
    // same flag.
    ButtonKt.TextButton(onSubscribeClicked, constrainAs2, vCycleAnnual, view, buttonColors, null, null, null, null, ComposableLambdaKt.composableLambda(composer, -1638341574, true, subscribeButtonText(vCycleAnnual)) as Function3<RowScope, Composer, Int, Unit>, composer, 805306368, 480)
    // Closes group 871114573, opened right after the scope reset.
    composer.endReplaceableGroup()
    // Constraint helpers changed during this pass: let the layout know
    if (scope.helpersHashCode != helpersHashCode) {
      // This check runs after every constrainAs call of the pass, so every constraint added here
      // is counted before the comparison.
      onHelpersChanged.invoke()
    }
  }
}
