/*
 * Holds the metadata for jge as a lazily created singleton MetaOperation taking one input argument
 * "rel" of type REL8. It links itself through the "#root" shortcut to a private nested operation
 * named "instruction".
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jge extends MetaOperation {

  private static jge instance = null;

  public static jge get() {
    if (null == instance) instance = new jge();
    return instance;
  }

  private jge() {
    super("jge", "jge", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jge.get());
  }

  private static final class instruction_jge extends MetaOperation {

    private static instruction_jge instance = null;

    public static instruction_jge get() {
      if (null == instance) instance = new instruction_jge();
      return instance;
    }

    private instruction_jge() {
      // Same "rel" argument as the outer operation. Only the first flag differs, true here and
      // false there.
      super("jge", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
