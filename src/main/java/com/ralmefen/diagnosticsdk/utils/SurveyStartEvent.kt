/*
 * BaseEvent with no data, marking that a survey has started.
 */
package com.ralmefen.diagnosticsdk.utils

class SurveyStartEvent : BaseEvent
