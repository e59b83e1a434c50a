/*
 * Registers QDSUB and builds calls for it. Its operands are a Condition mode and three register
 * indices declared as AddressingModeImm over Shared.index. InstructionBase gets the name,
 * parameters and situations at construction. Each Builder from createCallBuilder is seeded with
 * PARAMS. getCall reads cond, rn, rd and rm and keeps cond as a mode. It passes the access()
 * result of each index to QDSUB, then wraps the result as instruction and InstructionCall with
 * Shared.__RESETTER.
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
import ru.galrivex.microtesk.model.arm.op.QDSUB;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionQDSUB extends InstructionBase {
  public static final String NAME = "QDSUB";

  /**
   * The parameter list is identical in shape to the other saturating-arithmetic entries; only NAME
   * and the operation class built in getCall tell them apart.
   */
  public static final ParamDecl[] PARAMS = {
      new ParamDecl("cond", Condition.INFO),
      new ParamDecl("rn", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rd", AddressingModeImm.INFO(Shared.index)),
      new ParamDecl("rm", AddressingModeImm.INFO(Shared.index))
  };

  public static final ISituation.IInfo[] SITUATIONS = new ISituation.IInfo[] {
      _Random.INFO,
      ZeroSituation.INFO
  };

  public InstructionQDSUB() {
    super(NAME, PARAMS, SITUATIONS);
  }

  /**
   * A new Builder object is returned on each call.
   */
  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends CallBuilderBase {
    public Builder() {
      super(InstructionQDSUB.PARAMS);
    }

    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      final IAddressingMode cond = getArgument("cond");
      final IAddressingMode rn = getArgument("rn");
      final IAddressingMode rd = getArgument("rd");
      final IAddressingMode rm = getArgument("rm");
      // The argument order here must follow the QDSUB constructor: cond first, then the accessed
      // rn, rd and rm values.
      return new InstructionCall(Shared.__RESETTER, new instruction(new QDSUB(cond, rn.access(), rd.access(), rm.access())));
    }
  }
}
