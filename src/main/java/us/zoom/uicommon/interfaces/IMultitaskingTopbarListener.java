package us.zoom.uicommon.interfaces;

/** Listens to a multitasking page's top bar (the type alone: no caller tells of any call on it). */
public interface IMultitaskingTopbarListener {
}
