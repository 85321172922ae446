/*
 * Holds Lottie ShapeData keyframes and builds a ShapeKeyframeAnimation. Unlike ShapeKeyframeList,
 * it leaves the keyframes unchanged.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.ShapeKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

public class ValueKeyframeList extends BaseKeyframeList<ShapeData> {

  public ValueKeyframeList(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override
  public ShapeKeyframeAnimation createAnimation() {
    return new ShapeKeyframeAnimation(keyframes);
  }
}
