/*
 * Builds and updates a MaterialButton's background from the shape, tint, stroke, ripple and inset
 * settings held in its public fields. updateBackground constructs the drawable stack and stores
 * its container in layerDrawable. getShapeDrawable and getMaskLayer then index into that container
 * by fixed positions, so they return null before the first build and depend on its layer order.
 * setShapeAppearance and updateInsets either patch the existing drawables or rebuild them and then
 * reset the button's relative padding. updateStrokeColors only patches. The two static flags are
 * set once, when the class loads, and choose between these paths.
 */
package material.button;

import viewcompat.ContentCommitter;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import java.util.WeakHashMap;

import ripple.MaskDrawable;
import ripple.MaskState;
import ripple.RippleUtils;
import shape.MaterialShapeDrawable;
import shape.MaterialShapeDrawableState;
import com.google.android.material.shape.ShapeAppearanceModel;
import shape.ShapeLayer;

public final class MaterialButtonHelper {

	/**
	 * True on API 22 and below. On those versions setShapeAppearance rebuilds the whole background
	 * and restores padding, instead of updating the drawables in place.
	 */
	public static final boolean needsPaddingWorkaround;
	public static final boolean canUseRipple;
	public final MaterialButton button;
	public ShapeAppearanceModel shapeAppearance;
	/**
	 * The four insets are applied around the background by the InsetDrawable that updateBackground
	 * builds. updateInsets moves padding by the change in the top and bottom insets.
	 */
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public int cornerRadius;
	public int strokeWidth;
	public ColorStateList backgroundTintList;
	public PorterDuff.Mode backgroundTintMode;
	public ColorStateList strokeColor;
	public ColorStateList rippleColor;
	public Drawable maskDrawable;
	public boolean useCompatPadding;
	public int textAlignment;
	/**
	 * The container that getShapeDrawable and getMaskLayer index into. On the ripple path it is
	 * the RippleDrawable, with the InsetDrawable at layer 0 and the mask at layer 1. On the other
	 * path it is a three-layer LayerDrawable.
	 */
	public LayerDrawable layerDrawable;
	public boolean pendingUpdate;
	/**
	 * While updatingPadding is set, setShapeAppearance and updateInsets skip the rebuild.
	 * useThemeRipple makes the overlay drawable take the c_2.j result instead of 0.
	 */
	public boolean updatingPadding;    public boolean useThemeRipple;
	public boolean isVisibleBackground;

	static {
		int sdk = Build.VERSION.SDK_INT;
		// canUseRipple is assigned true regardless of the SDK level, so updateBackground and
		// getShapeDrawable take their ripple branches.
		canUseRipple = true;
		needsPaddingWorkaround = sdk <= 22;
	}

	public MaterialButtonHelper(MaterialButton materialbutton, ShapeAppearanceModel shapemodel) {
		useThemeRipple = false;
		updatingPadding = false;
		pendingUpdate = false;
		isVisibleBackground = true;
		button = materialbutton;
		shapeAppearance = shapemodel;
	}

	/**
	 * Returns index 2 when the container has three layers (the MaskDrawable branch) and index 1
	 * when it has two (the ripple mask). It returns null before updateBackground has run or when
	 * the container has a single layer.
	 */
	public final ShapeLayer getMaskLayer() {
		LayerDrawable layerdrawable = layerDrawable;
		if (layerdrawable != null && layerdrawable.getNumberOfLayers() > 1) {
			if (layerDrawable.getNumberOfLayers() > 2) {
				return (ShapeLayer) layerDrawable.getDrawable(2);
			}
			return (ShapeLayer) layerDrawable.getDrawable(1);
		} else {
			return null;
		}
	}

	/**
	 * Returns null until updateBackground has set layerDrawable.
	 */
	public final MaterialShapeDrawable getShapeDrawable(boolean flag) {
		Object obj = layerDrawable;
		if (obj != null && ((LayerDrawable) (obj)).getNumberOfLayers() > 0) {
			if (canUseRipple) {
				// Layer 0 is the InsetDrawable that wraps the two-layer LayerDrawable. flag true
				// picks index 0, the overlay drawable, and false picks index 1, the tinted
				// background drawable.
				obj = (InsetDrawable) layerDrawable.getDrawable(0);
				obj = ((InsetDrawable) (obj)).getDrawable();
				int i;
				if (flag) {
					i = 0;
				} else {
					i = 1;
				}
				return (MaterialShapeDrawable) ((LayerDrawable) (obj)).getDrawable(i);
			}
			// Without the ripple, the two shape drawables sit directly at indices 0 and 1 of the
			// three-layer LayerDrawable.
			obj = layerDrawable;
			int j;
			if (flag) {
				j = 0;
			} else {
				j = 1;
			}
			return (MaterialShapeDrawable) ((LayerDrawable) (obj)).getDrawable(j);
		} else {
			return null;
		}
	}

