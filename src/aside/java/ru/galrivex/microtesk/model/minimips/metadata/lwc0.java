/*
 * Builds lwc0 metadata as a lazily created singleton, along with a nested operation that is
 * registered as its "#root" shortcut. Each declares three arguments in this order: cs, an RCOP0
 * value in ArgumentMode.OUT; offset, typed TypeDefs.SHORT; and address, a REG input.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.api.ArgumentMode;
import ru.galrivex.microtesk.model.api.metadata.MetaArgument;
import ru.galrivex.microtesk.model.api.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class lwc0 extends MetaOperation {
  public static lwc0 get() {
    if (null == instance) {
      instance = new lwc0();
    }
    return instance;
  }
  private static lwc0 instance = null;
  private lwc0() {
    // Here the seventh flag is true and the final value is 32, whereas most operations in these
    // files pass false and 0. The nested constructor repeats both.
    super("lwc0", "lwc0", false, false, false, false, true, false, 32);
    // cs uses OUT mode, which is the reverse of swc0, where the same RCOP0 argument is IN.
    addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
    addArgument(new MetaArgument("offset", TypeDefs.SHORT));
    addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    // Calling instruction_lwc0.get() builds the nested singleton during this constructor.
    addShortcut("#root", instruction_lwc0.get());
  }
  private static final class instruction_lwc0 extends MetaOperation {
    public static instruction_lwc0 get() {
      if (null == instance) {
        instance = new instruction_lwc0();
      }
      return instance;
    }
    private static instruction_lwc0 instance = null;
    private instruction_lwc0() {
      super("lwc0", "instruction", true, true, true, false, true, false, 32);
      addArgument(new MetaArgument("cs", RCOP0.get(), ArgumentMode.OUT));
      addArgument(new MetaArgument("offset", TypeDefs.SHORT));
      addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
