/*
 * Defines BNEZ with a register rs, an offset and the Random and Zero situations, and makes a
 * runnable call from chosen operands. The constructor passes the tables to InstructionBase, and
 * createCallBuilder returns a Builder primed with PARAMS. getCall reads rs and offset by their
 * declared names, builds a BNEZ operation and wraps it in an instruction.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.BNEZ;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBNEZ extends InstructionBase {
  public static final String NAME = "BNEZ";

  /**
   * There are only two parameters, and getCall asks for exactly these names, so each must appear
   * here.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("offset", IMM16.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBNEZ() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode offset = getArgument("offset");
      // The call pairs Shared.__RESETTER with the instruction wrapping BNEZ(rs, offset).
      return new InstructionCall(Shared.__RESETTER, new instruction(new BNEZ(rs, offset)));
    }
  }
}
