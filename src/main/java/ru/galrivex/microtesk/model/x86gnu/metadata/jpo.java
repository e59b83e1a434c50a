/*
 * Declares jpo as metadata. A single shared MetaOperation has one input argument "rel" of REL8. It
 * is linked under "#root" to a nested MetaOperation that repeats that argument, uses "instruction"
 * as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jpo extends MetaOperation {

  private static jpo instance = null;

  public static jpo get() {
    if (null == instance) instance = new jpo();
    return instance;
  }

  private jpo() {
    super("jpo", "jpo", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jpo.get());
  }

  private static final class instruction_jpo extends MetaOperation {

    private static instruction_jpo instance = null;

    public static instruction_jpo get() {
      if (null == instance) instance = new instruction_jpo();
      return instance;
    }

    private instruction_jpo() {
      // Differs from the outer super call only in the second name and the first boolean. The
      // argument below must stay identical to the outer one.
      super("jpo", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
