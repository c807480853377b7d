/*
 * Describes one page of the team chat pager and builds its fragment. Each page carries a key, a
 * name, a parent tab key, a function that yields the fragment class name, and an optional fragment
 * constructor. createFragment uses that constructor, or the default one when none is set, and
 * passes it the computed class name and the page's arguments. The companion builds pages either
 * from a tab key or from a LocationItem, and in both cases looks up IMPageDef first. Position and
 * arguments are set after construction.
 */
package us.zoom.zimmsg.teamchat.pager

import android.os.Bundle
import androidx.fragment.app.Fragment
import us.zoom.zmsg.list.location.LocationItem

data class SubpageData(
    val key: Long,
    override val name: String,
    val parentTabKey: String,
    val fragmentClassName: (Any?) -> String,
    override val factory: IFragmentConstructor? = null
) : Page {


    /**
     * Stays -1 unless set after construction, as fromLocation does. It is not a constructor
     * property, so the generated equals and the overridden hashCode both ignore it.
     */
    var position: Int = -1

    /**
     * This is the Bundle handed to the constructor in createFragment. Both companion builders fill
     * it through apply.
     */
    var arguments: Bundle? = null

    constructor(key: Long, name: String, parentTabKey: String, fragmentClassName: (Any?) -> String) : this(
        key,
        name,
        parentTabKey,
        fragmentClassName,
        factory = null,
    )


    /**
     * Name-only pages all get key 0, so their pageId depends only on the name.
     */
    constructor(
        name: String,
        parentTabKey: String,
        fragmentClassName: (Any?) -> String
    ) : this(
        key = 0,
        name = name,
        parentTabKey = parentTabKey,
        fragmentClassName = fragmentClassName
    )

    /**
     * A page entered again by its name, in the form the tab pages post their own page with: its
     * [title] is read by nothing.
     */
    constructor(
        name: String,
        title: String,
        classNameFunction: (Any?) -> String,
        fragmentConstructor: IFragmentConstructor?
    ) : this(
        key = 0,
        name = name,
        parentTabKey = "",
        fragmentClassName = classNameFunction,
        factory = fragmentConstructor
    )

    /**
     * The Int name hash widens to Long before the add. For example, key 2 and name "a" (hash 97)
     * give 31*2+97 = 159.
     */
    override val pageId: Long
        get() = 31 * key + name.hashCode()

    override fun hashCode(): Int {
        // Folds the five constructor properties in order with multiplier 31. A null factory
        // contributes 0.
        return 31 * (31 * (
                31 * (31 * key.hashCode() +
                        name.hashCode()) +
                        parentTabKey.hashCode()) +
                        fragmentClassName.hashCode()) +
                (factory?.hashCode() ?: 0)
    }

    /** A new fragment of this page, as the team chat pager's adapter asks for one. */
    val fragment: Fragment
        get() = createFragment()!!

    fun createFragment(): Fragment? {
        // The class name function is always called with null here.
        return resolveFactory().createFragment(fragmentClassName(null), arguments)
    }

    companion object {
        fun create(tab: String, args: Bundle? = null): SubpageData {
            // When the tab key has no page definition, the class name function returns "" and the
            // constructor falls back to TabKeyConstructor.
            val pageDef = IMPageDef.fromTabKey(tab)
            return SubpageData(
                0,
                tab,
                "",
                pageDef?.pageInfo?.fragmentConstructor?.classNameFunction ?: { "" },
                pageDef?.pageInfo?.fragmentConstructor ?: TabKeyConstructor(tab)).apply {
                arguments = args
            }
        }

        fun fromLocation(location: LocationItem): SubpageData {
            // The location's name is looked up as a tab key, exactly as in create.
            val pageDef = IMPageDef.fromTabKey(location.name)

            val subpageFactory = pageDef?.pageInfo?.fragmentConstructor ?: LocationConstructor(
                location
            )

            // An empty class name from the location falls back to the page definition's one.
            val className = location.fragmentClassName.takeIf {
                it(null).isNotEmpty()
            } ?: pageDef?.pageInfo?.fragmentConstructor?.classNameFunction ?: { "" }

            return SubpageData(
                location.key,
                location.name,
                "",
                className,
                subpageFactory
            ).apply {
                // Copies both the location's arguments and its position onto the new page.
                arguments = location.arguments
                position = location.position
            }
        }

    }

    /**
     * Reports the tab key as its name, and its instantiateFragment returns null for any input.
     */
    private class TabKeyConstructor(val tab: String) : IFragmentConstructor {
        override val name: String
            get() = tab

        override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
            return null
        }
    }

    private class LocationConstructor(val data: LocationItem) : IFragmentConstructor  {
        override val name: String
            get() = data.name

        override fun instantiateFragment(className: String?, args: Bundle?): Fragment? {
            return null
        }
    }

    // Uses the default constructor when no factory is set.
    fun resolveFactory(): IFragmentConstructor {
        return this.factory ?: IFragmentConstructor.DefaultFragmentConstructor
    }
}
