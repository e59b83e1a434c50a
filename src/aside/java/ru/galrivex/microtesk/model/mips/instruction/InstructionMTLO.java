/*
 * Defines the single-operand MTLO instruction for the MIPS model, in the same form as MTHI. Its
 * one operand, rs, is a REG_IND_ZERO mode, and it lists the random and zero situations. The
 * builder's getCall fetches rs by name and returns an InstructionCall holding an instruction op
 * that wraps an MTLO op.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.MTLO;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMTLO extends InstructionBase {
  public static final String NAME = "MTLO";

  /**
   * The one declared operand, rs, is the key that getCall passes to getArgument.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rs", REG_IND_ZERO.INFO)
  };

  /**
   * The listed situations are random and zero.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMTLO() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each call returns a new Builder.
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
      final IAddressingMode rs = getArgument("rs");
      // rs is passed as a mode object with no access() call, and Shared.__RESETTER is the first
      // InstructionCall argument.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MTLO(rs)));
    }
  }
}
