/*
 * Declares WebService as an interface with no members, so it defines no requests of its own.
 */
package com.ralmefen.diagnosticsdk.rest.api

interface WebService
