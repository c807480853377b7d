package us.zoom.hybrid.safeweb.data

/** A message between a safe web page and the app (the whiteboard's status posts carry one). */
class SafeWebData
