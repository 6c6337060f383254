/*
 * BaseEvent with no data, marking that a survey is done.
 */
package com.ralmefen.diagnosticsdk.utils

class SurveyDoneEvent : BaseEvent