	public final void setShapeAppearance(ShapeAppearanceModel shapemodel) {
		shapeAppearance = shapemodel;
		// On API 22 and below a full rebuild replaces the in-place update. setBackground can apply
		// the new drawable's padding, so the relative padding read first is written back
		// afterwards.
		if (needsPaddingWorkaround && !updatingPadding) {
			WeakHashMap weakHashtags = ContentCommitter.tags;
			View view = button;
			int startPadding = view.getPaddingStart();
			int topPadding = view.getPaddingTop();
			int endPadding = view.getPaddingEnd();
			int bottomPadding = view.getPaddingBottom();
			updateBackground();
			view.setPaddingRelative(startPadding, topPadding, endPadding, bottomPadding);
			return;
		}
		// Otherwise the new model goes into the existing background, overlay and mask drawables.
		// Each is skipped when absent, as it is before the first updateBackground.
		if (getShapeDrawable(false) != null) {
			getShapeDrawable(false).setShapeAppearanceModel(shapemodel);
		}
		if (getShapeDrawable(true) != null) {
			getShapeDrawable(true).setShapeAppearanceModel(shapemodel);
		}
		if (getMaskLayer() != null) {
			getMaskLayer().setShapeAppearanceModel(shapemodel);
		}
	}

	/**
	 * Moves padding by the change in the insets, so content keeps its distance from the
	 * background's edge. Example: top padding 20, old insetTop 6 and new insetTop 10 give top
	 * padding 20 + 10 - 6 = 24.
	 */
	public final void updateInsets(int newInsetTop, int newInsetBottom) {
		WeakHashMap weakHashtags = ContentCommitter.tags;
		View view = button;
		int startPadding = view.getPaddingStart();
		int topPadding = view.getPaddingTop();
		int endPadding = view.getPaddingEnd();
		int bottomPadding = view.getPaddingBottom();
		// The old insets are read before the fields are overwritten, because the padding change is
		// computed from them.
		int topInset = insetTop;
		int bottomInset = insetBottom;
		insetBottom = newInsetBottom;
		insetTop = newInsetTop;
		if (!updatingPadding) {
			updateBackground();
		}
		// Padding is set after the rebuild, since setBackground can change it.
		view.setPaddingRelative(startPadding, topPadding + newInsetTop - topInset, endPadding, bottomPadding + newInsetBottom - bottomInset);
	}

