/*
 * FileProvider subclass with no added behavior, giving a distinct provider class.
 */
package com.elmelix.hypermedia;

import androidx.core.content.FileProvider;

public class SDK_Provider extends FileProvider {

}
