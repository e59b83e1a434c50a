/*
 * Defines the single-operand MTHI instruction for the MIPS model and a builder for it. The
 * constructor passes the name, one rs declaration and the random and zero situations to
 * InstructionBase. getCall reads rs by name and wraps an MTHI op in an instruction op inside an
 * InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.MTHI;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMTHI extends InstructionBase {
  public static final String NAME = "MTHI";

  /**
   * The only operand is rs, a REG_IND_ZERO mode; its name must match the getArgument key in
   * getCall.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rs", REG_IND_ZERO.INFO)
  };

  /**
   * MTHI offers random and zero situations.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMTHI() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Hands out a fresh Builder per call.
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
      // rs is given to MTHI as the mode object itself, not through access().
      return new InstructionCall(Shared.__RESETTER, new instruction(new MTHI(rs)));
    }
  }
}
