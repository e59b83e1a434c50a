/*
 * Declares the TEQ instruction with two register operands, rs and rt, both of the REG_IND_ZERO
 * mode, and the random and zero situations. createCallBuilder hands out a new Builder. Its getCall
 * fetches the two arguments by the names declared in PARAMS and wraps a TEQ operation in an
 * instruction operation inside an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.op.TEQ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionTEQ extends InstructionBase {
  public static final String NAME = "TEQ";

  /**
   * Declaration order here is rs, then rt, the same order getCall passes them to the TEQ
   * constructor; the names must match the getArgument lookups.
   */
  public static final ParamDecl[] PARAMS = {new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)};

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {RandomSituation.INFO,
      ZeroSituation.INFO};

  public InstructionTEQ() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each call returns a separate Builder instance.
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
      final IAddressingMode rt = getArgument("rt");

      return new InstructionCall(Shared.__RESETTER, new instruction(new TEQ(rs, rt)));
    }
  }
}
