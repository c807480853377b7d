package us.zoom.switchscene.data

/** A state of the shown scene beside the scene itself: the shared content is being edited (annotated). */
enum class ExtralState {
    ShareExtralStateForEdit
}
