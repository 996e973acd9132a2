package com.iflytek.lockScreen;

/**
 * Data binding's variable ids for this module, as its compiler writes them: the app's one set of
 * ids, which com.iflytek.library_base.BR holds.
 */
public class BR extends com.iflytek.library_base.BR {
}
