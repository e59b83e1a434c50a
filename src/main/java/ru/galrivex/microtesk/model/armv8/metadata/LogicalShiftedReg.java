/*
 * Gathers twenty instruction metadata objects into one MetaGroup of Kind.OP named
 * "LogicalShiftedReg"; get() builds the group through the private constructor on first call and
 * returns that same object afterwards.
 */
package ru.galrivex.microtesk.model.armv8.metadata;

import ru.galrivex.microtesk.model.metadata.MetaData;
import ru.galrivex.microtesk.model.metadata.MetaGroup;

public final class LogicalShiftedReg extends MetaGroup {
  private static LogicalShiftedReg instance = null;
  public static LogicalShiftedReg get() {
    if (null == instance) {
      instance = new LogicalShiftedReg();
    }
    return instance;
  }

  private LogicalShiftedReg() {
    // Each member comes from its own class's get(), so the group holds those shared instances;
    // entries go in pairs, each name followed by its _32 variant, for ten names in all.
    super(
        Kind.OP,
        "LogicalShiftedReg",
        new MetaData[] {
        and_bitwise.get(),
        and_bitwise_32.get(),
        ands_bitwise.get(),
        ands_bitwise_32.get(),
        bic_bitwise.get(),
        bic_bitwise_32.get(),
        bics_bitwise.get(),
        bics_bitwise_32.get(),
        eon_bitwise.get(),
        eon_bitwise_32.get(),
        eor_bitwise.get(),
        eor_bitwise_32.get(),
        orr_bitwise.get(),
        orr_bitwise_32.get(),
        orn_bitwise.get(),
        orn_bitwise_32.get(),
        mvn_bitwise.get(),
        mvn_bitwise_32.get(),
        tst_bitwise.get(),
        tst_bitwise_32.get()
        }
    );
  }
  
}
