package us.zoom.clinical.notes

import us.zoom.core.interfaces.ZmModule
import us.zoom.core.model.ZmMainboardType

/**
 * The clinical notes' module of the meeting library, which ZmClinicalNoteServiceImpl.createModule
 * makes for its mainboard (always the chat app's).
 */
class ZmClinicalNoteModule(val mainboardType: ZmMainboardType) : ZmModule
