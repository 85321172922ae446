/*
 * Holds DocumentData keyframes and builds a Lottie TextKeyframeAnimation; LayerAnimatable keeps
 * one of these as its text properties.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class TextKeyframeList extends BaseKeyframeList<DocumentData> {

  public TextKeyframeList(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override
  public BaseKeyframeAnimation<DocumentData, DocumentData> createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
