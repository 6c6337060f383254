/*
 * Immutable record grouping seven non-null per-side values; equality compares all seven.
 */
package ru.landalix.android.data.entities.phone

data class VisualReports(
    val back: Back,
    val bottom: Bottom,
    val leftSide: LeftSide,
    val mainCamera: MainCamera,
    val rightSide: RightSide,
    val screen: Screen,
    val top: Top
)
