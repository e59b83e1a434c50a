/*
 * Describes the ORI instruction. It takes a destination rt, a source rs and a 16-bit immediate
 * operand, together with random and zero situations, and hands them to InstructionBase.
 * createCallBuilder returns a fresh builder each time. The builder's getCall reads the three
 * arguments by name and builds an ORI op inside an instruction op. That is then wrapped in an
 * InstructionCall carrying Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.mips.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.RandomSituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.mips.mode.IMM16;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.ORI;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionORI extends InstructionBase {
  public final static String NAME = "ORI";

  /**
   * Unlike the register-register forms, the destination here is named rt, and the third operand
   * uses IMM16 rather than a register mode. The strings must match the getArgument keys in
   * getCall.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rt", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("immediate", IMM16.INFO)
  };

  /**
   * Situations offered for this instruction, given to the base class as is.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionORI() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder tied to the InstructionORI that made it, started from the same PARAMS.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode immediate = getArgument("immediate");
      // Only rt passes through access(); rs and immediate are handed to ORI as addressing-mode
      // objects, in the order destination, source, immediate.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ORI(rt.access(), rs, immediate)));
    }
  }
}
