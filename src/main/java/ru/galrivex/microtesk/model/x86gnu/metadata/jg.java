/*
 * Holds the metadata for jg as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jg extends MetaOperation {

  private static jg instance = null;

  public static jg get() {
    if (null == instance) instance = new jg();
    return instance;
  }

  private jg() {
    // These flags differ from the nested operation's only in the first position: false here versus
    // true below.
    super("jg", "jg", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jg.get());
  }

  private static final class instruction_jg extends MetaOperation {

    private static instruction_jg instance = null;

    public static instruction_jg get() {
      if (null == instance) instance = new instruction_jg();
      return instance;
    }

    private instruction_jg() {
      super("jg", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
