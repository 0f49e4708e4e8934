/*
 * A ConstraintLayout helper base that can copy its own visibility and elevation onto the views it
 * references. init reads two flags from the XML attributes. onAttachedToWindow then acts only if
 * either flag is set and the parent is a ConstraintLayout. It walks the first referencedCount ids,
 * sets each found view's visibility and adds the helper's elevation to that view's translationZ.
 * Later setVisibility and setElevation calls, like updatePreLayout, pass the parent to
 * applyLayout.
 */
package layout.helper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.LayoutSpec;

public abstract class InsetsListener
  extends HelperView
{
  /**
   * Both flags stay false unless the matching attribute appears in XML.
   */
  public boolean applyVisibility;
  public boolean applyElevation;
  
  public InsetsListener(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  @Override
  public final void updatePreLayout(ConstraintLayout constraintLayout)
  {
    applyLayout(constraintLayout);
  }
  
  public abstract void applyToConstraints(LayoutSpec layoutSpec, int i, int i2);
  
  @Override
  public void init(AttributeSet paramAttributeSet)
  {
    super.init(paramAttributeSet);
    // Without an attribute set, nothing is read and both flags stay false.
    if (paramAttributeSet != null)
    {
      TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, HelperAttrs.attributes);
      int j = localTypedArray.getIndexCount();
      // getIndexCount and getIndex visit only the attributes actually given, not every entry of
      // HelperAttrs.attributes.
      for (int i = 0; i < j; i++)
      {
        // attribute 6 turns on visibility sync, attribute 22 elevation sync
        int k = localTypedArray.getIndex(i);
        if (k == 6) {
          applyVisibility = true;
        } else if (k == 22) {
          applyElevation = true;
        }
      }
      // The TypedArray is recycled once reading is done, and is not used after this.
      localTypedArray.recycle();
    }
  }
  
  @Override
  public final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    if ((applyVisibility) || (applyElevation))
    {
      ViewParent localViewParent = getParent();
      if ((localViewParent instanceof ConstraintLayout))
      {
        ConstraintLayout localConstraintLayout = (ConstraintLayout)localViewParent;
        int j = getVisibility();
        float f = getElevation();
        for (int i = 0; i < referencedCount; i++)
        {
          View localView = localConstraintLayout.getViewById(referencedIds[i]);
          // Ids with no matching view in the parent are skipped.
          if (localView != null)
          {
            if (applyVisibility) {
              localView.setVisibility(j);
            }
            // Elevation is added only when it is positive and is added on top of the view's own
            // value: a helper elevation of 4 and a translationZ of 2 give 6.
            if ((applyElevation) && (f > 0.0F)) {
              localView.setTranslationZ(localView.getTranslationZ() + f);
            }
          }
        }
      }
    }
  }
  
  @Override
  public void setElevation(float paramFloat)
  {
    super.setElevation(paramFloat);
    ViewParent localViewParent = getParent();
    // Only a ConstraintLayout parent gets applyLayout; with no parent, the new value is only
    // stored on the helper.
    if ((localViewParent != null) && ((localViewParent instanceof ConstraintLayout))) {
      applyLayout((ConstraintLayout)localViewParent);
    }
  }
  
  @Override
  public void setVisibility(int paramInt)
  {
    super.setVisibility(paramInt);
    ViewParent localViewParent = getParent();
    // Same as setElevation: a visibility change is pushed to the parent only when the parent is a
    // ConstraintLayout.
    if ((localViewParent != null) && ((localViewParent instanceof ConstraintLayout))) {
      applyLayout((ConstraintLayout)localViewParent);
    }
  }
}
