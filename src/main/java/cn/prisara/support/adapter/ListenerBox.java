/*
 * Listener object that serves one view id in MapAdapter rows. It holds at most one ListenerBinding
 * per event type and dispatches each view event to the binding registered for it. Types are 0
 * click, 1 long click, 2 touch and 3 checked change. Each binding receives the view and this box,
 * and getAdapter on the box returns the owning adapter.
 */
package cn.prisara.support.adapter;

public class ListenerBox implements android.view.View.OnClickListener, android.view.View.OnLongClickListener, android.view.View.OnTouchListener, android.widget.CompoundButton.OnCheckedChangeListener {
    public java.util.Map listeners;
    private cn.prisara.support.adapter.MapAdapter adapter;

    public ListenerBox(cn.prisara.support.adapter.MapAdapter adapter, cn.prisara.support.adapter.ListenerBinding listener) {
        super();
        java.util.HashMap map = new java.util.HashMap();
        this.listeners = map;
        this.adapter = adapter;
        // Keyed by the binding's type, so a later binding of the same type added through
        // addListener replaces the earlier one.
        this.listeners.put(Integer.valueOf(listener.type), listener);
    }

    public final cn.prisara.support.adapter.MapAdapter getAdapter() {
        return this.adapter;
    }

    public final void addListener(cn.prisara.support.adapter.ListenerBinding listener) {
        this.listeners.put(Integer.valueOf(listener.type), listener);
        return;
    }

    @Override
    public void onCheckedChanged(android.widget.CompoundButton button, boolean isChecked) {
        if (this.listeners.containsKey(Integer.valueOf(3))) {
            ((cn.prisara.support.adapter.ListenerBinding) this.listeners.get(3)).handle(button, this);
        }

        return;
    }

    @Override
    public void onClick(android.view.View view) {
        if (this.listeners.containsKey(Integer.valueOf(0))) {
            ((cn.prisara.support.adapter.ListenerBinding) this.listeners.get(0)).handle(view, this);
        }

        return;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        if (this.listeners.containsKey(Integer.valueOf(1))) {
            ((cn.prisara.support.adapter.ListenerBinding) this.listeners.get(1)).handle(view, this);
            // Returns true, consuming the long press, only when a type-1 binding exists; otherwise
            // the event goes on to normal handling.
            return true;
        }

        return false;
    }

    @Override
    public boolean onTouch(android.view.View view, android.view.MotionEvent event) {
        cn.prisara.support.app.Logger.log("", "onTouch --------------- ");
        if (this.listeners.containsKey(Integer.valueOf(2))) {
            ((cn.prisara.support.adapter.ListenerBinding) this.listeners.get(2)).handle(view, this);
        }

        // Always returns false, so the touch is not consumed and the view's click and long-click
        // listeners still fire.
        return false;
    }
}//end ListenerBox
