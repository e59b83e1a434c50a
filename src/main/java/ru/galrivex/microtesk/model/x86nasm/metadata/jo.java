/*
 * Describes jo as two singletons, an outer operation and its nested instruction form reached
 * through "#root". Each declares one REL8 input named "rel".
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jo extends MetaOperation {

  private static jo instance = null;

  /**
   * The first call builds the object and later calls return the same one.
   */
  public static jo get() {
    if (null == instance) instance = new jo();
    return instance;
  }

  private jo() {
    super("jo", "jo", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // Calling get() on the nested class here builds it as part of the first outer construction.
    addShortcut("#root", instruction_jo.get());
  }

  private static final class instruction_jo extends MetaOperation {

    private static instruction_jo instance = null;

    public static instruction_jo get() {
      if (null == instance) instance = new instruction_jo();
      return instance;
    }

    private instruction_jo() {
      // Differs from the outer call in the first flag and the second string only.
      super("jo", "instruction", true, true, true, false, false, false, 0);
      // Keeps the instruction form's operand list the same as the outer one, a single REL8 input.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
