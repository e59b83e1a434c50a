/*
 * Provides sw metadata as a lazily created singleton, together with a nested operation registered
 * as its "#root" shortcut. Both declare rd as a REG input, offset as TypeDefs.SHORT and address as
 * a REG input, in that order.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class sw extends MetaOperation {
  public static sw get() {
    if (null == instance) {
      instance = new sw();
    }
    return instance;
  }
  private static sw instance = null;
  private sw() {
    // The eighth flag is true and the last value is 32. lwc0 also passes 32, but it sets the
    // seventh flag true instead of the eighth.
    super("sw", "sw", false, false, false, false, false, true, 32);
    // rd is marked IN, the same as address, so neither register argument here is OUT.
    addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.IN));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    // This call builds instruction_sw when sw is first constructed.
    addShortcut("#root", instruction_sw.get());
  }
  private static final class instruction_sw extends MetaOperation {
    public static instruction_sw get() {
      if (null == instance) {
        instance = new instruction_sw();
      }
      return instance;
    }
    private static instruction_sw instance = null;
    private instruction_sw() {
      super("sw", "instruction", true, true, true, false, false, true, 32);
      addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.IN));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
