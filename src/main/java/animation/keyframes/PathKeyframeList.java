/*
 * Holds PointF keyframes and builds a Lottie PathKeyframeAnimation from them; static checks and
 * printing come from BaseKeyframeList.
 */
package animation.keyframes;

import android.graphics.PointF;

import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class PathKeyframeList extends BaseKeyframeList<PointF> {

  public PathKeyframeList(List<Keyframe<PointF>> keyframes) {
    super(keyframes);
  }

  @Override
  public PathKeyframeAnimation createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }
}
