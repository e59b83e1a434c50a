/*
 * Declares the LDRT_IMMEDIATE_POST_INDEXED instruction and produces calls to it from named
 * arguments. NAME, PARAMS and SITUATIONS are fixed at class load and passed to InstructionBase by
 * the constructor. createCallBuilder gives a fresh Builder. Its getCall reads the five arguments,
 * builds a LDRT_IMMEDIATE_POST_INDEXED operation, wraps it in an instruction, and returns it in an
 * InstructionCall with Shared.__RESETTER.
 */
package ru.galrivex.microtesk.model.arm.instruction;

import ru.galrivex.microtesk.model.api.exception.ConfigurationException;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCall;
import ru.galrivex.microtesk.model.api.instruction.IInstructionCallBuilderEx;
import ru.galrivex.microtesk.model.api.simnml.instruction.AddressingModeImm;
import ru.galrivex.microtesk.model.api.simnml.instruction.IAddressingMode;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionBase;
import ru.galrivex.microtesk.model.api.simnml.instruction.InstructionCall;
import ru.galrivex.microtesk.model.api.situation.ISituation;
import ru.galrivex.microtesk.model.api.situation.builtin.ZeroSituation;
import ru.galrivex.microtesk.model.arm.mode.Condition;
import ru.galrivex.microtesk.model.arm.mode.REG;
import ru.galrivex.microtesk.model.arm.mode.setU;
import ru.galrivex.microtesk.model.arm.op.LDRT_IMMEDIATE_POST_INDEXED;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

/**
 * {@link InstructionLDRT_IMMEDIATE_POST_INDEXED} - specifies the interface of the model primitive.
 * 
 */

public final class InstructionLDRT_IMMEDIATE_POST_INDEXED extends InstructionBase {
  public static final String NAME = "LDRT_IMMEDIATE_POST_INDEXED";

  /**
   * Unlike the register form, offset is an immediate typed by Shared.Bit12 rather than
   * Shared.index. r stays typed by Shared.index.
   */
  public static final ParamDecl[] PARAMS = {
    new ParamDecl("cond", Condition.INFO),
    new ParamDecl("src1", REG.INFO),
    new ParamDecl("r", AddressingModeImm.INFO(Shared.index)),
    new ParamDecl("offset", AddressingModeImm.INFO(Shared.Bit12)),
    new ParamDecl("Ubit", setU.INFO)
  };

  /**
   * These situation infos are the ones the constructor passes to InstructionBase.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
    _Random.INFO,
    ZeroSituation.INFO  
  };

  public InstructionLDRT_IMMEDIATE_POST_INDEXED() {
    super(NAME, PARAMS, SITUATIONS);
  }

  @Override
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * Passing PARAMS to CallBuilderBase ties this builder to the declarations above.
   */
  private class Builder extends CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // The strings repeat the PARAMS names, and renaming one without the other breaks the match
      // by name.
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode src1 = getArgument("src1");
      final IAddressingMode r = getArgument("r");
      final IAddressingMode offset = getArgument("offset");
      final IAddressingMode Ubit = getArgument("Ubit");

      // Both immediates, r and offset, are passed through access(). cond, src1 and Ubit are passed
      // as the mode objects themselves.
      return new InstructionCall(
        Shared.__RESETTER,
        new instruction(new LDRT_IMMEDIATE_POST_INDEXED(
          cond,
          src1,
          r.access(),
          offset.access(),
          Ubit
          ))        
      );
    }
  }
}
