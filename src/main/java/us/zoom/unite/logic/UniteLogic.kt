package us.zoom.unite.logic

/**
 * The unite logic of a web page shown as a fragment, under the name the older pages use: the
 * fragment page logic [UniteFragmentLogic].
 */
typealias UniteLogic<T> = UniteFragmentLogic<T>
