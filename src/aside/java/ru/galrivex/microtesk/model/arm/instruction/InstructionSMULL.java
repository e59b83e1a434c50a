/*
 * Declares the SMULL instruction for the ARM model and builds executable calls for it. It has six
 * named operands: a condition, a setS flag and four REG registers. The constructor registers NAME,
 * PARAMS and SITUATIONS with InstructionBase. createCallBuilder supplies a fresh Builder, whose
 * getCall collects the operands by name and wraps a new SMULL operation in an instruction and an
 * InstructionCall paired with Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setS;
import ru.galrivex.microtesk.model.arm.op.SMULL;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMULL extends InstructionBase {
  public static final String NAME = "SMULL";

  /**
   * All four register operands are declared with REG.INFO rather than AddressingModeImm. Matching
   * that, getCall hands every operand to SMULL as a mode object, without calling access().
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("sets", setS.INFO),
      new InstructionBase.ParamDecl("low", REG.INFO),
      new InstructionBase.ParamDecl("high", REG.INFO),
      new InstructionBase.ParamDecl("src1", REG.INFO),
      new InstructionBase.ParamDecl("src2", REG.INFO)
  };
  /**
   * _Random and ZeroSituation are the situations available for producing this instruction's
   * operand values.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSMULL() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Each createCallBuilder call returns a separate inner builder tied to this instruction
   * instance.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // Reusing PARAMS keeps the builder's operand declarations identical to those the instruction
      // was registered with.
      super(InstructionSMULL.PARAMS);
    }

    /**
     * Operands reach SMULL in the order low, high, src1, src2, the same order as PARAMS. Any
     * ConfigurationException from getArgument propagates unchanged.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // sets is the setS operand and goes to SMULL as a mode object, like cond.
      final IAddressingMode sets = getArgument("sets");
      final IAddressingMode low = getArgument("low");
      final IAddressingMode high = getArgument("high");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode src2 = getArgument("src2");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SMULL(
              cond,
              sets,
              low,
              high,
              src1,
              src2
          ))
      );
    }
  }
}
