package animation.keyframes;

import android.graphics.PointF;

import animations.KeyframeAnimation;
import animations.PointAnimation;
import values.KeyframeEntry;

import java.util.List;

/**
 * Point keyframes; each createAnimation call builds a new PointAnimation over the same list.
 */
public class PointKeyframeList extends BaseKeyframeList<PointF> {

  public PointKeyframeList(List<KeyframeEntry<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<PointF, PointF> createAnimation() {
    return new PointAnimation(keyframes);
  }
}
