package com.belrozo.videobox.repository.other

/** The one-time value of [Event] under the names other screens use. */
typealias Event2<T> = Event<T>
typealias ConsumableEvent<T> = Event<T>
