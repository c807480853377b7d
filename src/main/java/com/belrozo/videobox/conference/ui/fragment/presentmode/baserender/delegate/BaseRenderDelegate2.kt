package com.belrozo.videobox.conference.ui.fragment.presentmode.baserender.delegate

/** The present-mode render delegates' base, in the form their wrappers hand them out. */
abstract class BaseRenderDelegate2
