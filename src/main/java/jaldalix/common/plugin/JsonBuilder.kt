/*
 * Extends JSONObject so that a lambda with the builder as receiver can add entries. Each setEntry
 * call writes through put.
 */
package jaldalix.common.plugin

import org.json.JSONObject

/**
 * 便于使用kotlin DSL语法创建json
 */
class JsonBuilder() : JSONObject() {
    constructor(jsonConstructor: JsonBuilder.() -> Unit) : this() {
        jsonConstructor(this)
    }

    fun <T> String.setEntry(value: T) {
        this@JsonBuilder.put(this, value)
    }

    @JvmName("setEntryOf")
    fun <T> setEntry(key: String, value: T) = key.setEntry(value)
}
