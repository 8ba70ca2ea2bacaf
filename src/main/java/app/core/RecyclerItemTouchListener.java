/*
 * Reports taps and long presses on RecyclerView items to an OnItemClickListener, passing the
 * touched child view and its absolute adapter position, or -1 when no holder is found. Touch
 * events reach a GestureDetector from onInterceptTouchEvent, and a completed single tap calls
 * onItemClick there. A long press fires later from the detector's callback, which finds the child
 * again in the RecyclerView given to the constructor and reads the listener field at that moment.
 */
package app.core;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemTouchListener implements RecyclerView.OnItemTouchListener {


    public RecyclerItemTouchListener.OnItemClickListener listener;
    public GestureDetector gestureDetector;


    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit order, the detector only sees events that land on a child
        // while a listener is set. It returns true on the up event of a single tap because
        // onSingleTapUp returns true.
        if (childView != null && listener != null && gestureDetector.onTouchEvent(e)) {
            RecyclerView.ViewHolder childHolder = view.getChildViewHolder(childView);
            listener.onItemClick(childView, childHolder != null ? childHolder.getAbsoluteAdapterPosition() : -1);
        }
        // Returning false never claims the gesture, so scrolling and the children's own touch
        // handling keep working.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);

        public void onItemLongClick(View view, int position);
    }


    public RecyclerItemTouchListener(Context context, final RecyclerView recyclerView, RecyclerItemTouchListener.OnItemClickListener listener) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null) {
                    RecyclerItemTouchListener.OnItemClickListener itemListener = RecyclerItemTouchListener.this.listener;
                    if (itemListener != null) {
                        RecyclerView.ViewHolder childHolder = recyclerView.getChildViewHolder(child);
                        itemListener.onItemLongClick(child, childHolder != null ? childHolder.getAbsoluteAdapterPosition() : -1);
                    }
                }
            }
        });
    }
}
