/*
 * Finds a view by id under the given root view.
 */
package cn.prisara.support.app;

import android.view.View;

public final class ViewUtil {

    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
