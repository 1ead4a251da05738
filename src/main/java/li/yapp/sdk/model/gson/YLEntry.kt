/*
 * Open base for parsed entries, carrying their ordered list of links.
 */
package li.yapp.sdk.model.gson

open class YLEntry(val link: List<YLLink>)
