package us.zoom.zmsg.dataflow

/**
 * Makes the beans of an [MMListAdapter] from its raw items.
 */
interface BeanFactory<Key, Raw : DataItem<Key>, Bean : DataBean<Key, Raw>> {

    /** The bean of [raw]; null leaves the item out of the list. */
    fun create(raw: Raw): Bean?

    /** Brings [bean]'s view format up to its data, after an update. */
    fun updateBean(bean: Bean)
}
