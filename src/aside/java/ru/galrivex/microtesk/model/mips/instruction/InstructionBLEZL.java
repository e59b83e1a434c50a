/*
 * Registers BLEZL with two operands, rs and offset, and the Random and Zero situations, and turns
 * chosen operands into a call. InstructionBase receives the three tables in the constructor. Each
 * Builder from createCallBuilder is set up with the same PARAMS, so the arguments it accepts match
 * what getCall later asks for by name.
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
import ru.galrivex.microtesk.model.mips.op.BLEZL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBLEZL extends InstructionBase {
  public static final String NAME = "BLEZL";

  public static final ParamDecl[] PARAMS = {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("offset", IMM16.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBLEZL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Builder is an inner class rather than a static one, so each Builder is tied to the
   * InstructionBLEZL instance that made it.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode rs = getArgument("rs");
      final IAddressingMode offset = getArgument("offset");
      // The BLEZL operation is nested in an instruction and paired with Shared.__RESETTER in the
      // returned call.
      return new InstructionCall(Shared.__RESETTER, new instruction(new BLEZL(rs, offset)));
    }
  }
}
