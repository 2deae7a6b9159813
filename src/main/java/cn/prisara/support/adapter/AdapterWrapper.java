package cn.prisara.support.adapter;

/** How a MapAdapter binds items: each field name goes to the view id at the same index of the item layout. */
public class AdapterWrapper {
    public String[] fields;
    public int[] viewIds;
    public int layoutId;
    public SupportAdapter dataSource;
    public ListenerBinding[] bindings;
}
