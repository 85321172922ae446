package animation.keyframes;

import animations.FloatAnimation;
import animations.KeyframeAnimation;
import values.KeyframeEntry;

import java.util.List;

/**
 * Float keyframes played by a FloatAnimation; the list is passed through unchanged.
 */
public class ScalarKeyframeList extends BaseKeyframeList<Float> {

  public ScalarKeyframeList(List<KeyframeEntry<Float>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<Float, Float> createAnimation() {
    return new FloatAnimation(keyframes);
  }
}
