/*
 * Wraps the screen's image defects, which are its only field.
 */
package ru.landalix.android.data.entities.phone

data class Screen(
    val imageDefects: ImageDefects
)
