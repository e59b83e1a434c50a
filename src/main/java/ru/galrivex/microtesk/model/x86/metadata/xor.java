package ru.galrivex.microtesk.model.x86.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

/**
 * The {@code xor} class represents the {@code xor} group.
 */
public final class xor extends MetaGroup {
  /** The {@code *this} instance of the {@code xor} class. */
  static private xor instance = null;

  /**
   * Returns the {@code *this} instance of the {@code xor} class.
   * 
   * @return The {@code *this} instance of the {@code xor} class.
   */
  static public xor get() {
    if (null == instance) {
      instance = new xor();
    }

    return instance;
    
  }

  /**
   * Constructs the {@code xor} class.
   */
  private xor() {
    super(
        Kind.OP,
        "xor",
        new MetaData[] {
            xor_r8r8.get(),
            xor_m8r8.get(),
            xor_r8m8.get(),
            xor_r8i8.get(),
            xor_m8i8.get(),
            xor_r16r16.get(),
            xor_m16r16.get(),
            xor_r16m16.get(),
            xor_r16i16.get(),
            xor_m16i16.get()
        });
  }
}
