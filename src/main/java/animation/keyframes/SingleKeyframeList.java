/*
 * ShapeValue keyframe list that chooses its animation from the first keyframe: a DiscreteAnimation
 * when that keyframe is static, an InterpolatedAnimation otherwise.
 */
package animation.keyframes;

import animations.DiscreteAnimation;
import animations.InterpolatedAnimation;
import animations.KeyframeAnimation;
import model.ShapeValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class SingleKeyframeList implements KeyframeList {

  private final List<Keyframe<ShapeValue>> keyframes;

  public SingleKeyframeList(List<Keyframe<ShapeValue>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public boolean isStatic() {
    // Unlike BaseKeyframeList, an empty list is not static here.
    return keyframes.size() == 1
        && keyframes.get(0).isStatic();
  }

  @Override
  public KeyframeAnimation<ShapeValue, ShapeValue> createAnimation() {
    // Reads get(0), so an empty list throws IndexOutOfBoundsException. Only the first keyframe
    // decides the animation type, however many follow.
    if (keyframes.get(0).isStatic()) {
      return new DiscreteAnimation<>(keyframes);
    }
    return new InterpolatedAnimation<>(keyframes);
  }

  @Override
  public List<Keyframe<ShapeValue>> getKeyframes() {
    return keyframes;
  }
}
