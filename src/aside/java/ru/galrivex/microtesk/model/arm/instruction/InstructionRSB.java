/*
 * Registers RSB and builds calls for it, using the same five-operand layout as ORR: a Condition
 * mode, setS, two REG modes and a DATA_PROCESSING mode. The constructor passes NAME, PARAMS and
 * SITUATIONS up to InstructionBase. createCallBuilder returns a Builder over PARAMS. Its getCall
 * looks each argument up by name, passes all of them as mode objects to RSB, and wraps the result
 * in instruction and then in InstructionCall together with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.DATA_PROCESSING;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.RSB;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionRSB extends InstructionBase {
  public static final String NAME = "RSB";

  /**
   * These five declarations fix both the names the builder accepts and the order in which getCall
   * forwards them to RSB.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("sets", setS.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("src2", REG.INFO),
      new ParamDecl("src3", DATA_PROCESSING.INFO)
  };

  /**
   * The situation kinds offered for RSB are _Random and ZeroSituation.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionRSB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionRSB.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");
      // No access() call is made here; each argument stays an addressing mode. They are given to
      // RSB positionally, src1 through src3 after cond and sets, so operand order follows the
      // declarations.
      return new InstructionCall(Shared.__RESETTER, new instruction(new RSB(cond, sets, src1, src2, src3)));
    }
  }
}
