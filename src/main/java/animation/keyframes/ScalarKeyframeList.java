/*
 * Holds Float keyframes and builds a Lottie FloatKeyframeAnimation. LayerAnimatable uses it for
 * opacity, rotation, position and scale, and SplitDimensionPathValue uses it for each axis.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.FloatKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ScalarKeyframeList extends BaseKeyframeList<Float> {

  public ScalarKeyframeList(List<Keyframe<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Float, Float> createAnimation() {
    return new FloatKeyframeAnimation(keyframes);
  }
}
