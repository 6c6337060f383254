/*
 * Declares an empty marker interface with no members for implementers to provide.
 */
package com.ralmefen.diagnosticsdk.utils

interface NoBarInterface
