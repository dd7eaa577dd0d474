/*
 * Collects a shape's corner treatments, corner sizes and edge treatments, then copies them into a
 * new ShapeAppearanceModel. Fields are typed Object, so any value can be stored and build casts
 * each one. A field holding the wrong type throws ClassCastException only when build runs.
 */
package ui.binding;

import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import shape.ShapeAppearanceModel;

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
	 * Defaults are a RoundedCornerTreatment on every corner, 0 for every corner size and an EdgeTreatment
	 * for every edge.
	 */
	public ShapeAppearanceBuilder() {
		topLeftCorner = new RoundedCornerTreatment();
		topRightCorner = new RoundedCornerTreatment();
		bottomRightCorner = new RoundedCornerTreatment();
		bottomLeftCorner = new RoundedCornerTreatment();
		topLeftSize = new AbsoluteCornerSize(0.0F);
		topRightSize = new AbsoluteCornerSize(0.0F);
		bottomRightSize = new AbsoluteCornerSize(0.0F);
		bottomLeftSize = new AbsoluteCornerSize(0.0F);
		topEdge = new EdgeTreatment();
		rightEdge = new EdgeTreatment();
		bottomEdge = new EdgeTreatment();
		leftEdge = new EdgeTreatment();
	}

	public static void checkCornerTreatment(CornerTreatment cornerTreatment) {
		if (cornerTreatment instanceof RoundedCornerTreatment) {
			((RoundedCornerTreatment) cornerTreatment).getClass();
		} else if (cornerTreatment instanceof CutCornerTreatment) {
			((CutCornerTreatment) cornerTreatment).getClass();
		}
	}

	public ShapeAppearanceModel build() {
		// References are assigned, not copies, so the model shares the builder's treatment and
		// size objects, as does every model built from the same builder.
		ShapeAppearanceModel model = new ShapeAppearanceModel(0);
		model.topLeftCorner = (CornerTreatment) topLeftCorner;
		model.topRightCorner = (CornerTreatment) topRightCorner;
		model.bottomRightCorner = (CornerTreatment) bottomRightCorner;
		model.bottomLeftCorner = (CornerTreatment) bottomLeftCorner;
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
	 * Leaves all twelve fields null, so each must be set before build or the model receives nulls.
	 */
	public ShapeAppearanceBuilder(int i) {}
}
