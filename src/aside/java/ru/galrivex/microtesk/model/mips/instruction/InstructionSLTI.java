/*
 * Describes the SLTI instruction with a destination rt, a source rs and a 16-bit immediate
 * operand. The constructor hands the name, declarations and two situations to InstructionBase.
 * createCallBuilder returns a separate builder each time. Its getCall reads the arguments by name
 * and builds an SLTI op inside an instruction op. That op is returned wrapped in an
 * InstructionCall with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.op.SLTI;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSLTI extends InstructionBase {
  public final static String NAME = "SLTI";

  /**
   * The destination is named rt and uses the immediate mode over Shared.index. rs is REG_IND_ZERO,
   * and immediate is IMM16 rather than a register. The names must match the getCall keys.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rt", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("immediate", IMM16.INFO)
  };

  /**
   * Random and zero situations, as for the other instructions in this package.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionSLTI() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Inner builder bound to its InstructionSLTI and started from the same PARAMS.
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
      // Only rt goes through access(); rs and immediate reach SLTI as addressing-mode objects, in
      // the order destination, source, immediate.
      return new InstructionCall(Shared.__RESETTER, new instruction(new SLTI(rt.access(), rs, immediate)));
    }
  }
}
