/*
 * Holds Void keyframes, which carry timing but no values, and builds a DiscreteAnimation over
 * them.
 */
package animation.keyframes;

import animations.DiscreteAnimation;
import animations.KeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class DiscreteKeyframeList extends BaseKeyframeList<Void> {

  public DiscreteKeyframeList(List<Keyframe<Void>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Void, Void> createAnimation() {
    return new DiscreteAnimation<Void>(keyframes);
  }
}
