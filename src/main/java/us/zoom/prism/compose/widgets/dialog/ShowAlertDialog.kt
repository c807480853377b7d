/*
 * Funnels the many names callers use for the alert dialog into one ZMAlertDialog call. Each part
 * is resolved by an elvis chain in parameter order, so the first non-null name wins and any later
 * ones are ignored. The four confirm-enabled flags are combined with AND. The second overload maps
 * a plain content string onto the message and routes through the first.
 */
package us.zoom.prism.compose.widgets.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The prism alert dialog (ZMAlertDialog) as the meeting screens call it. They name its parts in
 * several vocabularies; each group of names below is one part: the style, the title, the message,
 * the confirm and dismiss buttons' labels and taps, whether confirm is enabled, and content shown
 * below the message (also a trailing lambda). The dismiss button shows when a dismiss label is
 * given. The dialog never closes on back or an outside tap (cancelable/canceledOnOutsideTouch
 * false is what it does anyway): it leaves when its caller stops showing it.
 */
@Composable
fun showAlertDialog(
    modifier: Modifier = Modifier,
    style: DialogStyle? = null,
    prismStyle: DialogStyle? = null,
    buttonStyle: DialogStyle? = null,
    type: DialogStyle? = null,
    title: String? = null,
    titleText: String? = null,
    titleLabel: String? = null,
    text: String? = null,
    message: String? = null,
    messageText: String? = null,
    stringMessage: String? = null,
    body: String? = null,
    description: String? = null,
    descriptionLabel: String? = null,
    positiveText: String? = null,
    confirmButtonLabel: String? = null,
    confirmTitle: String? = null,
    primaryText: String? = null,
    confirmBtnStr: String? = null,
    confirmButtonText: String? = null,
    primaryButtonText: String? = null,
    positiveButtonText: String? = null,
    confirmBtnText: String? = null,
    rightBtnText: String? = null,
    positiveBtnText: String? = null,
    confirmText: String? = null,
    negativeText: String? = null,
    cancelButtonLabel: String? = null,
    dismissTitle: String? = null,
    secondaryText: String? = null,
    cancelBtnStr: String? = null,
    cancelButtonText: String? = null,
    secondaryButtonText: String? = null,
    negativeButtonLabel: String? = null,
    cancelBtnText: String? = null,
    leftBtnText: String? = null,
    negativeBtnText: String? = null,
    negativeButtonText: String? = null,
    dismissText: String? = null,
    onConfirm: (() -> Unit)? = null,
    confirmClick: (() -> Unit)? = null,
    onPrimaryClick: (() -> Unit)? = null,
    onPositiveClick: (() -> Unit)? = null,
    onAgree: (() -> Unit)? = null,
    onClickMainActionButton: (() -> Unit)? = null,
    positiveClick: (() -> Unit)? = null,
    onPositiveButtonTap: (() -> Unit)? = null,
    rightBtnCallback: (() -> Unit)? = null,
    onConfirmRequest: (() -> Unit)? = null,
    onClickPositive: (() -> Unit)? = null,
    onPrimaryButtonClicked: (() -> Unit)? = null,
    onPositive: (() -> Unit)? = null,
    onPositiveButtonClick: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    dismissClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
    onClickSecondaryActionButton: (() -> Unit)? = null,
    negativeClick: (() -> Unit)? = null,
    leftBtnCallback: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onClickNegative: (() -> Unit)? = null,
    onSecondaryButtonClicked: (() -> Unit)? = null,
    onNegative: (() -> Unit)? = null,
    onNegativeButtonClick: (() -> Unit)? = null,
    positiveEnabled: Boolean = true,
    isConfirmButtonEnabled: Boolean = true,
    confirmEnabled: Boolean = true,
    positiveBtnEnabled: Boolean = true,
    cancelable: Boolean = false,
    canceledOnOutsideTouch: Boolean = false,
    customContent: (@Composable () -> Unit)? = null,
    content: (@Composable () -> Unit)? = null
) {
    // The confirm tap is picked once, before the dialog is built. Example: if both onAgree and
    // onPositive are given, onAgree is used because it comes earlier in the chain. When none is
    // given this stays null, and the confirm lambda below then does nothing when tapped.
    val onConfirmTap = onConfirm ?: confirmClick ?: onPrimaryClick ?: onPositiveClick ?: onAgree
        ?: onClickMainActionButton ?: positiveClick ?: onPositiveButtonTap ?: rightBtnCallback
        ?: onConfirmRequest ?: onClickPositive ?: onPrimaryButtonClicked ?: onPositive ?: onPositiveButtonClick
    // The variation falls back to Default, and confirmText falls back to "" so it is never null.
    // dismissText, the dismiss tap, title and text pass through as null when no name is given; per
    // the dialog's contract, a null dismiss label means no dismiss button. Any false enabled flag
    // disables confirm: positiveEnabled true and confirmEnabled false gives false. customContent
    // is preferred over content. Example: positiveText null and confirmText "OK" gives "OK".
    ZMAlertDialog(
        modifier = modifier,
        variation = style ?: prismStyle ?: buttonStyle ?: type ?: DialogStyle.Default,
        confirmText = positiveText ?: confirmButtonLabel ?: confirmTitle ?: primaryText ?: confirmBtnStr
            ?: confirmButtonText ?: primaryButtonText ?: positiveButtonText ?: confirmBtnText ?: rightBtnText
            ?: positiveBtnText ?: confirmText ?: "",
        dismissText = negativeText ?: cancelButtonLabel ?: dismissTitle ?: secondaryText ?: cancelBtnStr
            ?: cancelButtonText ?: secondaryButtonText ?: negativeButtonLabel ?: cancelBtnText ?: leftBtnText
            ?: negativeBtnText ?: negativeButtonText ?: dismissText,
        confirmBtnEnabled = positiveEnabled && isConfirmButtonEnabled && confirmEnabled && positiveBtnEnabled,
        onConfirmBtnClicked = { onConfirmTap?.invoke() },
        onDismissBtnClicked = onDismiss ?: dismissClick ?: onSecondaryClick ?: onCancel ?: onClickSecondaryActionButton
            ?: negativeClick ?: leftBtnCallback ?: onDismissRequest ?: onClickNegative ?: onSecondaryButtonClicked
            ?: onNegative ?: onNegativeButtonClick,
        title = title ?: titleText ?: titleLabel,
        text = text ?: message ?: messageText ?: stringMessage ?: body ?: description ?: descriptionLabel,
        content = customContent ?: content
    )
}

/** The same dialog where the message is given as `content` text. */
@Composable
fun showAlertDialog(
    content: String,
    style: DialogStyle? = null,
    title: String? = null,
    positiveText: String? = null,
    negativeText: String? = null,
    onPositiveClick: (() -> Unit)? = null,
    onClickPositive: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
    onClickNegative: (() -> Unit)? = null
) {
    // This call passes no content string, so it resolves to the first overload and not back to
    // this one. The content text becomes the message, onPositiveClick is preferred over
    // onClickPositive, and onDismiss is preferred over onClickNegative.
    showAlertDialog(
        style = style,
        title = title,
        text = content,
        positiveText = positiveText,
        negativeText = negativeText,
        onPositiveClick = onPositiveClick ?: onClickPositive,
        onDismiss = onDismiss ?: onClickNegative
    )
}
