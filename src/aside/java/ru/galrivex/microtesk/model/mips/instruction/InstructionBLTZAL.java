/*
 * Exposes BLTZAL to the model as a named instruction with a register operand rs, an offset and two
 * situations, and produces calls from operands chosen for it. PARAMS feeds both InstructionBase
 * and each Builder. getCall then pulls rs and offset out by the declared names and builds a BLTZAL
 * operation inside an instruction, returned as an InstructionCall.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.BLTZAL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBLTZAL extends InstructionBase {
  public static final String NAME = "BLTZAL";

  /**
   * rs uses the REG_IND_ZERO mode and offset uses the IMM16 mode. getCall hands both to BLTZAL as
   * addressing modes, not as extracted values.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("offset", IMM16.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBLTZAL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode offset = getArgument("offset");
      // Shared.__RESETTER travels with every call this builder returns.
      return new InstructionCall(Shared.__RESETTER, new instruction(new BLTZAL(rs, offset)));
    }
  }
}
