/*
 * Names the strategies that IMPageStack hands to ThreadStackAdjuster.applyStrategy.
 */
package com.belrozo.videobox.provider.stack

enum class ThreadDestroyStrategy {
    Duplicates,
    UniqueInstance,
    UniqueInstanceAndViolentClearMiddleInstances,
    SingleInstance,
    SingleTop,
    UniqueInstanceAndBack,
}
