/*
 * Callback contract for being told that a file was added, removed or changed.
 */
package app.files;

import java.io.File;

public interface FileListener
{
     void onFileAdded(File file);

     void onFileRemoved(File file);
     void onFileChanged(File file);

}
