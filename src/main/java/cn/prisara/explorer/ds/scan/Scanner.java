/*
 * Walks external storage and brings the media content provider's rows into line with the files
 * found there. finishScan either reports that a scan is already running, or sets the scanning
 * flag, builds a finish message from the current navigation path and starts a ScanThread. That
 * thread calls runScan and then clears the flag. In runScan, a new Scanner loads the existing
 * rows, listFiles recurses through accept, which inserts or updates rows and removes each path it
 * sees from the index, and deleteAll then drops the rows left over before a completion broadcast
 * is sent.
 */
package cn.prisara.explorer.ds.scan;

import android.content.Context;
import android.content.Intent;
import android.os.HandlerThread;
import android.os.Process;
import android.widget.Toast;

import cn.prisara.explorer.R;
import cn.prisara.explorer.beans.UpdateBean;
import cn.prisara.explorer.config.AppConfig;
import cn.prisara.explorer.config.Constants;
import cn.prisara.explorer.ds.media.FileTypes;
import cn.prisara.explorer.ds.navigation.NavEntry;
import cn.prisara.explorer.ds.navigation.Paths;
import cn.prisara.explorer.ds.sdcard.TypeFilter;
import cn.prisara.explorer.util.SDcardCheck;
import cn.prisara.support.app.FileUtils;
import cn.prisara.support.app.Logger;
import cn.prisara.support.sort.NaturalOrderComparator;

import com.pelvivex.hold.ui.CountActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;
import java.util.TreeMap;

public class Scanner extends TypeFilter implements FileFilter {
  /**
   * Maps file extension to category. Lookups use NaturalOrderComparator rather than equals, and
   * only categories allowed by typeFilter are filled.
   */
  private Map typeByExt = new TreeMap<>( NaturalOrderComparator.INSTANCE);
  /**
   * Set by finishScan before the thread starts and cleared by ScanThread; volatile so both threads
   * see the change.
   */
  static volatile boolean scanning = false;
  private Context context;
  private MediaIndexer indexer;
  private String typeFilter;
  /**
   * Counts entries inserted or updated since the last progress broadcast.
   */
  private int pendingCount = 0;
  /**
   * extension and fileType are overwritten by each nested accept call, so they are read only
   * before the recursion.
   */
  private String extension;
  private String fileType;
  /**
   * The navigation path recorded when the last scan started, shown while a scan is still running.
   */
  private static String lastName = "";

  public Scanner( MediaIndexer indexer, Context context, Integer[] fileTypes, TextWrapper[] textWrappers, String[] names, String typeFilter ){
    super(fileTypes, textWrappers, names);
    this.context = context;
    this.typeFilter = typeFilter;
    this.indexer = indexer;
    // The indexed rows must be loaded before any accept call compares files against them.
    indexer.scan(context, typeFilter);
    // every scan walks and indexes the folders, so the indexer must know their rows
    if(typeFilter != null && !typeFilter.equals("folder"))
      indexer.scan(context, "folder");


    // Only the filtered category's extensions are listed. Other files fall through to the MIME
    // lookup in accept and are then rejected by the filter check.
    if(typeFilter == null || typeFilter.equals("image")) {
      typeByExt.put("jpg", "image");
      typeByExt.put("jpeg", "image");
      typeByExt.put("bmp", "image");
      typeByExt.put("gif", "image");
      typeByExt.put("png", "image");
      typeByExt.put("webp", "image");
    }

    if(typeFilter == null || typeFilter.equals("audio")) {
      typeByExt.put("mp3", "audio");
      typeByExt.put("wav", "audio");
      typeByExt.put("amr", "audio");
    }

    if(typeFilter == null || typeFilter.equals("video")) {
      typeByExt.put("avi", "video");
      typeByExt.put("wmv", "video");
      typeByExt.put("mpg", "video");
      typeByExt.put("3gp", "video");
      typeByExt.put("mp4", "video");
      typeByExt.put("mkv", "video");
      typeByExt.put("webm", "video");
      typeByExt.put("m4v", "video");
      typeByExt.put("mov", "video");
    }

    if(typeFilter == null || typeFilter.equals("doc")) {
      typeByExt.put("doc","doc");
      typeByExt.put("docx","doc");
      typeByExt.put("xls","doc");
      typeByExt.put("xlsx","doc");
      typeByExt.put("ppt","doc");
      typeByExt.put("pptx","doc");
      typeByExt.put("htm","doc");
      typeByExt.put("html","doc");
      typeByExt.put("txt","doc");
      typeByExt.put("rtx","doc");
      typeByExt.put("rtf","doc");
      typeByExt.put("zip","doc");
      typeByExt.put("csv","doc");
      typeByExt.put("rar","doc");
      typeByExt.put("pdf","doc");
    }

    if(typeFilter == null || typeFilter.equals("apk"))
      typeByExt.put("apk", "apk");

    if(typeFilter == null || typeFilter.equals("lewa/theme"))
      typeByExt.put("lwt", "lewa/theme");
  }

