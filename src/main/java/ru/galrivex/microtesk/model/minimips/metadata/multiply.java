/*
 * Groups mult and multu under the name "multiply" as a lazily created singleton of kind
 * MetaGroup.Kind.OP.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class multiply extends MetaGroup {
  public static multiply get() {
    if (null == instance) {
      instance = new multiply();
    }
    return instance;
  }
  private static multiply instance = null;
  private multiply() {
    // Each member's get() runs here, so building the group also builds both singletons, in the
    // listed order.
    super(MetaGroup.Kind.OP, "multiply", new MetaData[] {
      mult.get(), multu.get()
    });
  }
}
