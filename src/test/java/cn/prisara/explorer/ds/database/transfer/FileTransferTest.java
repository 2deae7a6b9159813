/*
 * Drives FileTransfer.updateMediaStore after real renames on the storage root and reads the media
 * index back through the content resolver. A helper flattens the index rows into "name mime;" text
 * so each step is checked with one string comparison. The file is renamed from audio to an image,
 * then to an extension of no known type.
 */
package cn.prisara.explorer.ds.database.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.database.Cursor;

import cn.prisara.explorer.beans.FileInfo;
import cn.prisara.explorer.ds.FileStatsQuery;
import cn.prisara.explorer.ds.media.MediaValues;
import cn.prisara.explorer.ds.navigation.Paths;

import com.pelvivex.hold.AppHost;
import com.pelvivex.hold.ui.PathActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileTransferTest {

    /**
     * Returns the file name and mime type of every row of FileStatsQuery.defaultUri in _id order,
     * each followed by ';'; an empty index gives "".
     */
    private static String rows(ContentResolver resolver) {
        StringBuilder rows = new StringBuilder();
        Cursor cursor = resolver.query(FileStatsQuery.defaultUri, new String[] {"_data", "mime_type"}, null, null, "_id");
        while (cursor.moveToNext()) {
            rows.append(new File(cursor.getString(0)).getName()).append(' ').append(cursor.getString(1)).append(';');
        }
        cursor.close();
        return rows.toString();
    }

    /** A file renamed to another type: its old row goes, a row of the new type comes when the index keeps that type. */
    @Test
    public void aChangedMimeTypeReplacesTheRow() throws Exception {
        // The root folder must exist before createNewFile below can make files in it.
        new File(Paths.externalRoot).mkdirs();
        AppHost.start();
        PathActivity activity = PathActivity.instance;
        ContentResolver resolver = activity.getContentResolver();
        File song = new File(Paths.externalRoot, "ft-song.mp3");
        File picture = new File(Paths.externalRoot, "ft-picture.jpg");
        File other = new File(Paths.externalRoot, "ft-other.zzz");
        assertTrue(song.createNewFile());
        // Gives the index one audio row for the song before the first rename.
        resolver.insert(FileStatsQuery.audioUri, MediaValues.fromFile(song));

        assertTrue(song.renameTo(picture));
        // Judging by the renames, the first argument is the file's new path and the second its old
        // one.
        FileTransfer.updateMediaStore(new FileInfo(picture.getPath()), new FileInfo(song.getPath()), activity, false);
        // Only one row is left, now image/jpeg, so the audio row was replaced rather than kept
        // beside the new one.
        assertEquals("ft-picture.jpg image/jpeg;", rows(resolver));

        assertTrue(picture.renameTo(other));
        FileTransfer.updateMediaStore(new FileInfo(other.getPath()), new FileInfo(picture.getPath()), activity, false);
        // The .zzz name leaves no row: the image row is removed and nothing is added in its place.
        assertEquals("", rows(resolver));
    }
}
