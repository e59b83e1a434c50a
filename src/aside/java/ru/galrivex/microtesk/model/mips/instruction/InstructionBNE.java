/*
 * Describes BNE with three operands, two registers rs and rt and an offset, plus the Random and
 * Zero situations, and turns chosen operands into a call. The constructor gives these tables to
 * InstructionBase, and a Builder from createCallBuilder is set up with PARAMS. getCall fetches all
 * three arguments by name and passes them in declaration order to a BNE operation wrapped in an
 * instruction.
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
import ru.galrivex.microtesk.model.mips.op.BNE;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionBNE extends InstructionBase {
  public static final String NAME = "BNE";

  /**
   * Both register operands use REG_IND_ZERO, and their names must match the keys read in getCall.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("rs", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND_ZERO.INFO),
      new ParamDecl("offset", IMM16.INFO),
  };

  public static final ISituation.IInfo[] SITUATIONS = {
      RandomSituation.INFO,
      ZeroSituation.INFO,
  };

  public InstructionBNE() {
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
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");
      // The three modes reach BNE as rs, rt, offset, and the registers keep their declared roles
      // only if this order is kept.
      return new InstructionCall(Shared.__RESETTER, new instruction(new BNE(rs, rt, offset)));
    }
  }
}
