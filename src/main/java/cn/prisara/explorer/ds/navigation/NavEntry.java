/*
 * Base navigation entry holding a value, a display path label and a position.
 */
package cn.prisara.explorer.ds.navigation;

public class NavEntry {
    public Object value;
    public String path;
    public int position = 0;

    /**
     * Looks up cls's constructor whose single parameter type exactly matches obj's runtime class.
     * Any lookup or construction failure prints the trace and yields null.
     */
    public static NavEntry instantiate(Class cls, Object obj) {
        NavEntry ent;
        try {
            ent = (NavEntry) cls.getConstructor(new Class[]{obj.getClass()}).newInstance(new Object[]{obj});
        } catch (Exception e) {
            e.printStackTrace();
            ent = null;
        }
        return ent;
    }
}
