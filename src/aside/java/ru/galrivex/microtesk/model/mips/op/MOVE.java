/*
 * Models MOVE, copying the value reached through addressing mode rs into the general register
 * numbered by rd; syntax() and image() render the same operands.
 */
package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MOVE: Move register.
 * 
 * Data Transfer
 * Action:	{GPR[rd] ← GPR[rs]}
 * Format:	MOVE rd, rs
 * Descr:	The contents of GPR rs is placed into GPR rd.
 */

public final class MOVE extends Operation {
 
  public static final String NAME = "MOVE";
  public static final IOperation.IInfo INFO = new Operation.Info(MOVE.class, NAME);

  private final Location rd;
  private final IAddressingMode rs;
  
  public MOVE(final Location rd,
              final IAddressingMode rs) {
    
	// rd is a register number, not a register, so action() resolves it through Shared.GPR at run
	// time.
	assert Shared.index.equals(rd.getType());
    assert REG_IND_ZERO.INFO.isSupported(rs);        
    this.rd = rd;
    this.rs = rs;
    
  }

  @Override
  public String syntax() {
return String.format("MOVE %d, %s", rd.load().getRawData().intValue(), rs.syntax());
}

  @Override
  public String image() {
	  
// Encoded as an ADDU with rt fixed to zero: SPECIAL opcode, rs, a zero rt field, rd, a zero sa
// field and function 100001.
return String.format("000000%s00000%s00000100001", rs.image(), rd.load().getRawData().toBinString());
  }

  @Override
  public void action() {
	  // No arithmetic or flag update happens here; rs is loaded once and stored unchanged.
	  Shared.GPR.access(DataEngine.intValue(rd.load())).store(rs.access().load());

  }
}
