package us.zoom.zmsg.photopicker

/** Whoever picked the photos an attachment list shows; each picked image carries it. */
interface PhotoPickerCallback
