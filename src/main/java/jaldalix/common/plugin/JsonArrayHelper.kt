/*
 * Builds org.json arrays from varargs or from any iterable by first copying the elements into a
 * list.
 */
package jaldalix.common.plugin

import org.json.JSONArray

object JsonArrayHelper {

    val instance: JsonArrayHelper get() = this

    fun create(vararg elements: Any?): JSONArray {
        return JSONArray(elements.toList())
    }

    fun fromIterable(iterable: Iterable<Any?>): JSONArray {
        return JSONArray(iterable.toList())
    }

}
