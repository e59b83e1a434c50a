/*
 * Groups the ten add operand-form variants under the name "add" with kind OP; get() builds the
 * group on first call, and its constructor gathers each variant's singleton through that variant's
 * get().
 */
package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class add extends MetaGroup {
  private static add instance = null;

  public static add get() {
    if (null == instance) {
      instance = new add();
    }
    return instance;
  }


  private add() {
    super(Kind.OP, "add", new MetaData[] {
        add_m8r8.get(),
        add_r8r8.get(),
        add_r8m8.get(),
        add_r8i8.get(),
        add_m8i8.get(),
        add_r16r16.get(),
        add_r16m16.get(),
        add_r16i16.get(),
        add_m16i16.get(),
        add_m16r16.get()
    });
  }
}
