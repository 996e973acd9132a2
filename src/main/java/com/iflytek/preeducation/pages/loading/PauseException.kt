/*
 * Signals that the read loop stopped because the loading flag was cleared.
 */
package com.iflytek.preeducation.pages.loading

class PauseException : RuntimeException()
