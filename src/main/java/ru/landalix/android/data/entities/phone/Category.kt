/*
 * Describes a category with its Description, Parent, product count, sort order and visibility;
 * children and store are untyped Any values.
 */
package ru.landalix.android.data.entities.phone

data class Category(
    val children: List<Any>,
    val code: String,
    val depth: Int,
    val description: Description,
    val featured: Boolean,
    val id: Int,
    val lineage: String,
    val parent: Parent,
    val productCount: Int,
    val sortOrder: Int,
    val store: Any,
    val visible: Boolean
)
