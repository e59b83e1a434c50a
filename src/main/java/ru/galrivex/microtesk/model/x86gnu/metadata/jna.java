/*
 * Holds the metadata for jna as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jna extends MetaOperation {

  private static jna instance = null;

  public static jna get() {
    if (null == instance) instance = new jna();
    return instance;
  }

  private jna() {
    // These flags differ from the nested operation's only in the first position: false here versus
    // true below.
    super("jna", "jna", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jna.get());
  }

  private static final class instruction_jna extends MetaOperation {

    private static instruction_jna instance = null;

    public static instruction_jna get() {
      if (null == instance) instance = new instruction_jna();
      return instance;
    }

    private instruction_jna() {
      super("jna", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
