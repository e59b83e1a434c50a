package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MOVN: Move conditional on not zero.
 * 
 * Data Transfer
 * Action:	{if GPR[rt] <> 0 then GPR[rd] ← GPR[rs] endif}
 * Format:	MOVN rd, rs, rt
 * Descr:	The contents of GPR rs is placed into GPR rd if the contents of GPR rt not equals zero. Register rd is unchanged otherwise.
 * Types:	Special2 
 * Example:	MOVN mask, next, zero; Replace bitmask in mask with register next if and only if (iff) the indexed element in zero is not zero.
 */

public final class MOVN extends Operation {
 
  public static final String NAME = "MOVN";
  public static final IOperation.IInfo INFO = new Operation.Info(MOVN.class, NAME);

  private final Location rd;
  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MOVN(final Location rd,
              final IAddressingMode rs,
              final IAddressingMode rt) {
    
	// rd carries a register number of type Shared.index; rs and rt must be REG_IND_ZERO modes.
	// These checks run only with assertions enabled.
	assert Shared.index.equals(rd.getType());
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
    
  }

  	@Override
	public String syntax() {
		// Syntax lists rd, rs, rt, while image places rs and rt ahead of rd.
		return String.format("MOVN %d, %s, %s", rd.load().getRawData()
				.intValue(), rs.syntax(), rt.syntax());
	}

  	@Override
	public String image() {
		return String.format("000000%s%s%s00000001011", rs.image(),
				rt.image(), rd.load().getRawData().toBinString());
	}

  @Override
  public void action() {
	  // rt is compared as an int, so any nonzero pattern, negative values included, allows the
	  // move.
	  if ((DataEngine.intValue(rt.access().load()) != 0)) {
	      // rs is loaded only on this path. When rt is zero, neither rs nor GPR[rd] is read or
	      // written.
	      Shared.GPR.access(DataEngine.intValue(rd.load())).store(rs.access().load());
	    } 
  }
}
