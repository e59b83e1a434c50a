/*
 * Defines instantiate metadata as a lazily created singleton with one argument, pid.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class instantiate extends MetaOperation {
  public static instantiate get() {
    if (null == instance) {
      instance = new instantiate();
    }
    return instance;
  }
  private static instantiate instance = null;
  private instantiate() {
    // Only the first flag is true, the same as in exception.
    super("instantiate", "instantiate", true, false, false, false, false, false, 0);
    // pid is typed TypeDefs.WORD and is given no ArgumentMode.
    addArgument(new MetaArgument("pid", TypeDefs.WORD));
  }
}
