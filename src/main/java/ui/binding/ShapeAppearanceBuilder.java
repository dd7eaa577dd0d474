package ui.binding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import shape.EdgeTreatment;
import shape.ShapeAppearanceModel;

/**
 * Mutable holder for corner treatments, corner sizes and edge treatments. Fields are typed Object,
 * so type errors surface only in build().
 */
public final class ShapeAppearanceBuilder {

	public Object topLeftCorner;
	public Object topRightCorner;
	public Object bottomRightCorner;
	public Object bottomLeftCorner;
	public Object topLeftSize;
	public Object topRightSize;
	public Object bottomRightSize;
	public Object bottomLeftSize;
	public Object topEdge;
	public Object rightEdge;
	public Object bottomEdge;
	public Object leftEdge;

	/**
	 * Defaults are a CornerTreatment on every corner, 0 for every corner size and EdgeTreatment(0)
	 * for every edge.
	 */
	public ShapeAppearanceBuilder() {
		topLeftCorner = new CornerTreatment();
		topRightCorner = new CornerTreatment();
		bottomRightCorner = new CornerTreatment();
		bottomLeftCorner = new CornerTreatment();
		topLeftSize = new AbsoluteCornerSize(0.0F);
		topRightSize = new AbsoluteCornerSize(0.0F);
		bottomRightSize = new AbsoluteCornerSize(0.0F);
		bottomLeftSize = new AbsoluteCornerSize(0.0F);
		topEdge = new EdgeTreatment(0);
		rightEdge = new EdgeTreatment(0);
		bottomEdge = new EdgeTreatment(0);
		leftEdge = new EdgeTreatment(0);
	}

	public static void checkEdgeTreatment(com.google.android.material.shape.CornerTreatment shapetreatment) {
		if (shapetreatment instanceof CornerTreatment) {
			((CornerTreatment) shapetreatment).getClass();
		} else if (shapetreatment instanceof CutCornerTreatment) {
			((CutCornerTreatment) shapetreatment).getClass();
		}
	}

	/**
	 * Each field is cast when building. A value of the wrong type throws ClassCastException here,
	 * not when it was assigned.
	 */
	public ShapeAppearanceModel build() {
		ShapeAppearanceModel model = new ShapeAppearanceModel(0);
		model.topLeftCorner = (com.google.android.material.shape.CornerTreatment) topLeftCorner;
		model.topRightCorner = (com.google.android.material.shape.CornerTreatment) topRightCorner;
		model.bottomRightCorner = (com.google.android.material.shape.CornerTreatment) bottomRightCorner;
		model.bottomLeftCorner = (com.google.android.material.shape.CornerTreatment) bottomLeftCorner;
		model.topLeftSize = (CornerSize) topLeftSize;
		model.topRightSize = (CornerSize) topRightSize;
		model.bottomRightSize = (CornerSize) bottomRightSize;
		model.bottomLeftSize = (CornerSize) bottomLeftSize;
		model.topEdge = (EdgeTreatment) topEdge;
		model.rightEdge = (EdgeTreatment) rightEdge;
		model.bottomEdge = (EdgeTreatment) bottomEdge;
		model.leftEdge = (EdgeTreatment) leftEdge;
		return model;
	}

	/**
	 * Leaves every field null, so build() copies nulls into the model unless each field is set
	 * first.
	 */
	public ShapeAppearanceBuilder(int i) {}
}
