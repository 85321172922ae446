/*
 * Shared base that stores a keyframe list, decides whether it is static and prints it; subclasses
 * only supply createAnimation.
 */
package animation.keyframes;

import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

abstract class BaseKeyframeList<T> implements KeyframeList {

  final List<Keyframe<T>> keyframes;

  BaseKeyframeList(List<Keyframe<T>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override
  public boolean isStatic() {
    // Static when there are no keyframes, or exactly one keyframe that is itself static; two or
    // more keyframes are never static here.
    return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
  }

  @Override
  public List<Keyframe<T>> getKeyframes() {
    return keyframes;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // An empty list prints as an empty string rather than "values=[]".
    if (!keyframes.isEmpty()) {
      sb.append("values=").append(Arrays.toString(keyframes.toArray()));
    }
    return sb.toString();
  }
}
