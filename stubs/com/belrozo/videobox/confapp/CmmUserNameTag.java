// Stand-in for the native conference engine's name tag of the user (not part of this build): the
// engine gives one per user; here no user has a name tag, so it holds nothing.
package com.belrozo.videobox.confapp;

public class CmmUserNameTag {
}
