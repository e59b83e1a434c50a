/*
 * Metadata for add_r16i16 in the same two-level form: the outer singleton declares no arguments
 * and maps "#root" to a private nested "instruction" singleton that declares none either.
 */
package ru.galrivex.microtesk.model.x86gnu.metadata;

import ru.galrivex.microtesk.model.metadata.MetaOperation;

public final class add_r16i16 extends MetaOperation {

  private static add_r16i16 instance = null;

  public static add_r16i16 get() {
    if (null == instance) instance = new add_r16i16();
    return instance;
  }

  private add_r16i16() {
    super("add_r16i16", "add_r16i16", false, false, false, false, false, false, 0);

    addShortcut("#root", instruction_add_r16i16.get());
  }

  private static final class instruction_add_r16i16 extends MetaOperation {

    private static instruction_add_r16i16 instance = null;

    public static instruction_add_r16i16 get() {
      if (null == instance) instance = new instruction_add_r16i16();
      return instance;
    }

    /**
     * The nested constructor passes true for the first three flags where the outer one passes
     * false; the rest match.
     */
    private instruction_add_r16i16() {
      super("add_r16i16", "instruction", true, true, true, false, false, false, 0);

    }
  }
}
