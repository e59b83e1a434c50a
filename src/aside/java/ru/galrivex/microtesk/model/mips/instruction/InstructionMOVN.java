/*
 * Defines the three-operand MOVN instruction for the MIPS model and creates builders that assemble
 * it into a call. The constructor hands the name, the rd, rs and rt declarations and the two
 * situations to InstructionBase. createCallBuilder returns a builder set up from the same PARAMS.
 * Its getCall looks up the three arguments by name and nests a MOVN op inside an instruction op,
 * which is then wrapped in an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.MOVN;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMOVN extends InstructionBase {
  public static final String NAME = "MOVN";

  /**
   * The names rd, rs and rt must match the getArgument lookups below. rd is an AddressingModeImm
   * over Shared.index; rs and rt are REG_IND_ZERO modes.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * MOVN lists the same two situations as MOVE: random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMOVN() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each call returns its own Builder.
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

      // rd is handed over as rd.access(), while rs and rt stay as addressing-mode objects, in the
      // order the MOVN constructor takes them.
      return new InstructionCall(Shared.__RESETTER,
          new instruction(new MOVN(rd.access(), rs, rt)));
    }
  }
}
