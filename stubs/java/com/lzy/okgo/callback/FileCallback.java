// Stand-in for OkGo's FileCallback (see OkGo): writes the body into a file and reports the progress.
// Without a target, the file goes into <external storage>/download under the URL's last path segment.
package com.lzy.okgo.callback;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

public abstract class FileCallback extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;
    private final Handler main = new Handler(Looper.getMainLooper());

    public FileCallback() {
        this(null, null);
    }

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertResponse(okhttp3.Response response) throws Throwable {
        String dir = destFileDir != null ? destFileDir
                : Environment.getExternalStorageDirectory() + File.separator + "download";
        List<String> segments = response.request().url().pathSegments();
        // The name comes only from the URL's last path segment here. OkGo's FileCallback looks
        // first at the Content-Disposition header.
        File file = new File(dir, destFileName != null ? destFileName : segments.get(segments.size() - 1));
        file.getParentFile().mkdirs();
        long total = response.body().contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                final Progress progress = new Progress();
                progress.totalSize = total;
                progress.currentSize = current;
                progress.fraction = total > 0 ? (float) current / total : 0;
                // The stub posts progress after every buffer read, while OkGo spaces its progress
                // updates out in time.
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        downloadProgress(progress);
                    }
                });
            }
        }
        return file;
    }
}
