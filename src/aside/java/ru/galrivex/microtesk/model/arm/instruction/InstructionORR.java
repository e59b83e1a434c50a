/*
 * Registers the ORR instruction, with five operands, and builds calls for it. The constructor
 * gives InstructionBase the name, the parameter table and the situation list. Each Builder created
 * by createCallBuilder is seeded with the same PARAMS table. Its getCall fetches the five
 * arguments by name and wraps them in ORR, then in instruction, then in an InstructionCall. That
 * call carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.ORR;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionORR extends InstructionBase {
  public static final String NAME = "ORR";

  /**
   * The last operand uses the DATA_PROCESSING mode rather than a plain register or immediate, and
   * the two before it are REG modes.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("sets", setS.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("src2", REG.INFO),
      new ParamDecl("src3", DATA_PROCESSING.INFO)
  };

  /**
   * These are the situation kinds this instruction offers, listed as _Random first and
   * ZeroSituation second.
   */
  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionORR() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionORR.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      final IAddressingMode src3 = getArgument("src3");
      // The ORR constructor receives the five modes positionally, so their order must match its
      // signature. None of them is dereferenced here; each is passed as a mode object.
      return new InstructionCall(Shared.__RESETTER, new instruction(new ORR(cond, sets, src1, src2, src3)));
    }
  }
}
