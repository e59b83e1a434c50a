/*
 * Defines the three-operand MUL instruction for the MIPS model and builders for its calls. The rd
 * operand is an AddressingModeImm over Shared.index, and rs and rt are REG_IND_ZERO modes; random
 * and zero situations are registered alongside them. getCall reads all three arguments by name and
 * nests a MUL op inside an instruction op and an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.MUL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMUL extends InstructionBase {
  public static final String NAME = "MUL";

  /**
   * Declaration order is rd, rs, rt, and these names are the exact strings getCall looks up. A
   * renamed entry needs a matching getArgument change.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * The situations offered for MUL are random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMUL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Returns a separate Builder for every request.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode rt = getArgument("rt");

      // Only the destination is unwrapped with access(), while rs and rt are passed as
      // addressing-mode objects in the MUL constructor's order. This matches MOVN and MOVZ.
      return new InstructionCall(Shared.__RESETTER,
          new instruction(new MUL(rd.access(), rs, rt)));
    }
  }
}
