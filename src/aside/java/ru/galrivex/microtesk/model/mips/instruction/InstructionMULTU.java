/*
 * Defines the MULTU instruction for the MIPS model with two source operands, rs and rt, both
 * REG_IND_ZERO modes, and no destination operand. InstructionBase receives the name, these
 * declarations and the random and zero situations. getCall reads both arguments by name and
 * returns an InstructionCall whose instruction op wraps a MULTU op.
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
import ru.galrivex.microtesk.model.mips.op.MULTU;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionMULTU extends InstructionBase {
  public static final String NAME = "MULTU";

  /**
   * Only register-style source operands are declared. The names rs and rt are the keys getCall
   * passes to getArgument.
   */
  public static final ParamDecl[] PARAMS = new ParamDecl[] {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO)
  };

  /**
   * The situations are random and zero, as for MULT.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      RandomSituation.INFO, ZeroSituation.INFO
  };

  public InstructionMULTU() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Gives out a fresh Builder on each call.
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

      // rs and rt are passed as mode objects without access(), and Shared.__RESETTER comes first.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MULTU(rs, rt)));
    }
  }
}
