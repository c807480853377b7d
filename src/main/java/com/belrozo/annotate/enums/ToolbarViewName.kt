/*
 * Toolbar entry keys, declared in the same order the factory lists them.
 */
package com.belrozo.annotate.enums

/**
ToolbarBean的name
 */
enum class ToolbarViewName {
    selectBtn, textBtn, penBtn, stampBtn,spotLightBtn,
    eraserBtn, pickColorBtn, undoBtn,redoBtn, deleBtn,
    saveBtn,divider , closeBtn
}
