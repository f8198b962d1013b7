// Stand-in for the partner SDK's core.BaseFileProvider (the SDK is served by no registry): the FileProvider that
// the project's PdfFileProvider extends.
package core;

import androidx.core.content.FileProvider;

public class BaseFileProvider extends FileProvider {
}
