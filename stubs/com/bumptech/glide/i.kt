// Outside code no registry serves: Glide's request manager as the app's callers name it after
// shrinking (com.bumptech.glide.i); it is Glide 4's RequestManager under that name.
package com.bumptech.glide

typealias i = RequestManager
