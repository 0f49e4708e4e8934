/*
 * Inflates the time tab's layout and checks that thirteen child views exist before it builds the
 * binding. The first one that is absent aborts the build with an exception naming that view's
 * resource. Only four of the found views are kept, plus the root: the flipper, the button bar, the
 * refresh layout and the recycler. The others are checked for presence alone. Every field is typed
 * Object, so callers cast each one back to the type inflate found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * The views of the time tab's layout (2131492960).
 */
public final class TimelineBinding {
   /**
    * These fields are declared as Object, so every use needs a cast. inflate stores a
    * LinearLayout, a ViewFlipper, a ButtonBarLayout, a SwipeRefreshLayout and a RecyclerView in
    * them, in this order.
    */
   public final Object root;
   public final Object flipper;
   public final Object buttonBar;
   public final Object refreshLayout;
   public final Object recyclerView;

   /**
    * The constructor only stores references, so code that calls it directly does not get the
    * missing-view check that inflate gives.
    */
   public TimelineBinding(Object root, Object flipper, Object buttonBar, Object refreshLayout, Object recyclerView) {
      this.root = root;
      this.flipper = flipper;
      this.buttonBar = buttonBar;
      this.refreshLayout = refreshLayout;
      this.recyclerView = recyclerView;
   }

   public static TimelineBinding inflate(LayoutInflater inflater, ViewGroup parent) {
      // attachToRoot is false, so the view is never added to parent even when one is passed;
      // parent only supplies the layout params.
      View view = inflater.inflate(2131492960, parent, false);
      // missingId always holds the id about to be checked. When a lookup returns null, control
      // falls through to the throw with that exact id. For example, if the button bar is absent,
      // missingId was set to its id just before the check, and the error names it.
      int missingId = 2131296686;
      ViewFlipper flipper = (ViewFlipper) view.findViewById(2131296686);
      if (flipper != null) {
         missingId = 2131296687;
         ButtonBarLayout buttonBar = (ButtonBarLayout) view.findViewById(2131296687);
         if (buttonBar != null) {
            missingId = 2131296688;
            // These LinearLayout and Button lookups only prove that the views exist; their results
            // are not kept.
            if ((LinearLayout) view.findViewById(2131296688) != null) {
               missingId = 2131296689;
               if ((LinearLayout) view.findViewById(2131296689) != null) {
                  missingId = 2131296690;
                  if ((Button) view.findViewById(2131296690) != null) {
                     missingId = 2131296691;
                     if ((Button) view.findViewById(2131296691) != null) {
                        missingId = 2131296692;
                        if ((Button) view.findViewById(2131296692) != null) {
                           missingId = 2131296693;
                           if ((Button) view.findViewById(2131296693) != null) {
                              missingId = 2131296694;
                              if ((Button) view.findViewById(2131296694) != null) {
                                 missingId = 2131296695;
                                 if ((Button) view.findViewById(2131296695) != null) {
                                    missingId = 2131296696;
                                    if ((Button) view.findViewById(2131296696) != null) {
                                       missingId = 2131296697;
                                       SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(2131296697);
                                       if (refreshLayout != null) {
                                          // The recycler is checked last. Reaching the return
                                          // means all thirteen lookups found a view.
                                          missingId = 2131296990;
                                          RecyclerView recyclerView = (RecyclerView) view.findViewById(2131296990);
                                          if (recyclerView != null) {
                                             // The root is cast to LinearLayout only here, so a
                                             // root of another type throws ClassCastException
                                             // rather than the missing-view error.
                                             return new TimelineBinding((LinearLayout) view, flipper, buttonBar, refreshLayout, recyclerView);
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName turns the id into its package:type/entry form for the message; it throws
      // Resources.NotFoundException for an id the resources do not know.
      String resourceName = view.getResources().getResourceName(missingId);
      // No binding is returned on this path; the NullPointerException reflects the null lookup
      // that caused it.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

}
