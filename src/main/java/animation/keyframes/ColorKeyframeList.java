package animation.keyframes;

import animations.ColorAnimation;
import animations.KeyframeAnimation;
import values.KeyframeEntry;

import java.util.List;

/**
 * Integer keyframes played by a ColorAnimation; the list is passed through unchanged.
 */
public class ColorKeyframeList extends BaseKeyframeList<Integer> {

  public ColorKeyframeList(List<KeyframeEntry<Integer>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Integer, Integer> createAnimation() {
    return new ColorAnimation(keyframes);
  }
}
