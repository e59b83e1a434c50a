/*
 * Describes the NOR instruction to the model. The constructor passes its name, three operand
 * declarations and two situations to InstructionBase. createCallBuilder hands out a new builder on
 * each call. The builder gathers arguments under the declared names, and getCall nests a NOR op
 * inside an instruction op, which is wrapped in an InstructionCall with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.NOR;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionNOR extends InstructionBase {
  public final static String NAME = "NOR";

  /**
   * The builder looks arguments up by these exact strings, so renaming an entry here needs the
   * same change in getCall. rd uses an immediate mode built over Shared.index, while rs and rt
   * both use REG_IND_ZERO.
   */
  public final static ParamDecl[] PARAMS = new ParamDecl[] {
    new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("rs", REG_IND_ZERO.INFO),
    new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * These two situations are passed unchanged to the base class as the ones this instruction
   * supports.
   */
  public final static ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[]{
    RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionNOR() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Non-static inner class, so each builder belongs to the InstructionNOR that created it. It
   * starts from the same PARAMS the instruction was registered with.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");
      // Only rd goes through access(); rs and rt reach NOR as the addressing-mode objects
      // themselves, in declaration order.
      return new InstructionCall(Shared.__RESETTER, new instruction(new NOR(rd.access(), rs, rt)));
    }
  }
}
