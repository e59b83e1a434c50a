/*
 * Registers the MVN_IMMEDIATE instruction with the model and turns bound arguments into a runnable
 * call. The constructor hands NAME, PARAMS and SITUATIONS to InstructionBase. createCallBuilder
 * hands out a Builder, and its getCall reads each argument by its declared name, then nests the
 * arguments into an MVN_IMMEDIATE operation, an instruction wrapper and an InstructionCall. The
 * class and every builder share PARAMS, so its names are the contract between declaration and
 * lookup.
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
import ru.galrivex.microtesk.model.arm.mode.IMMEDIATE;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.MVN_IMMEDIATE;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionMVN_IMMEDIATE extends InstructionBase {
  public static final String NAME = "MVN_IMMEDIATE";

  /**
   * There are four parameters, each paired with the addressing mode that supplies it; getCall
   * looks these exact strings up, so a rename here must be repeated there.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("sets", setS.INFO),
      new ParamDecl("src1", REG.INFO),
      new ParamDecl("src2", IMMEDIATE.INFO)
  };

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionMVN_IMMEDIATE() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * Each request creates a new Builder object rather than reusing one.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionMVN_IMMEDIATE.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");
      // All four arguments are passed as addressing-mode objects in declaration order, and
      // Shared.__RESETTER goes into the call next to the nested operation.
      return new InstructionCall(Shared.__RESETTER, new instruction(new MVN_IMMEDIATE(cond, sets, src1, src2)));
    }
  }
}
