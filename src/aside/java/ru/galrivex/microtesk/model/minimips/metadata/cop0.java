/*
 * Provides cop0 metadata as a lazily built singleton, together with a nested operation that serves
 * as its "#root" shortcut. The only argument on either is cop_fun, with no ArgumentMode given.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.data.Type;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;

public final class cop0 extends MetaOperation {
  public static cop0 get() {
    if (null == instance) {
      instance = new cop0();
    }
    return instance;
  }
  private static cop0 instance = null;
  private cop0() {
    super("cop0", "cop0", false, false, false, false, false, false, 0);
    // The argument's type comes from Type.CARD(21), not from TypeDefs as in the other operations
    // here.
    addArgument(new MetaArgument("cop_fun", Type.CARD(21)));
    // Constructing cop0 also constructs instruction_cop0 through its get().
    addShortcut("#root", instruction_cop0.get());
  }
  private static final class instruction_cop0 extends MetaOperation {
    public static instruction_cop0 get() {
      if (null == instance) {
        instance = new instruction_cop0();
      }
      return instance;
    }
    private static instruction_cop0 instance = null;
    private instruction_cop0() {
      super("cop0", "instruction", true, true, true, false, false, false, 0);
      addArgument(new MetaArgument("cop_fun", Type.CARD(21)));
    }
  }
}
