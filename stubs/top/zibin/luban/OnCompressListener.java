// Replacement for Luban's compression callback.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onSuccess(File file);
}
