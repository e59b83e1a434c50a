/*
 * Registers swc0 metadata as a lazily built singleton whose constructor also creates a nested
 * operation and binds it as "#root". The arguments on both are cs (RCOP0, IN), offset
 * (TypeDefs.SHORT) and address (REG, IN), in that order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class swc0 extends MetaOperation {
  public static swc0 get() {
    if (null == instance) {
      instance = new swc0();
    }
    return instance;
  }
  private static swc0 instance = null;
  private swc0() {
    // Like sw, this sets the eighth flag to true and passes 32, and the nested constructor does
    // the same.
    super("swc0", "swc0", false, false, false, false, false, true, 32);
    // cs is IN here, while lwc0 declares the same RCOP0 argument as OUT.
    addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    // Constructing swc0 triggers instruction_swc0.get() at this point.
    addShortcut("#root", instruction_swc0.get());
  }
  private static final class instruction_swc0 extends MetaOperation {
    public static instruction_swc0 get() {
      if (null == instance) {
        instance = new instruction_swc0();
      }
      return instance;
    }
    private static instruction_swc0 instance = null;
    private instruction_swc0() {
      super("swc0", "instruction", true, true, true, false, false, true, 32);
      addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
