package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.memory.Location;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Instruction MOVZ: Move conditional on zero.
 * 
 * Data Transfer
 * Action:	{if GPR[rt] = 0 then GPR[rd] ← GPR[rs] endif}
 * Format:	MOVZ rd, rs, rt
 * Descr:	The contents of GPR rs is placed into GPR rd if the contents of GPR rt equals zero. Register rd is unchanged otherwise.
 * Types:	Special2 
 * Example:	MOVZ mask, next, zero; Replace bitmask in mask with register next if and only if (iff) the indexed element in zero is zero.
 */

public final class MOVZ extends Operation {
 
  public static final String NAME = "MOVZ";
  public static final IOperation.IInfo INFO = new Operation.Info(MOVZ.class, NAME);

  private final Location rd;
  private final IAddressingMode rs;
  private final IAddressingMode rt;
  
  public MOVZ(final Location rd,
              final IAddressingMode rs,
              final IAddressingMode rt) {
    
	// rd is a register number of type Shared.index; rs and rt must be REG_IND_ZERO modes. The
	// checks run only with assertions enabled.
	assert Shared.index.equals(rd.getType());
    assert REG_IND_ZERO.INFO.isSupported(rs);
    assert REG_IND_ZERO.INFO.isSupported(rt);        
    this.rd = rd;
    this.rs = rs;
    this.rt = rt;
    
  }

  	@Override
	public String syntax() {
		// Operand order in syntax is rd, rs, rt, unlike image, which puts rd after rs and rt.
		return String.format("MOVZ %d, %s, %s", rd.load().getRawData()
				.intValue(), rs.syntax(), rt.syntax());
	}

  	@Override
	public String image() {
		return String.format("000000%s%s%s00000001010", rs.image(),
				rt.image(), rd.load().getRawData().toBinString());
	}

  @Override
  public void action() {
	  // Only an exact int zero in rt allows the move; any other value leaves GPR[rd] as it was.
	  if ((DataEngine.intValue(rt.access().load()) == 0)) {
	      // rs is read only when the move happens.
	      Shared.GPR.access(DataEngine.intValue(rd.load())).store(rs.access().load());
	    } 
  }
}
