// Stand-in for Luban (not served by the registry): hears the start, each compressed file and errors.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
