/*
 * Holds Integer colour keyframes and wraps them in a Lottie ColorKeyframeAnimation; static checks
 * and printing come from BaseKeyframeList.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.ColorKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ColorKeyframeList extends BaseKeyframeList<Integer> {

  public ColorKeyframeList(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new ColorKeyframeAnimation(keyframes);
  }
}
