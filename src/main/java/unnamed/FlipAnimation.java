/*
 * Rotates a view about its vertical centre axis over 300 ms and, at the halfway point, hides one
 * of two views and shows the other, giving a card-flip effect. Calling flip() swaps which view is
 * treated as front and stops the sign inversion for later runs.
 */
package unnamed;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class FlipAnimation extends Animation {

    private Camera camera;
    private View frontView;
    private View backView;
    private float centerX;
    private float centerY;
    private boolean frontVisible = true;

    public FlipAnimation(View frontView, View backView) {

        this.frontView = frontView;
        this.backView = backView;
        setDuration(300);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void flip() {
        frontVisible = false;
        View tempView = backView;
        backView = frontView;
        frontView = tempView;

    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {

        super.initialize(width, height, parentWidth, parentHeight);
        // The integer division happens before the result is stored, so a width of 101 gives a
        // centre of 50.
        centerX = width / 2;
        centerY = height / 2;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {

        final double PI = Math.PI;
        double rad;
        float angle;

        // The angle equals 180 times the progress. From halfway on it is shifted by -180, so at
        // 0.75 it is 135 - 180 = -45, and the sign is inverted while frontVisible is true.
        rad = PI * interpolatedTime;
        angle = (float) (180.0 * rad / PI);
        if (interpolatedTime >= 0.5f) {

            angle -= 180.0f;
            frontView.setVisibility(View.GONE);
            backView.setVisibility(View.VISIBLE);
        }

        if (frontVisible) {
            angle = -angle;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(angle);
        camera.getMatrix(matrix);
        camera.restore();
        // Moving the origin to the centre before rotating and back afterwards makes the turn
        // happen around the view's middle instead of its top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
