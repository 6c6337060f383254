/*
 * Read-only lookup from colour keys to hex strings in #RRGGBB form, built once on first access of
 * the object.
 */
package ru.landalix.android.presentation.ui.enums

object FilterColor {
    /**
     * mapOf keeps insertion order when the map is iterated. Looking up a key that is not present
     * returns null.
     */
    val data = mapOf(
        "colorBlack" to "#515151",
        "colorWhite" to "#FFFFFF",
        "colorGray" to "#6D6D6D",
        "colorRed" to "#F60000",
        "colorOrange" to "#E5652B",
        "colorYellow" to "#FDE828",
        "colorGreen" to "#1A6F00",
        "colorBlue" to "#0000FF",
        "colorPurple" to "#7100FF",
        "colorBrown" to "#803800",
        "colorPink" to "#FAB0BF",
        "colorGold" to "#F8EBCC",
        "colorSilver" to "#EBEBEB",
        "colorBeige" to "#EDD4B4",
        "colorCoral" to "#E67465",
        "colorCopper" to "#B16348",
        "colorOlive" to "#788B63",
        "colorLilac" to "#D2B8EB",
    )
}
