package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MTLO: Move to LO register.
 * 
 * Data Transfer
 * Action:	{LO ← GPRS[rs]}
 * Format:	MTLO rs
 * Descr:	The contents of GPR rs are moved to special register LO.
 * Types:	Special 11100T
 */

public final class MTLO extends Operation {
 
  public static final String NAME = "MTLO";
  public static final IOperation.IInfo INFO = new Operation.Info(MTLO.class, NAME);
  
  private final IAddressingMode rs;

  public MTLO(final IAddressingMode rs) {
    assert REG_IND_ZERO.INFO.isSupported(rs);        
    this.rs = rs;
    
  }
  
  	@Override
	public String syntax() {
		return String.format("MTLO %s", rs.syntax());
	}

  	@Override
	public String image() {
		// Same layout as MTHI except the low six bits 010011.
		return String.format("000000%s000000000000000010011", rs.image());
	}

  @Override
  public void action() {
	  // Only LO is written; HI and the GPRs keep their values.
	  Shared.LO.access().store(rs.access().load());
  }
}
