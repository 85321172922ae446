package animation.keyframes;

import animations.KeyframeAnimation;
import animations.TextAnimation;
import values.KeyframeEntry;
import values.TextFrame;

import java.util.List;

/**
 * Text frame keyframes, played by a TextAnimation over the list passed in unchanged.
 */
public class TextKeyframeList extends BaseKeyframeList<TextFrame.Value> {

  public TextKeyframeList(List<KeyframeEntry<TextFrame.Value>> keyframes) {
    super(keyframes);
  }

  @Override
  public KeyframeAnimation<TextFrame.Value, TextFrame.Value> createAnimation() {
    return new TextAnimation(keyframes);
  }
}
