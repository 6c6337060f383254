/*
 * Sealed root of outcomes, so `when` over RegisterResult can be exhaustive.
 */
package com.ralmefen.diagnosticsdk.domain.model

sealed interface RegisterResult
