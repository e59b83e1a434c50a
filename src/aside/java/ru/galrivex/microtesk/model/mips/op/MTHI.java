package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MTHI: Move to HI register.
 * 
 * Data Transfer
 * Action:	{HI ← GPRS[rs]}
 * Format:	MTHI rs
 * Descr:	The contents of GPR rs are moved to special register HI.
 * Types:	Special 11100T
 */

public final class MTHI extends Operation {
 
  public static final String NAME = "MTHI";
  public static final IOperation.IInfo INFO = new Operation.Info(MTHI.class, NAME);

  private final IAddressingMode rs;

  public MTHI(final IAddressingMode rs) {
    assert REG_IND_ZERO.INFO.isSupported(rs);        
    this.rs = rs;
    
  }
  
  	@Override
	public String syntax() {
		return String.format("MTHI %s", rs.syntax());
	}

  	@Override
	public String image() {
		// After rs come fifteen zero bits and the low six bits 010001. MTLO differs only in those
		// six bits, which are 010011 there.
		return String.format("000000%s000000000000000010001", rs.image());
	}

  @Override
  public void action() {
	  // Only HI is written; LO and the GPRs keep their values.
	  Shared.HI.access().store(rs.access().load());
	  
  }
}
