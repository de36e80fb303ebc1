/*
 * Holds a 3x3 float matrix for 2D affine transforms of Point2 values. scale, translate and rotate
 * build a temporary matrix in the static scratchB and multiply it on the left of this one, so the
 * most recent call acts last on a transformed point. multiply sums into the static scratchA before
 * copying out, and every instance shares both scratch matrices.
 */
package com.engine.graphics;

import java.lang.reflect.Array;

public class Matrix3 {
	float[][] m;
	Point2 pos;
	static Matrix3 scratchA = new Matrix3();
	static Matrix3 scratchB = new Matrix3();
	
	public Matrix3() {
		// Array.newInstance with Float.TYPE and two lengths builds a float[3][3].
		m = (float[][])Array.newInstance(Float.TYPE, 3, 3);
		setZero();
		pos = new Point2();
	}
	
	void setZero() {
		int i = 0;
		while (i < 3) {
			this.m[i][0] = 0.0f;
			this.m[i][1] = 0.0f;
			this.m[i][2] = 0.0f;
			i++;
		}
	}
	public void setIdentity() {
		int i = 0;
		while (i < 3) {
			this.m[i][0] = 0.0f;
			this.m[i][1] = 0.0f;
			this.m[i][2] = 0.0f;
			i++;
		}
		this.m[0][0] = 1.0f;
		this.m[1][1] = 1.0f;
		this.m[2][2] = 1.0f;
	}

	
	public void scale(float x, float y) {
		scratchB.setZero();
		scratchB.m[0][0] = x;
		scratchB.m[1][1] = y;
		scratchB.m[2][2] = 1.0f;
		multiply(scratchB, this, this);
	}
	
	/**
	 * E.g. from identity, translate(5, 3) followed by transform of (1, 1) gives (6, 4).
	 */
	public void translate(float x, float y) {
		scratchB.setZero();
		scratchB.m[0][0] = 1.0f;
		scratchB.m[1][1] = 1.0f;
		scratchB.m[2][2] = 1.0f;
		scratchB.m[0][2] = x;
		scratchB.m[1][2] = y;
		multiply(scratchB, this, this);
	}
	
	public static void copy(Matrix3 src, Matrix3 dest) {
		for (int i = 0; i < 3; i++) {
			System.arraycopy(src.m[i], 0, dest.m[i], 0, 3);
		}
	}

	/**
	 * The angle is in degrees; from identity, rotate(90) maps (1, 0) to (0, 1).
	 */
	public void rotate(float angle) {
		scratchB.setZero();
		scratchB.m[0][0] = (float) Math.cos(0.017453292F*angle);
		scratchB.m[1][1] = (float) Math.cos(0.017453292F*angle);
		scratchB.m[2][2] = 1f;
		scratchB.m[0][1] = -1f*(float) Math.sin(0.017453292F*angle);
		scratchB.m[1][0] = (float) Math.sin(0.017453292F*angle);
		scratchB.m[2][2] = 1f;
		multiply(scratchB, this, this);
	}
	
	/**
	 * Because the sum lands in scratchA first, r may be the same object as a or b, as scale,
	 * translate and rotate do with this.
	 */
	public void multiply(Matrix3 a, Matrix3 b, Matrix3 r) {
		Matrix3.scratchA.setZero();
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 3; j++) {
				for (int k = 0; k < 3; k++) {
					scratchA.m[i][j] += a.m[i][k] * b.m[k][j];
				}
			}
		}
		
		copy(Matrix3.scratchA, r);
	}

	/**
	 * The third row is ignored and the point's third component is taken as 1; writing through pos
	 * lets dest be the same object as src.
	 */
	public void transform(Matrix3 matrix, Point2 src, Point2 dest) {
		pos.x = matrix.m[0][0]*src.x + matrix.m[0][1]*src.y + matrix.m[0][2]*1f;
		pos.y = matrix.m[1][0]*src.x + matrix.m[1][1]*src.y + matrix.m[1][2]*1f;
		
		dest.x = this.pos.x;
		dest.y = this.pos.y;
	}

}
