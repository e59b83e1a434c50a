/*
 * Declares jnz as metadata. A single shared MetaOperation has one input argument "rel" of REL8. It
 * is linked under "#root" to a nested MetaOperation that repeats that argument, uses "instruction"
 * as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnz extends MetaOperation {

  private static jnz instance = null;

  public static jnz get() {
    if (null == instance) instance = new jnz();
    return instance;
  }

  private jnz() {
    super("jnz", "jnz", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jnz.get());
  }

  private static final class instruction_jnz extends MetaOperation {

    private static instruction_jnz instance = null;

    public static instruction_jnz get() {
      if (null == instance) instance = new instruction_jnz();
      return instance;
    }

    private instruction_jnz() {
      // Differs from the outer super call only in the second name and the first boolean. The
      // argument below must stay identical to the outer one.
      super("jnz", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
