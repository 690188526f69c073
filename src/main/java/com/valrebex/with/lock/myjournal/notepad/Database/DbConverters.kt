/*
 * Turns a list of strings into one comma-joined string and splits it back on every comma.
 */
package com.valrebex.with.lock.myjournal.notepad.Database

class DbConverters {
    fun fromString(stringListString: String): List<String> {
        // An item that contains a comma comes back as two items: ["a,b"] gives "a,b" and then
        // ["a","b"].
        return stringListString.split(",").map { it }
    }

    fun toString(stringList: List<String>): String {
        return stringList.joinToString(",")
    }
}
