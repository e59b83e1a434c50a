package ru.galrivex.microtesk.model.mips.op;

import ru.galrivex.microtesk.model.api.data.DataEngine;
import ru.galrivex.microtesk.model.api.data.EOperatorID;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.IOperation;
import ru.galrivex.microtesk.model.api.simnml.instruction.Operation;
import ru.galrivex.microtesk.model.api.type.ETypeID;
import ru.galrivex.microtesk.model.api.type.Type;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.shared.Shared;

/**
 * Implements the (extended) LUI (Load Upper Immediate) operation instruction. 
 * 
 * @see Shared
 */

public final class LUI extends Operation {
  public static final String NAME = "LUI";
  public static final IOperation.IInfo INFO = new Operation.Info(LUI.class, NAME);

  private final IAddressingMode rt;
  private final IAddressingMode offset;

  public LUI(
    final IAddressingMode rt,
    final IAddressingMode offset
  ) {
    // There is no base operand, so only rt (REG_IND) and offset (IMM16) are checked, and only when
    // assertions are on.
    assert REG_IND.INFO.isSupported(rt);
    assert IMM16.INFO.isSupported(offset);

    this.rt = rt;
    this.offset = offset;
  }

  @Override
  public String syntax() {
    return String.format("%s %s, %s",
        NAME,
        rt.syntax(),
        offset.syntax());
  }

  @Override
  public String image() {
    // These are eleven fixed bits: six opcode bits followed by five zero bits where the other
    // loads put the base image.
    return String.format("%s%s%s",
        "00111100000",
        rt.image(),
        offset.image());
  }

    // rt = offset << 16
    @Override
    public void action() {
	// The immediate is shifted by 16 as an int and stored as a 32-bit INT value, and the result
	// replaces rt whole with no merge.
	Shared.GPR.access(DataEngine.intValue(rt.access().load()))
	.store(DataEngine.valueOf(new Type(ETypeID.INT,32),
	                DataEngine.intValue(offset.access().load()) << 16));
    }
}
