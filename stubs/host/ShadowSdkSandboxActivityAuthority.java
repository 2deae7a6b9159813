// Stand-in for the host's part: Robolectric on SDK 35 lacks it, so starting a
// LocalActivityManager/ActivityGroup child activity NPEs in isSdkSandboxActivityIntent.
// Listed in src/test/resources/robolectric.properties (shadows=) so those children start.
package host;

import android.content.Context;
import android.content.Intent;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(
    className = "android.app.sdksandbox.sandboxactivity.SdkSandboxActivityAuthority",
    isInAndroidSdk = false)
public class ShadowSdkSandboxActivityAuthority {

  @Implementation
  protected static boolean isSdkSandboxActivityIntent(Context context, Intent intent) {
    return false;
  }
}
