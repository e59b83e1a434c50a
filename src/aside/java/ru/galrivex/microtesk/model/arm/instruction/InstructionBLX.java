/*
 * Declares the BLX instruction for the model with two immediate parameters, offset and Hbit, and
 * two test situations. Unlike B, BL, BLX2 and BX, it takes no condition mode. The static block
 * fills PARAMS and SITUATIONS at class initialization, before the constructor passes them to
 * InstructionBase. A Builder from createCallBuilder reads both arguments in getCall and wraps a
 * BLX operation in an instruction and an InstructionCall.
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
import ru.galrivex.microtesk.model.arm.op.BLX;
import ru.galrivex.microtesk.model.arm.op.instruction;
import ru.galrivex.microtesk.model.arm.shared.Shared;
import ru.galrivex.microtesk.model.arm.situation._Random;

public final class InstructionBLX extends InstructionBase {
  public static final String NAME = "BLX";
  public static final InstructionBase.ParamDecl[] PARAMS = new InstructionBase.ParamDecl[2];
  public static final ISituation.IInfo[] SITUATIONS;

  public InstructionBLX() {
    super(NAME, PARAMS, SITUATIONS);
  }

  public IInstructionCallBuilderEx createCallBuilder() {
    return new Builder();
  }

  private class Builder extends InstructionBase.CallBuilderBase {
    public Builder() {
      super(PARAMS);
    }

    /*
     * Return a call built from the arguments set in this builder.
     */
    @Override
    public IInstructionCall getCall() throws ConfigurationException {
      // Both modes are read through access, so BLX receives what access returns for each rather
      // than the mode objects.
      final IAddressingMode offset = getArgument("offset");
      final IAddressingMode Hbit = getArgument("Hbit");
      
      return new InstructionCall(Shared.__RESETTER,
	                              new instruction(new BLX(offset.access(), Hbit.access())));
    }
  }

  static {
    PARAMS[0] = new InstructionBase.ParamDecl("offset", AddressingModeImm.INFO(Shared.Int24));
    // Hbit is declared as an immediate of type Shared.bit, a different type from the Shared.Int24
    // offset.
    PARAMS[1] = new InstructionBase.ParamDecl("Hbit", AddressingModeImm.INFO(Shared.bit));
    SITUATIONS = new ISituation.IInfo[] { _Random.INFO, ZeroSituation.INFO };
  }
}
