package com.iflytek.preeducation.base

/**
 * Empty open base class; subclasses share only the type.
 */
open class BaseRepository
