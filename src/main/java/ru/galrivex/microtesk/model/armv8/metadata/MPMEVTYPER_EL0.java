/*
 * Lazily builds and caches one MetaAddressingMode named "MPMEVTYPER_EL0" of type TypeDefs.DWORD,
 * with five false booleans and 0 last, plus one argument.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.armv8.TypeDefs;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.metadata.MetaAddressingMode;
import ru.galrivex.microtesk.model.metadata.MetaArgument;

public final class MPMEVTYPER_EL0 extends MetaAddressingMode {

  private static MPMEVTYPER_EL0 instance = null;

  public static MPMEVTYPER_EL0 get() {
    if (null == instance) {
      instance = new MPMEVTYPER_EL0();
    }
    return instance;
  }

  private MPMEVTYPER_EL0() {
    super("MPMEVTYPER_EL0", TypeDefs.DWORD, false, false, false, false, false, 0);
    // The argument i has type Type.CARD(5); it is added in the constructor, so the cached instance
    // already carries it for every get() caller.
    addArgument(new MetaArgument("i", Type.CARD(5)));
  }
}
