/*
 * Describes one instruction to the test-generation model: a name, three declared parameters and
 * two situations handed to InstructionBase, plus a factory for call builders. A caller gets a
 * Builder from createCallBuilder and supplies the arguments declared in PARAMS. It then calls
 * getCall, which reads those arguments back by name and wraps an SWL operation inside an
 * instruction operation in an InstructionCall.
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
import ru.galrivex.microtesk.model.mips.mode.REG_IND;
import ru.galrivex.microtesk.model.mips.mode.REG_IND_ZERO;
import ru.galrivex.microtesk.model.mips.op.SWL;
import ru.galrivex.microtesk.model.mips.op.instruction;
import ru.galrivex.microtesk.model.mips.shared.Shared;

public final class InstructionSWL extends InstructionBase {
  public static final String NAME = "SWL";

  /**
   * The strings here are the keys getCall passes to getArgument, so renaming one here means
   * renaming it there as well; the same array also configures the builder through its constructor.
   */
  public static final ParamDecl[] PARAMS = {new ParamDecl("base", REG_IND_ZERO.INFO),
      new ParamDecl("rt", REG_IND.INFO), new ParamDecl("offset", IMM16.INFO)};

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {RandomSituation.INFO,
      ZeroSituation.INFO};

  public InstructionSWL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode base = getArgument("base");
      final IAddressingMode rt = getArgument("rt");
      final IAddressingMode offset = getArgument("offset");

      // Arguments reach SWL in the order base, rt, offset, the same order PARAMS declares them.
      return new InstructionCall(Shared.__RESETTER, new instruction(new SWL(base, rt, offset)));
    }
  }
}
