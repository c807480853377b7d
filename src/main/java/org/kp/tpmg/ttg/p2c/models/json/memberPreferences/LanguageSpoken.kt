package org.kp.tpmg.ttg.p2c.models.json.memberPreferences

/**
 * One entry of a member's "languageSpoken" list; nothing of it is read yet.
 */
class LanguageSpoken
