package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MFHI: Move from HI register.
 * 
 * Data Transfer
 * Action:	{GPR[rd] ← HI}
 * Format:	MFHI rd
 * Descr:	The contents of special register HI are moved to GPR[rd].
 * Types:	Special 11100T
 * Example: MFHI 2
 */

public final class MFHI extends Operation {
 
  public static final String NAME = "MFHI";  
  public static final IOperation.IInfo INFO = new Operation.Info(MFHI.class, NAME);

  private final Location rd;

  public MFHI(final Location rd) {
    // The type check runs only when Java assertions are enabled; without them any Location is
    // accepted.
    assert Shared.index.equals(rd.getType());    
    this.rd = rd;
    
  }
  
  @Override
  public String syntax() {
// rd holds a register number, printed in decimal, so index 2 prints as "MFHI 2".
return String.format("MFHI %d", rd.load().getRawData().intValue());
}

  @Override
  public String image() {

return String.format("0000000000000000%5s00000010000", rd.load().getRawData().toBinString());
  }

  @Override
  public void action() {

	  // The number loaded from rd selects which GPR receives HI; HI itself keeps its value.
	  Shared.GPR.access(DataEngine.intValue(rd.load())).store(Shared.HI.access().load());
  }
}
