// Stands in for the eeui framework's file provider (the framework is not served): it shares the
// app's pictures with the camera and other apps by content URI.
package app.jaltero.framework.extend.provider;

import androidx.core.content.FileProvider;

public class PictureFileProvider extends FileProvider {
}
