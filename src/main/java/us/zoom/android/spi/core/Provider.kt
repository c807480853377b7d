package us.zoom.android.spi.core

/** The init graph's name for a registry provider entry. */
typealias Provider<T> = ClassData<T>
