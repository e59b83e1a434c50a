/*
 * Declares the SMULxy instruction for the ARM model and builds executable calls for it. It has six
 * operands: a condition, index-typed registers rd, rs and rm, and the xbit and ybit selectors. The
 * constructor passes NAME, PARAMS and SITUATIONS to InstructionBase. createCallBuilder returns a
 * new Builder, whose getCall reads the bound operands by name and produces an InstructionCall that
 * wraps an instruction around SMULxy and carries Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.mode.setX;
import ru.galrivex.microtesk.model.arm.mode.setY;
import ru.galrivex.microtesk.model.arm.op.SMULxy;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionSMULxy extends InstructionBase {
  public static final String NAME = "SMULxy";

  /**
   * Compared with SMLAxy, the list lacks rn. The remaining entries keep the same relative order,
   * and getCall passes them to SMULxy in that order.
   */
  public static final InstructionBase.ParamDecl[] PARAMS = {
      new InstructionBase.ParamDecl("cond", Condition.INFO),
      new InstructionBase.ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("rs", AddressingModeImm.INFO(Shared.index)),
      new InstructionBase.ParamDecl("xbit", setX.INFO),
      new InstructionBase.ParamDecl("ybit", setY.INFO),
      new InstructionBase.ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };
  /**
   * _Random and ZeroSituation are the two situations declared for generating operand values here.
   */
  public static final ISituation.IInfo[] SITUATIONS = {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionSMULxy() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  /**
   * This is an inner builder class, and one instance is returned per createCallBuilder call.
   */
  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      // The builder is given the same PARAMS used at registration, so both sides name the operands
      // identically.
      super(InstructionSMULxy.PARAMS);
    }

    /**
     * No exception handling here: a ConfigurationException raised while reading an argument
     * propagates, and no call is created.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Getting the parameters
      final IAddressingMode cond = getArgument("cond");
      // Only the AddressingModeImm operands rd, rs and rm are converted with access() before being
      // passed on.
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rs = getArgument("rs");
      // xbit and ybit are passed to SMULxy as mode objects, placed between rs and rm.
      final IAddressingMode xbit = getArgument("xbit");
      final IAddressingMode ybit = getArgument("ybit");
      final IAddressingMode rm = getArgument("rm");

      // Creating the instruction call
      return new InstructionCall(
          Shared.__RESETTER,
          new instruction(new SMULxy(
              cond,
              rd.access(),
              rs.access(),
              xbit,
              ybit,
              rm.access()
          ))
      );
    }
  }
}
