/*
 * Holds PointF keyframes like PathKeyframeList but builds a Lottie PointKeyframeAnimation instead;
 * static checks and printing are inherited.
 */
package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PointKeyframeList extends BaseKeyframeList<PointF> {

  public PointKeyframeList(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointKeyframeAnimation(keyframes);
  }
}
