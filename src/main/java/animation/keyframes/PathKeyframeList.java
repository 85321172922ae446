package animation.keyframes;

import android.graphics.PointF;

import animations.PathAnimation;
import values.KeyframeEntry;

import java.util.List;

public class PathKeyframeList extends BaseKeyframeList<PointF> {

  public PathKeyframeList(List<KeyframeEntry<PointF>> keyframes) {
    super(keyframes);
  }

  /**
   * Narrows the return type to PathAnimation so callers need no cast.
   */
  @Override
  public PathAnimation createAnimation() {
    return new PathAnimation(keyframes);
  }
}
