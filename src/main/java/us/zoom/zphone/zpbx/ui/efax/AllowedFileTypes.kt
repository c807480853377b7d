package us.zoom.zphone.zpbx.ui.efax

/** The file extensions a fax may carry: the file picker offers PDF documents only. */
object AllowedFileTypes {
    val extensions: Set<String> = setOf("pdf")
}
