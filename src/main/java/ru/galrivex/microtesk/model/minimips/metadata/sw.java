/*
 * Holds the metadata for sw as an outer operation and a nested one under "#root", both declaring
 * three arguments in order: register input rd, a TypeDefs.SHORT offset and register input address.
 */
package ru.galrivex.microtesk.model.minimips.metadata;

import ru.galrivex.microtesk.model.ArgumentMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;
import ru.galrivex.microtesk.model.metadata.MetaOperation;
import ru.galrivex.microtesk.model.minimips.TypeDefs;

public final class sw extends MetaOperation {
  private static sw instance = null;

  public static sw get() {
    if(null == instance) instance = new sw();
    return instance;
  }

  private sw() {
    // Only the sixth flag is true, whereas lwc0 sets the fifth instead; both pass 32 as the last
    // number.
    super("sw", "sw", false, false, false, false, false, true, 32);
		addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.IN));
		// offset is given no ArgumentMode, unlike rd and address.
		addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    addShortcut("#root", instruction_sw.get());
  }

  private final static class instruction_sw extends MetaOperation {
    private static instruction_sw instance = null;

    public static instruction_sw get() {
      if(null == instance) instance = new instruction_sw();
      return instance;
    }

    private instruction_sw() {
      super("sw", "instruction", true, false, false, false, false, true, 32);
		  addArgument(new MetaArgument("rd", REG.get(), ArgumentMode.IN));
		  addArgument(new MetaArgument("offset", TypeDefs.SHORT));
		  addArgument(new MetaArgument("address", REG.get(), ArgumentMode.IN));
    }
  }
}
