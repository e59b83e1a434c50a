/*
 * Describes jp as an outer singleton with one REL8 input "rel". Its "#root" shortcut leads to a
 * nested instruction singleton that declares the same input.
 */
package ru.galrivex.microtesk.model.x86nasm.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class jp extends MetaOperation {

  private static jp instance = null;

  /**
   * Lazily builds the instance and returns the same object on each later call.
   */
  public static jp get() {
    if (null == instance) instance = new jp();
    return instance;
  }

  private jp() {
    super("jp", "jp", false, true, true, false, false, false, 0);
    addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));

    // This registration triggers creation of the nested singleton inside the outer constructor.
    addShortcut("#root", instruction_jp.get());
  }

  private static final class instruction_jp extends MetaOperation {

    private static instruction_jp instance = null;

    public static instruction_jp get() {
      if (null == instance) instance = new instruction_jp();
      return instance;
    }

    private instruction_jp() {
      // A true first flag and "instruction" as the second string are the only differences from the
      // outer call.
      super("jp", "instruction", true, true, true, false, false, false, 0);
      // Mirrors the outer argument, so both levels describe one REL8 operand.
      addArgument(new MetaArgument("rel", REL8.get(), ArgumentMode.IN));
    }
  }
}
