package com.ralmefen.diagnosticsdk.entity.session_diagnostic_dto.visual_diagnostic_dto

/**
 * Kind of media a visual test asks the user to capture.
 */
enum class TestType {

    /**
     * Тип теста: скрин фотографии
     */
    SCREEN_PHOTO,

    /**
     * Тип теста: фотографии корпуса
     */
    BODY_PHOTO,

    /**
     * Тип теста: видео
     */
    VIDEO
}
