package cn.prisara.explorer.ds.scan;

import android.content.Context;
import android.os.HandlerThread;

final class Scanner$1 extends HandlerThread {
  private String type;
  private Context context;
  private String message;

  Scanner$1( String name, int priority, String type, Context context, String message )
  {
    super( name, priority );
    this.type = type;
    this.context = context;
    this.message = message;
  }

  public final void run()
  {
    Scanner.runScan( type, context, message );
    Scanner.scanning = false;
  }
}
