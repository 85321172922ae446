/*
 * Joins separate X and Y Float keyframe lists into one PointF source. It counts as static only
 * when both axes are. createAnimation builds each axis's own animation and combines them in a
 * SplitDimensionPathKeyframeAnimation. There is no single keyframe list, so getKeyframes always
 * throws UnsupportedOperationException.
 */
package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class SplitDimensionPathValue implements KeyframeList {

  private final ScalarKeyframeList xAnimation;
  private final ScalarKeyframeList yAnimation;

  public SplitDimensionPathValue(ScalarKeyframeList xAnimation, ScalarKeyframeList yAnimation) {
    this.xAnimation = xAnimation;
    this.yAnimation = yAnimation;
  }

  @Override
  public boolean isStatic() {
    return xAnimation.isStatic() && yAnimation.isStatic();
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xAnimation.createAnimation(), yAnimation.createAnimation());
  }

  @Override
  public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException("Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }
}
