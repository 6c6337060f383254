/*
 * Gives four manufacturers each a fixed list of Equipment entries that pair an item name with a
 * boolean flag. getEquipment turns a lowercase manufacturer key into the matching entry. Every
 * list names the same five items in the same order and differs only in the flags. This lets
 * callers compare or show the lists position by position.
 */
package ru.landalix.android.presentation.ui.enums

import ru.landalix.android.domain.entities.Equipment

enum class ManufacturerEquipment(val listEquipment: List<Equipment>) {
    TKI(
        listOf(
            Equipment("Коробка", true),
            Equipment("Зарядный кабель", true),
            Equipment("Гарнитура", false),
            Equipment("Чехол", false),
            Equipment("Защитное стекло", false),
        )
    ),
    OBMENER(
        listOf(
            Equipment("Коробка", false),
            Equipment("Зарядный кабель", true),
            Equipment("Гарнитура", false),
            Equipment("Чехол", false),
            Equipment("Защитное стекло", false),
        )
    ),
    LANDALIX(
        listOf(
            Equipment("Коробка", false),
            Equipment("Зарядный кабель", false),
            Equipment("Гарнитура", false),
            Equipment("Чехол", false),
            Equipment("Защитное стекло", false),
        )
    ),
    BELMONT(
        listOf(
            Equipment("Коробка", true),
            Equipment("Зарядный кабель", true),
            Equipment("Гарнитура", false),
            Equipment("Чехол", false),
            Equipment("Защитное стекло", false),
        )
    );

    companion object {
        /**
         * Matching is exact and case-sensitive. "belmont" gives BELMONT, but "Belmont", an empty
         * string or any unknown key gives null.
         */
        fun getEquipment(manufacturer: String): ManufacturerEquipment? {
            return when (manufacturer) {
                "tki" -> TKI
                "obmener" -> OBMENER
                "landalix" -> LANDALIX
                "belmont" -> BELMONT
                else -> null
            }

        }
    }

}
