package ru.galrivex.microtesk.model.armv8.mode;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfo;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoOr;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;

/**
 * Describes the {@code COND} ({@code EQCOND}, {@code NECOND}, {@code CSCOND}, {@code CCCOND}, {@code MICOND}, {@code PLCOND},
 * {@code VSCOND}, {@code VCCOND}, {@code HICOND}, {@code LSCOND}, {@code GECOND}, {@code LTCOND}, {@code GTCOND}, {@code LECOND},
 * {@code ALCOND} or {@code NVCOND}) OP(mode). 
 * 
 */
public class COND extends IsaPrimitive {

  public final static String NAME = "COND";

  public final static IsaPrimitiveInfoOr INFO;

  static {
    new COND();
    // Sixteen alternatives, matching the sixteen values a four-bit mod_number can take. Each
    // alternative's init stores its own code: EQCOND 0, CSCOND 2, CCCOND 3, GECOND 10, GTCOND 12.
    INFO = new IsaPrimitiveInfoOr(
      IsaPrimitiveKind.MODE,
      NAME,
      new IsaPrimitiveInfo[] {
    	EQCOND.INFO,
    	NECOND.INFO,
    	CSCOND.INFO,
    	CCCOND.INFO,
    	MICOND.INFO,
    	PLCOND.INFO,
    	VSCOND.INFO,
    	VCCOND.INFO,
    	HICOND.INFO,
    	LSCOND.INFO,
    	GECOND.INFO,
    	LTCOND.INFO,
    	GTCOND.INFO,
    	LECOND.INFO,
    	ALCOND.INFO,
    	NVCOND.INFO
      }
    );
  }

  private COND() {
  }
}
