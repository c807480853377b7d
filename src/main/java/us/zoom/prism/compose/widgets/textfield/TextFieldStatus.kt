package us.zoom.prism.compose.widgets.textfield

/** Whether a text field holds text. */
enum class TextFieldStatus {
    Empty,
    Filled
}
