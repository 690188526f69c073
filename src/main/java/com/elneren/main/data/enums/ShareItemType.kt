/*
 * Kinds of content that can be shared: text, diary, PDF.
 */
package com.elneren.main.data.enums

enum class ShareItemType {
    TEXT,DIARY,PDF
}
