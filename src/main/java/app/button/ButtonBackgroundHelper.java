/*
 * Builds and keeps the button's background: a RippleDrawable whose content is an InsetDrawable
 * around a two-layer LayerDrawable (a transparent surface-stroke layer at index 0, the tinted fill
 * layer at index 1), with a white shape as the ripple mask. updateBackground creates the whole
 * tree from the current fields and installs it on the button, and getShapeDrawable and
 * getRippleShape walk back into that tree. setShapeAppearance and updateStrokeColors push changed
 * fields into the existing layers without rebuilding. updatePadding moves the vertical insets
 * while keeping the content padding steady. Until updateBackground has run, the lookups return
 * null and the updaters only store values.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.redraw.keyboard.theme.free2017goldkeyboard.R;

import app.insets.ViewCompat;
import app.insets.ViewPaddingCompat;

import json.ThemeColors;

import shape.ShapeAppearanceModel;
import shape.ShapeDrawableLayer;
import shape.ShapeDrawableState;
import shape.MaterialShapeDrawable;

import checks.Intrinsics;

import tint.DrawableTints;

import java.util.WeakHashMap;

public final class ButtonBackgroundHelper {
  public final MaterialButton button;
  public ShapeAppearanceModel shapeAppearance;
  /**
   * Applied to the fill layer only when non-null; otherwise the drawable keeps its default mode.
   */
  public PorterDuff.Mode tintMode;
  /**
   * The installed background; null until updateBackground runs, and replaced rather than mutated
   * by each rebuild.
   */
  public RippleDrawable rippleDrawable;
  public MaterialShapeDrawable maskDrawable;
  /**
   * One stroke width is used for both the fill layer and the surface layer.
   */
  public int strokeWidth;
  public ColorStateList tintList;
  public ColorStateList strokeColor;
  public ColorStateList rippleColor;
  public boolean isCheckable;
  /**
   * The four insets feed the InsetDrawable around the layers; top and bottom also shift the
   * button's padding in updatePadding.
   */
  public int insetTop;
  public int insetBottom;
  public int insetLeft;
  public int insetRight;
  public int elevation;
  public int cornerRadius;
  /**
   * When set, the surface layer strokes in the theme's colorSurface; otherwise its stroke color is
   * 0, fully transparent.
   */
  public boolean useSurfaceColor = false;
  /**
   * While false, updatePadding rebuilds the background so the new insets reach the InsetDrawable.
   */
  public boolean isInitialized = false;
  public boolean isPressed = false;
  public boolean isEnabled = true;

  public ButtonBackgroundHelper(MaterialButton button, ShapeAppearanceModel shapeAppearance) {
    this.button = button;
    this.shapeAppearance = shapeAppearance;
  }

  /**
   * Picks a layer of the ripple past its content. It returns null when no ripple is built or it
   * has one layer, layer 1 when there are exactly two, and layer 2 when there are three or more,
   * cast to ShapeDrawableLayer.
   */
  public final ShapeDrawableLayer getRippleShape() {
    LayerDrawable layerDrawable = this.rippleDrawable;
    if(layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
      return null;
    }
    if(this.rippleDrawable.getNumberOfLayers() > 2) {
      return (ShapeDrawableLayer)((LayerDrawable)this.rippleDrawable).getDrawable(2);
    }
    return (ShapeDrawableLayer)((LayerDrawable)this.rippleDrawable).getDrawable(1);
  }

  /**
   * Reaches through ripple layer 0, the InsetDrawable, to its LayerDrawable. isFilled true gives
   * index 0, the surface layer, and false gives index 1, the tinted fill layer; this expects the
   * tree shape updateBackground builds.
   */
  public final MaterialShapeDrawable getShapeDrawable(boolean isFilled) {
    LayerDrawable layerDrawable = this.rippleDrawable;
    if(layerDrawable == null || layerDrawable.getNumberOfLayers() <= 0) {
      return null;
    }
    return (MaterialShapeDrawable)((LayerDrawable)((InsetDrawable)((LayerDrawable)this.rippleDrawable).getDrawable(0))
      .getDrawable()).getDrawable(!isFilled ? 1 : 0);
  }

  public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
    // Stored first so a later rebuild uses the new shape even when no background exists yet.
    this.shapeAppearance = shapeAppearanceModel;
    if(this.getShapeDrawable(false) != null) {
      this.getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if(this.getShapeDrawable(true) != null) {
      this.getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
    }
    if(this.getRippleShape() != null) {
      this.getRippleShape().setShapeAppearanceModel(shapeAppearanceModel);
    }
  }

  /**
   * Replaces the top and bottom insets and adds their change to the current padding. Example:
   * padding top 20 with old insetTop 6 and new top 10 becomes 20 + 10 - 6 = 24, so the content
   * stays 20 pixels inside the inset edge.
   */
  public final void updatePadding(int top, int bottom) {
    // ensures ViewCompat is loaded
    WeakHashMap viewMap = ViewCompat.viewMap;
    MaterialButton materialButton = this.button;
    int paddingStart = ViewPaddingCompat.getPaddingStart(materialButton);
    int paddingTop = materialButton.getPaddingTop();
    int paddingEnd = ViewPaddingCompat.getPaddingEnd(materialButton);
    int paddingBottom = materialButton.getPaddingBottom();
    // The old insets are read before the fields are overwritten, because the padding delta needs
    // both.
    int paddingTop1 = this.insetTop;
    int paddingBottom1 = this.insetBottom;
    this.insetBottom = bottom;
    this.insetTop = top;
    // The rebuild reads the inset fields just set, so it must come after them.
    if(!this.isInitialized) {
      this.updateBackground();
    }
    ViewPaddingCompat.setPaddingRelative(materialButton, paddingStart, paddingTop + top - paddingTop1, paddingEnd, bottom + paddingBottom - paddingBottom1);
  }

  /**
   * Creates fresh fill, surface and mask drawables from the current fields, wraps them and
   * installs the result. Earlier drawables are dropped, so any state set directly on them is lost.
   */
  public final void updateBackground() {
    int surfaceColor;
    MaterialShapeDrawable fillDrawable = new MaterialShapeDrawable(this.shapeAppearance);
    MaterialButton materialButton = this.button;
    fillDrawable.attachContext(materialButton.getContext());
    DrawableTints.setTintList(fillDrawable, this.tintList);
    PorterDuff.Mode mode = this.tintMode;
    if(mode != null) {
      DrawableTints.setTintMode(fillDrawable, mode);
    }
    int width = this.strokeWidth;
    ColorStateList strokeColorList = this.strokeColor;
    ShapeDrawableState fillState = fillDrawable.drawableState;
    fillState.strokeWidth = ((float)width);
    fillDrawable.invalidateSelf();
    ColorStateList currentColor = fillState.strokeColor;
    // The stroke color is compared by reference; onStateChange runs only for a new list, so its
    // color is picked for the drawable's current state.
    if(currentColor != strokeColorList) {
      fillState.strokeColor = strokeColorList;
      fillDrawable.onStateChange(fillDrawable.getState());
    }
    MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
    // Tint 0 leaves the surface layer's fill transparent, so only its stroke shows.
    surfaceDrawable.setTint(0);
    int surfaceWidth = this.strokeWidth;
    if(this.useSurfaceColor) {
      surfaceColor = ThemeColors.resolveColor(materialButton, R.attr.colorSurface);
    }
    else {
      surfaceColor = 0;
    }
    ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
    surfaceState.strokeWidth = ((float)surfaceWidth);
    surfaceDrawable.invalidateSelf();
    ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
    ShapeDrawableState surfaceColorState = surfaceDrawable.drawableState;
    if(surfaceColorState.strokeColor != surfaceColorList) {
      surfaceColorState.strokeColor = surfaceColorList;
      surfaceDrawable.onStateChange(surfaceDrawable.getState());
    }
    MaterialShapeDrawable mask = new MaterialShapeDrawable(this.shapeAppearance);
    this.maskDrawable = mask;
    // -1 is opaque white, so the mask covers the whole shape and bounds the ripple to it.
    DrawableTints.setTint(mask, -1);
    ColorStateList rippleColorList = Intrinsics.toRippleColor(this.rippleColor);
    // Surface first, so it draws beneath the fill layer.
    LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{surfaceDrawable, fillDrawable});
    int left = this.insetLeft;
    int top = this.insetTop;
    int right = this.insetRight;
    int bottom = this.insetBottom;
    InsetDrawable insetDrawable = new InsetDrawable(((Drawable)layerDrawable), left, top, right, bottom);
    MaterialShapeDrawable currentMask = this.maskDrawable;
    // The ripple's content is the inset layers, and the mask limits the ripple to the shape.
    RippleDrawable rippleDrawable = new RippleDrawable(rippleColorList, insetDrawable, currentMask);
    this.rippleDrawable = rippleDrawable;
    materialButton.setInternalBackground(rippleDrawable);
    // Layer 1 is the fill layer just built; elevation and the button's current drawable state are
    // copied onto it so it matches pressed or disabled states at once.
    MaterialShapeDrawable filledDrawable = this.getShapeDrawable(false);
    if(filledDrawable != null) {
      filledDrawable.setElevation(((float)this.elevation));
      filledDrawable.setState(materialButton.getDrawableState());
    }
  }

  /**
   * Reapplies stroke width and colors to the existing layers instead of rebuilding. It does
   * nothing before updateBackground, and the surface layer is updated only when the fill layer
   * exists.
   */
  public final void updateStrokeColors() {
    MaterialShapeDrawable fillDrawable = this.getShapeDrawable(false);
    MaterialShapeDrawable surfaceDrawable = this.getShapeDrawable(true);
    if(fillDrawable != null) {
      int width = this.strokeWidth;
      ColorStateList strokeColorList = this.strokeColor;
      ShapeDrawableState fillState = fillDrawable.drawableState;
      fillState.strokeWidth = ((float)width);
      fillDrawable.invalidateSelf();
      ColorStateList currentColor = fillState.strokeColor;
      if(currentColor != strokeColorList) {
        fillState.strokeColor = strokeColorList;
        fillDrawable.onStateChange(fillDrawable.getState());
      }
      if(surfaceDrawable != null) {
        int surfaceWidth = this.strokeWidth;
        int surfaceColor = 0;
        if(this.useSurfaceColor) {
          surfaceColor = ThemeColors.resolveColor(this.button, R.attr.colorSurface);
        }
        ShapeDrawableState surfaceState = surfaceDrawable.drawableState;
        surfaceState.strokeWidth = ((float)surfaceWidth);
        surfaceDrawable.invalidateSelf();
        ColorStateList surfaceColorList = ColorStateList.valueOf(surfaceColor);
        ShapeDrawableState surfaceColorState = surfaceDrawable.drawableState;
        if(surfaceColorState.strokeColor != surfaceColorList) {
          surfaceColorState.strokeColor = surfaceColorList;
          surfaceDrawable.onStateChange(surfaceDrawable.getState());
        }
      }
    }
  }
}