  public boolean accept( File file ) {
    // A rejection here also stops the recursion into a directory.
    if( !super.accept( file ) ) {
      return false;
    }
    fileType = "";
    extension = "";
    // A directory is always treated as "folder" and skips the category check, so the walk still
    // descends when typeFilter names a file category.
    if( file.isDirectory() ) {
      fileType = "folder";
    } else {
      extension = FileUtils.getExtension( file.getName() );
      if( extension.length() == 0 ) {
        return false;
      }
      // For example, "photo.jpg" gives "jpg", which maps to "image". An extension missing from the
      // table is resolved from its MIME type instead.
      fileType = ( String )typeByExt.get( extension );
      if( fileType == null ) {
        fileType = FileTypes.fromMimeType(FileUtils.getMimeType(extension));
      }
      if( fileType == null || fileType.trim().equals("") || ( typeFilter != null && !fileType.equals( typeFilter ) ) ) {
        return false;
      }
    }


    boolean isExists = false;
    MediaSet ex = null;
    try{
      ex = (MediaSet) indexer.getSets().get(fileType);
      String key = file.getAbsolutePath();
      String modified = String.valueOf(file.lastModified());

      UpdateBean item = new UpdateBean(null, key, modified, null);
      UpdateBean exist = (UpdateBean) ex.itemsByPath.get(file.getAbsolutePath());

      // If UpdateBean.equals judges the stored row equal to the current path and modification
      // time, nothing is written. Otherwise the row is updated when one exists for this path, or
      // inserted when none does.
      isExists = item.equals(exist)  ;

      // When the card is unmounted, accept returns at once: nothing is saved or counted, the path
      // stays in the index, and the walk does not descend.
      if(SDcardCheck.isUnmounted())
        return false;

      if(!isExists){
        Logger.log("", exist != null ? "update" : "insert");
        MediaIndexer.saveFile(file, ex.uri, context, exist != null, exist);
      }
    }catch(Exception e){
      e.printStackTrace();
    }

    // notify listeners after every 500 changed entries
    if(!isExists){
      pendingCount++;
      if(pendingCount % 500 == 0) {
        Intent i = new Intent("com.obvitix.app.filemanager.receiveScanSignal");
        context.sendBroadcast(i);
        // The counter restarts at zero after each broadcast, so one broadcast goes out per 500
        // changes within this Scanner.
        pendingCount = 0;
      }
    }

    // whatever is left in the map afterwards no longer exists on disk
    ex.itemsByPath.remove(file.getAbsolutePath());

    if( file.isDirectory() ) {
      // Recursion happens through listFiles calling accept on each child. The returned array is
      // ignored.
      file.listFiles(this);
    }
    // Always returning false keeps listFiles from collecting entries; accept is used only for its
    // side effects.
    return false;
  }

  public static void finishScan(String type, Context context){
    String finishText = "";
    // While a scan is running, a second request only shows a toast naming the path recorded at the
    // earlier start.
    if(Scanner.scanning){
      Toast.makeText(context, context.getString(R.string.scaning, Scanner.lastName), Toast.LENGTH_SHORT).show();
    }else{
      try{
        // If reading the current navigation entry throws for any reason, no scan is started.
        Scanner.lastName = ((NavEntry) CountActivity.instance.navigation.entries.peek()).path;
      }catch(Exception e){
        return;
      }

      if(Scanner.lastName == null){
        Scanner.lastName = "";
      }

      String selfName = context.getString(R.string.home);
      CountActivity.instance.setBusy(false);
      CountActivity.instance.setCount(0);
      if(!Scanner.lastName.equals(selfName) && !Scanner.lastName.equals("")){
        Toast.makeText(context, context.getString(R.string.scaning_toast, Scanner.lastName), Toast.LENGTH_SHORT).show();
      }


      Logger.print("-------------->>" + Scanner.lastName);
      // The home label gives the "all finished" text, an empty path leaves the text empty, and any
      // other path gives the finish text followed by that path.
      if(Scanner.lastName.equals(selfName)){
        finishText = context.getString(R.string.scan_finish_all_toast);
      }else if(Scanner.lastName.equals("")){
      }else{
        finishText = context.getString(R.string.scan_finish_toast)+ Scanner.lastName;
        Logger.print("-------------->> finishText"+finishText);
      }

      Logger.print("-------------->> finalFinishText"+finishText);


      // The flag is set before the thread starts, so any call that follows sees the scan as
      // running.
      scanning = true;
      new ScanThread("", Process.THREAD_PRIORITY_LOWEST, type, context, finishText).start();

    }


  }

  public static void runScan(String type, Context context, String finishText){
    MediaIndexer indexerTemp = new MediaIndexer();

    // The filter settings passed to TypeFilter include the current show-hidden setting.
    Scanner scannerTemp = new Scanner(  indexerTemp, context, new Integer[]{4, AppConfig.boolToIndex(AppConfig.showHidden )},
        Constants.TEXT_WRAPPERS,
        null,
        type );

    File f = new File(Paths.externalRoot);
    // Only the children of the external root are passed to accept; the root itself is not indexed.
    f.listFiles(scannerTemp);
    // This must follow the walk, because only rows whose paths were not seen are still in the
    // maps.
    indexerTemp.deleteAll(context);



    Intent i = new Intent("com.obvitix.app.filemanager.receiveScanSignal");
    Logger.log("", "-------------->>>" +type);
    // The finish text is attached only when a category was given; a full scan with a null type
    // sends no text.
    if(type != null && !type.trim().equals(""))
      i.putExtra("scanFinishedToast", finishText);

    i.putExtra("scanFinished", true);
    context.sendBroadcast(i);



  }

  /**
   * Overriding run without calling super means no looper is prepared; the thread only runs the
   * scan at the lowest priority.
   */
  private static final class ScanThread extends HandlerThread {
    private String type;
    private Context context;
    private String finishText;

    ScanThread( String name, int priority, String type, Context context, String finishText )
    {
      super( name, priority );
      this.type = type;
      this.context = context;
      this.finishText = finishText;
    }

    public final void run()
    {
      Scanner.runScan( type, context, finishText );
      // The flag is cleared only after runScan returns; if runScan throws, the thread ends with
      // the flag still set.
      Scanner.scanning = false;
    }
  }
}
