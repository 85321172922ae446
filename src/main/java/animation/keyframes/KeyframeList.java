/*
 * Contract for keyframe sources: report whether they are static, build an animation, and expose
 * their keyframes.
 */
package animation.keyframes;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

import java.util.List;

public interface KeyframeList {
  boolean isStatic();

  BaseKeyframeAnimation<?, ?> createAnimation();

  List<?> getKeyframes();
}
