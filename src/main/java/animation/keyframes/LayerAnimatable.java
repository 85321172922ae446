/*
 * Bundles nine keyframe lists that describe one layer, such as transform, opacity, rotation,
 * position and scale, and hands each out through a getter. createAnimationValue wraps this object
 * in a new LayerAnimation on every call. The enabled flag starts false and changes only through
 * setEnabled.
 */
package animation.keyframes;

import animations.LayerAnimation;

import com.airbnb.lottie.H_2;

import contents.Content;
import layers.Layer;
import model.ContentFactory;

public class LayerAnimatable implements ContentFactory {

  private final SingleKeyframeList transform;
  private final KeyframeList keyframeList;
  private final TextKeyframeList textProperties;
  private final ScalarKeyframeList opacityAnimation;
  /**
   * Typed as ColorKeyframeList, so the value returned by getSize holds Integer keyframes.
   */
  private final ColorKeyframeList sizeAnimation;
  private final ScalarKeyframeList rotationAnimation;
  private final ScalarKeyframeList positionX;
  private final ScalarKeyframeList positionY;
  private final ScalarKeyframeList scale;

  /**
   * Defaults to false for both constructors.
   */
  private boolean enabled = false;

  /**
   * The fields are final, so an instance built this way returns null from every list getter for
   * its whole life; callers must check for null.
   */
  public LayerAnimatable() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public LayerAnimatable(
      SingleKeyframeList transform,
      KeyframeList keyframeList,
      TextKeyframeList textProperties,
      ScalarKeyframeList opacityAnimation,
      ColorKeyframeList sizeAnimation,
      ScalarKeyframeList rotationAnimation,
      ScalarKeyframeList positionX,
      ScalarKeyframeList positionY,
      ScalarKeyframeList scale) {
    this.transform = transform;
    this.keyframeList = keyframeList;
    this.textProperties = textProperties;
    this.opacityAnimation = opacityAnimation;
    this.sizeAnimation = sizeAnimation;
    this.rotationAnimation = rotationAnimation;
    this.positionX = positionX;
    this.positionY = positionY;
    this.scale = scale;
  }

  @Override
  public Content createDrawable(H_2 drawable, com.airbnb.lottie.i_2 layer, Layer content) {
    return null;
  }

  /**
   * The LayerAnimation receives this instance itself, so it sees the same lists and enabled flag.
   */
  public LayerAnimation createAnimationValue() {
    return new LayerAnimation(this);
  }

  public SingleKeyframeList getTransform() {
    return transform;
  }

  public ScalarKeyframeList getPositionY() {
    return positionY;
  }

  public ColorKeyframeList getSize() {
    return sizeAnimation;
  }

  public KeyframeList getKeyframeList() {
    return keyframeList;
  }

  public ScalarKeyframeList getOpacity() {
    return opacityAnimation;
  }

  public TextKeyframeList getTextProperties() {
    return textProperties;
  }

  public ScalarKeyframeList getPositionX() {
    return positionX;
  }

  public ScalarKeyframeList getScale() {
    return scale;
  }

  public ScalarKeyframeList getRotation() {
    return rotationAnimation;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }
}
