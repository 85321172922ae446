/*
 * Holds ShapeValue keyframes and, on construction, rewrites any keyframe whose start and end have
 * different numbers of times so that both ends share one merged time array. splitSegments applies
 * that to each keyframe, splitSegment does the per-keyframe check, and mergeTimes builds the
 * shared array. createAnimation then wraps the adjusted list in a ShapeAnimation.
 */
package animation.keyframes;

import android.graphics.Path;

import animations.KeyframeAnimation;
import animations.ShapeAnimation;
import model.ShapeValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.Arrays;
import java.util.List;

public class ShapeKeyframeList extends BaseKeyframeList<ShapeValue> {

  public ShapeKeyframeList(List<Keyframe<ShapeValue>> keyframes) {
    super(splitSegments(keyframes));
  }

  private static Keyframe<ShapeValue> splitSegment(Keyframe<ShapeValue> segment) {
    // A keyframe missing either end value is returned unchanged.
    if (segment.startValue == null || segment.endValue == null) {
      return segment;
    }

    ShapeValue start = segment.startValue;
    ShapeValue end = segment.endValue;

    // Only the lengths are compared, so equal-length arrays with different values are left as they
    // are.
    if (start.getTimes().length == end.getTimes().length) {
      return segment;
    }

    // Both ends get the same set of times.
    float[] times = mergeTimes(start.getTimes(), end.getTimes());

    ShapeValue newStart = start.withTimes(times);
    ShapeValue newEnd = end.withTimes(times);

    return segment.withValues(newStart, newEnd);
  }

  /**
   * Replaces elements in place with set, so the caller's list must support set and is changed. The
   * same list object is returned.
   */
  private static List<Keyframe<ShapeValue>> splitSegments(
      List<Keyframe<ShapeValue>> segments) {
    for (int i = 0; i < segments.size(); i++) {
      segments.set(i, splitSegment(segments.get(i)));
    }
    return segments;
  }

  // Returns the values of both arrays sorted, with duplicates removed.
  static float[] mergeTimes(float[] start, float[] end) {
    float[] merged = new float[start.length + end.length];
    System.arraycopy(start, 0, merged, 0, start.length);
    System.arraycopy(end, 0, merged, start.length, end.length);

    Arrays.sort(merged);

    // Example: {0, 0.5} and {0.5, 1} sort to {0, 0.5, 0.5, 1} and compact to {0, 0.5, 1}. Starting
    // t at NaN makes the first value always kept, since value != NaN is true.
    int index = 0;
    float t = Float.NaN;
    for (float value : merged) {
      if (value != t) {
        merged[index] = value;
        t = merged[index];
        index++;
      }
    }
    // Drops the unused tail left after compaction.
    return Arrays.copyOfRange(merged, 0, index);
  }

  @Override
  public KeyframeAnimation<ShapeValue, Path> createAnimation() {
    return new ShapeAnimation(keyframes);
  }
}
