package com.pelvivex.hold;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.scan.ScanService;

import host.MediaProvider;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.function.Supplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** The host's part for the tests: mounted storage, the media index stand-in, the app's service run. */
public final class AppHost {

    public static FileApp start() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        FileApp app = Robolectric.buildActivity(FileApp.class).setup().get();
        idle();
        return app;
    }

    /** Empties the storage root (it is the same folder for every test of the JVM). */
    public static void clearStorage() throws IOException {
        File root = new File(Paths.externalRoot);
        if (root.exists()) {
            try (Stream<Path> paths = Files.walk(root.toPath())) {
                paths.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
            }
        }
        root.mkdirs();
    }

    /** A file of size bytes (sparse) at path under the storage root. */
    public static File write(String path, long size) throws IOException {
        File file = new File(Paths.externalRoot, path);
        file.getParentFile().mkdirs();
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(size);
        }
        return file;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the scan service the app starts, and waits until the scan's end is broadcast and handled. */
    public static void scan() {
        Application application = RuntimeEnvironment.getApplication();
        Intent service = waitFor(() -> shadowOf(application).getNextStartedService());
        int done = finishedScans(application);
        Robolectric.buildService(ScanService.class, service).create().startCommand(0, 1);
        waitFor(() -> finishedScans(application) > done ? Boolean.TRUE : null);
        settle();
    }

    /** Lets the app's worker threads hand their last messages to the main looper, then runs them. */
    public static void settle() {
        try {
            Thread.sleep(300);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    private static int finishedScans(Application application) {
        int count = 0;
        for (Intent intent : shadowOf(application).getBroadcastIntents()) {
            count += intent.getBooleanExtra("scanFinished", false) ? 1 : 0;
        }
        return count;
    }

    /** Idles the main looper until value gives a result, for at most ten seconds. */
    public static <T> T waitFor(Supplier<T> value) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T result = value.get();
            if (result != null) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
