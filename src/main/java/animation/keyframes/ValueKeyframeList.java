package animation.keyframes;

import animations.ValueAnimation;
import model.ShapeValue;
import values.KeyframeEntry;

import java.util.List;

public class ValueKeyframeList extends BaseKeyframeList<ShapeValue> {

  public ValueKeyframeList(List<KeyframeEntry<ShapeValue>> keyframes) {
    super(keyframes);
  }

  @Override
  public ValueAnimation createAnimation() {
    return new ValueAnimation(keyframes);
  }
}
