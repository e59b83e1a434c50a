/*
 * Declares metadata for an operation named "DIV_R16" with one input argument "op1", whose type
 * comes from GPR16.get(). Its constructor also builds a private nested operation with the same
 * name and argument and registers it under the key "#root". The nested operation passes "x86" as
 * its second string and true as its first flag.
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class DIV_R16 extends MetaOperation {

  private static DIV_R16 instance = null;

  /**
   * Creates the instance on the first call and returns that same object on every later call.
   */
  public static DIV_R16 get() {
    if (null == instance)
      instance = new DIV_R16();
    return instance;
  }

  private DIV_R16() {
    super(

      "DIV_R16", "DIV_R16",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    addShortcut("#root", x86_DIV_R16.get());
  }

  private static final class x86_DIV_R16 extends MetaOperation {

    private static x86_DIV_R16 instance = null;

    public static x86_DIV_R16 get() {
      if (null == instance)
        instance = new x86_DIV_R16();
      return instance;
    }

    private x86_DIV_R16() {
      super(

        "DIV_R16", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", GPR16.get(), ArgumentMode.IN));
    }
  }
}
