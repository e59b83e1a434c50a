/*
 * Declares metadata for an operation named "DIV_R8" with a single input argument "op1", whose type
 * comes from R8.get(). Construction also builds a private nested operation with the same name and
 * argument, "x86" as its second string and true as its first flag, and registers it under "#root".
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class DIV_R8 extends MetaOperation {

  private static DIV_R8 instance = null;

  public static DIV_R8 get() {
    if (null == instance)
      instance = new DIV_R8();
    return instance;
  }

  private DIV_R8() {
    super(

      "DIV_R8", "DIV_R8",

      false,
      false,
      false,
      false,
      false,
      false,
      0
    );

    addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    // The nested get() runs inside this constructor, so both objects exist once DIV_R8.get() first
    // returns.
    addShortcut("#root", x86_DIV_R8.get());
  }

  private static final class x86_DIV_R8 extends MetaOperation {

    private static x86_DIV_R8 instance = null;

    public static x86_DIV_R8 get() {
      if (null == instance)
        instance = new x86_DIV_R8();
      return instance;
    }

    private x86_DIV_R8() {
      super(

        "DIV_R8", "x86",

        true,
        false,
        false,
        false,
        false,
        false,
        0
      );

      addArgument(new MetaArgument("op1", R8.get(), ArgumentMode.IN));
    }
  }
}
