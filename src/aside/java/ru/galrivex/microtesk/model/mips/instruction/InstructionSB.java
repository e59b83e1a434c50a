/*
 * Describes the SB instruction, whose operands are a base register, a register rt and a 16-bit
 * offset. The constructor gives these declarations, the name and two situations to
 * InstructionBase. Each builder from createCallBuilder reads the three arguments by name in
 * getCall. It builds an SB op, wraps it in an instruction op, and returns an InstructionCall with
 * Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.SB;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSB extends InstructionBase {
  public final static String NAME = "SB";

  /**
   * No immediate mode over Shared.index appears here. base is REG_IND_ZERO, rt is REG_IND and
   * offset is IMM16. getCall looks them up by these names.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("base", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND.INFO),
    new ParamDecl("offset", IMM16.INFO)
  };

  /**
   * The two situations handed to the base class for this instruction.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionSB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder tied to the InstructionSB that created it, initialised with the same PARAMS.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode base = getArgument("base");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // None of the three arguments goes through access(); SB receives base, rt and offset as
      // addressing-mode objects, in declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new SB(base, rt, offset)));
    }
  }
}
