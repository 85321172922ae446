package animation.keyframes;

import animations.KeyframeAnimation;

import java.util.List;

/**
 * Common contract for keyframe sources; getKeyframes may throw UnsupportedOperationException.
 */
public interface KeyframeList {
  boolean isStatic();

  KeyframeAnimation<?, ?> createAnimation();

  List<?> getKeyframes();
}
