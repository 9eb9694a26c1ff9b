// Stand-in for PickiT's PickiTCallbacks (the PickiT library is not served here): how PickiT reports
// the resolution of a Uri to a file path.
package com.hbisoft.pickit;

/** Told, in order, what PickiT does with a Uri and, last, the path it found. */
public interface PickiTCallbacks {

    /** The Uri's content is being copied to a file, because it has no file of its own. */
    void PickiTonUriReturned();

    /** The copy starts. */
    void PickiTonStartListener();

    /** The copy's progress in percent. */
    void PickiTonProgressUpdate(int progress);

    /**
     * The outcome: the file's path (null on failure), whether the Uri was a Google Drive file or of
     * an unknown provider (copied), whether it worked, and why not.
     */
    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider,
            boolean wasSuccessful, String Reason);
}
