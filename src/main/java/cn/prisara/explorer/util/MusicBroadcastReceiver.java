/*
 * Broadcast receiver that reads a playing flag, a duration and a position from each received
 * intent, defaulting to false, 3000 and 1000 when an extra is absent.
 */
package cn.prisara.explorer.util;

public class MusicBroadcastReceiver extends android.content.BroadcastReceiver {

    public MusicBroadcastReceiver()
    {
        super();
    }

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent)
    {
        boolean is_playing = intent.getBooleanExtra("playing", false);
        long duration = intent.getLongExtra("duration", 3000);
        long played = intent.getLongExtra("position", 1000);
    }
}
