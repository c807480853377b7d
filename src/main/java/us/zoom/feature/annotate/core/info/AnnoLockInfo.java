package us.zoom.feature.annotate.core.info;

/**
 * The part of an annotation layer that one draw locks (AnnoTextureViewBase.lockCanvas); the base
 * layer locks its whole surface whatever it is given.
 */
public final class AnnoLockInfo {
}
