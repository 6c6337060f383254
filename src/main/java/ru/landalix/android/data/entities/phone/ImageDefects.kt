/*
 * Empty class with no properties, so its instances carry no data.
 */
package ru.landalix.android.data.entities.phone

class ImageDefects
