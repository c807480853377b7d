// Outside code no registry serves: Glide's custom target as the app's callers name it after
// shrinking (com.bumptech.glide.request.target.c); it is Glide 4's CustomTarget under that name.
package com.bumptech.glide.request.target;

public abstract class c<Z> extends CustomTarget<Z> {
}