	/**
	 * Rebuilds the whole background from the current fields. A tinted background drawable sits
	 * above an overlay drawable tinted 0, and both are wrapped with the insets and either a ripple
	 * or a mask layer.
	 */
	public final void updateBackground() {
		Object obj = new MaterialShapeDrawable(shapeAppearance);
		((MaterialShapeDrawable) obj).initializeElevationOverlay(button.getContext());
		((MaterialShapeDrawable) obj).setTintList(backgroundTintList);
		PorterDuff.Mode mode = backgroundTintMode;
		if (mode != null) {
			((MaterialShapeDrawable) obj).setTintMode(mode);
		}
		// The stroke width is written into drawableState.interpolation and strokeColor into
		// fillColor. onStateChange runs only when the fillColor reference changes.
		float f = strokeWidth;
		ColorStateList colorstatelist = strokeColor;
		((MaterialShapeDrawable) (obj)).drawableState.interpolation = f;
		((MaterialShapeDrawable) obj).invalidateSelf();
		if (((MaterialShapeDrawableState) ((MaterialShapeDrawable) (obj)).drawableState).fillColor != colorstatelist) {
			((MaterialShapeDrawableState) ((MaterialShapeDrawable) (obj)).drawableState).fillColor = colorstatelist;
			((MaterialShapeDrawable) (obj)).onStateChange(((MaterialShapeDrawable) (obj)).getState());
		}
		MaterialShapeDrawable materialshapedrawable1 = new MaterialShapeDrawable(shapeAppearance);
		materialshapedrawable1.setTint(0);
		float f1 = strokeWidth;
		int i;
		// i becomes the overlay's color: the c_2.j result when useThemeRipple is set, else 0.
		// ColorStateList.valueOf wraps it below as a single-color list.
		if (useThemeRipple) {
			i = com.bumptech.glide.c_2.j(button, 0x7f04012d);
		} else {
			i = 0;
		}
		materialshapedrawable1.drawableState.interpolation = f1;
		materialshapedrawable1.invalidateSelf();
		ColorStateList colorstatelist1 = ColorStateList.valueOf(i);
		if (((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable1)).drawableState).fillColor != colorstatelist1) {
			((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable1)).drawableState).fillColor = colorstatelist1;
			((MaterialShapeDrawable) (materialshapedrawable1)).onStateChange(((MaterialShapeDrawable) (materialshapedrawable1)).getState());
		}
		Object obj1;
		if (canUseRipple) {
			maskDrawable = new MaterialShapeDrawable(shapeAppearance);
			((MaterialShapeDrawable) (maskDrawable)).setTint(-1);
			ColorStateList rippleColors = RippleUtils.sanitizeColor(rippleColor);
			// The overlay drawable goes at index 0 and the background at index 1, which are the
			// indices getShapeDrawable reads.
			Drawable adrawable[] = {
				materialshapedrawable1, ((Drawable) (obj))
			};
			LayerDrawable layers = new LayerDrawable(adrawable);
			// The InsetDrawable applies the four insets around both layers, and the RippleDrawable
			// uses the shape mask to bound its ripple.
			InsetDrawable insetDrawable = new InsetDrawable(layers, insetLeft, insetTop, insetRight, insetBottom);
			RippleDrawable rippleDrawable = new RippleDrawable(rippleColors, insetDrawable, maskDrawable);
			obj1 = rippleDrawable;
			// the ripple itself is the layer container on this path
			layerDrawable = rippleDrawable;
		} else {
			ShapeAppearanceModel shapemodel = shapeAppearance;
			MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapemodel);
			// In this branch a MaskDrawable wraps a plain shape drawable, not inverted. It carries
			// the ripple color as its tint and becomes the third layer, which getMaskLayer
			// returns.
			MaskState maskstate = new MaskState();
			maskstate.drawable = drawable;
			maskstate.inverted = false;
			MaskDrawable mask = new MaskDrawable(maskstate);
			maskDrawable = mask;
			mask.setTintList(RippleUtils.sanitizeColor(rippleColor));
			Drawable adrawable1[] = {
				materialshapedrawable1, ((Drawable) (obj)), maskDrawable
			};
			obj = new LayerDrawable(adrawable1);
			layerDrawable = ((LayerDrawable) (obj));
			// Here the insets wrap the whole LayerDrawable, mask included.
			obj1 = new InsetDrawable(((Drawable) (obj)), insetLeft, insetTop, insetRight, insetBottom);
		}
		button.setBackground(((Drawable) (obj1)));
		// layerDrawable was just replaced, so this resolves to the background drawable built
		// above. It gets textAlignment as its shadow compatibility mode and the button's current
		// drawable state, so its tint matches the state right away.
		obj = getShapeDrawable(false);
		if (obj != null) {
			((MaterialShapeDrawable) (obj)).setShadowCompatibilityMode(textAlignment);
			((MaterialShapeDrawable) obj).setState(button.getDrawableState());
		}
	}

	/**
	 * Repeats updateBackground's stroke assignments on the existing drawables without rebuilding.
	 * It does nothing before the first build, and it stops after the background drawable when the
	 * overlay is absent.
	 */
	public final void updateStrokeColors() {
		MaterialShapeDrawable materialshapedrawable;
		MaterialShapeDrawable materialshapedrawable1;
		int i = 0;
		materialshapedrawable = getShapeDrawable(false);
		materialshapedrawable1 = getShapeDrawable(true);
		if (materialshapedrawable == null) {
			return;
		}
		float f = strokeWidth;
		ColorStateList colorstatelist = strokeColor;
		materialshapedrawable.drawableState.interpolation = f;
		materialshapedrawable.invalidateSelf();
		if (((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable)).drawableState).fillColor != colorstatelist) {
			((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable)).drawableState).fillColor = colorstatelist;
			((MaterialShapeDrawable) (materialshapedrawable)).onStateChange(((MaterialShapeDrawable) (materialshapedrawable)).getState());
		}
		if (materialshapedrawable1 == null) {
			return;
		}
		// i stays 0 unless useThemeRipple is set, matching the overlay color chosen in
		// updateBackground.
		f = strokeWidth;
		if (useThemeRipple) {
			i = com.bumptech.glide.c_2.j(button, 0x7f04012d);
		}
		materialshapedrawable1.drawableState.interpolation = f;
		materialshapedrawable1.invalidateSelf();
		colorstatelist = ColorStateList.valueOf(i);
		if (((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable1)).drawableState).fillColor != colorstatelist) {
			((MaterialShapeDrawableState) ((MaterialShapeDrawable) (materialshapedrawable1)).drawableState).fillColor = colorstatelist;
			((MaterialShapeDrawable) (materialshapedrawable1)).onStateChange(((MaterialShapeDrawable) (materialshapedrawable1)).getState());
		}
	}
}
