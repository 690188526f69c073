/*
 * Holds one checklist entry: a mutable checked flag and its text.
 */
package com.elneren.database.model

data class CheckListItem(
    var checkStatus: Boolean,
    var text: String
)
