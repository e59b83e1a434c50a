/*
 * Declares jnle as metadata. A single shared MetaOperation has one input argument "rel" of REL8.
 * It is linked under "#root" to a nested MetaOperation that repeats that argument, uses
 * "instruction" as its second name and passes true as its first boolean.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jnle extends MetaOperation {

  private static jnle instance = null;

  public static jnle get() {
    if (null == instance) instance = new jnle();
    return instance;
  }

  private jnle() {
    super("jnle", "jnle", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    addShortcut("#root", instruction_jnle.get());
  }

  private static final class instruction_jnle extends MetaOperation {

    private static instruction_jnle instance = null;

    public static instruction_jnle get() {
      if (null == instance) instance = new instruction_jnle();
      return instance;
    }

    private instruction_jnle() {
      // Differs from the outer super call only in the second name and the first boolean. The
      // argument below must stay identical to the outer one.
      super("jnle", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
