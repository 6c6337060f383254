/*
 * Defines four offer grades, A to D, as plain enum constants.
 */
package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto

enum class OfferGrade {
    A,
    B,
    C,
    D
}
