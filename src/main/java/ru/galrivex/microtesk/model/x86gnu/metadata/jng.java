/*
 * Holds the metadata for jng as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jng extends MetaOperation {

  private static jng instance = null;

  public static jng get() {
    if (null == instance) instance = new jng();
    return instance;
  }

  private jng() {
    // These flags differ from the nested operation's only in the first position: false here versus
    // true below.
    super("jng", "jng", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jng.get());
  }

  private static final class instruction_jng extends MetaOperation {

    private static instruction_jng instance = null;

    public static instruction_jng get() {
      if (null == instance) instance = new instruction_jng();
      return instance;
    }

    private instruction_jng() {
      super("jng", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
