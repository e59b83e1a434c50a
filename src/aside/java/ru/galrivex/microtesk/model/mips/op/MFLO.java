/*
 * Models MFLO, copying the special register LO into the general register whose number rd holds;
 * syntax() and image() print that number in decimal and in binary.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MFLO: Move from LO register.
 * 
 * Data Transfer
 * Action:	{GPRS[rd] ← LO}
 * Format:	MFLO rd
 * Types:	Special 11100T
 * Example: MFLO 5
 */

public final class MFLO extends Operation {
 
  public static final String NAME = "MFLO";
  public static final IOperation.IInfo INFO = new Operation.Info(MFLO.class, NAME);

  private final Location rd;

  public MFLO(final Location rd) {
    // rd carries a register number of type Shared.index, and this is checked only when assertions
    // are enabled.
    assert Shared.index.equals(rd.getType());    
    this.rd = rd;
    
  }

  @Override
  public String syntax() {
return String.format("MFLO %d", rd.load().getRawData().intValue());
}

  @Override
  public String image() {

// Sixteen zero bits cover the opcode, rs and rt fields, rd's binary form fills the rd field, and a
// zero sa field and function 010010 follow.
return String.format("0000000000000000%s00000010010", rd.load().getRawData().toBinString());
  }

  @Override
  public void action() {

	  Shared.GPR.access(DataEngine.intValue(rd.load())).store(Shared.LO.access().load());
  }
}
