/*
 * Holds the metadata for ja as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class ja extends MetaOperation {

  private static ja instance = null;

  public static ja get() {
    if (null == instance) instance = new ja();
    return instance;
  }

  private ja() {
    // These flags differ from the nested operation's only in the first position: false here versus
    // true below.
    super("ja", "ja", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_ja.get());
  }

  private static final class instruction_ja extends MetaOperation {

    private static instruction_ja instance = null;

    public static instruction_ja get() {
      if (null == instance) instance = new instruction_ja();
      return instance;
    }

    private instruction_ja() {
      super("ja", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
