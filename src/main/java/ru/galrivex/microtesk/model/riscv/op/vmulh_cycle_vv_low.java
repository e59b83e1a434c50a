/*
 * Models an element-wise signed vector multiply that keeps the high 32 bits of a 64-bit product.
 * INFO declares vd, vs2 and vs1 and rebuilds instances from a name-keyed map, and the constructor
 * registers the same names. action leaves the full product in the shared temporary v_long before
 * copying its upper word into vd.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vmulh_cycle_vv_low extends IsaPrimitive {
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vmulh_cycle_vv_low", vmulh_cycle_vv_low.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs2", VR.INFO);
      addArgument("vs1", VR.INFO);
    }
    public IsaPrimitive create(Map<String, IsaPrimitive> arguments) {
      VR vd__ = (VR) getArgument("vd", arguments);
      VR vs2__ = (VR) getArgument("vs2", arguments);
      VR vs1__ = (VR) getArgument("vs1", arguments);
      return new vmulh_cycle_vv_low(vd__, vs2__, vs1__);
    }
  }
  public final static IsaPrimitiveInfoAnd INFO = new Info();
  public final VR vd;
  public final VR vs2;
  public final VR vs1;
  public vmulh_cycle_vv_low(VR vd, VR vs2, VR vs1) {
    this.vd = vd;
    this.vs2 = vs2;
    this.vs1 = vs1;
    addArgument("vd", vd);
    addArgument("vs2", vs2);
    addArgument("vs1", vs1);
  }
  public void action(ProcessingElement processingElement, TemporaryVariables temporaryVariables) {
    final PE pe__ = (PE) processingElement;
    final TempVars vars__ = (TempVars) temporaryVariables;
    // Unlike vmul_cycle_vv_low, which multiplies at INT width, this sign-extends each operand to
    // LONG before multiplying, so the upper half of the product survives; for vs2 = 0x4000_0000
    // and vs1 = 4, v_long becomes 0x1_0000_0000.
    vars__.v_long.access().store(Data.signExtend(TypeDefs.LONG, vs2.access(pe__, vars__).load()).multiply(Data.signExtend(TypeDefs.LONG, vs1.access(pe__, vars__).load())));
    // Bits 63..32 land in bits 31..0 of vd: the example above gives 1, and -1 times 1 gives
    // 0xFFFF_FFFF because the sign fills the upper word.
    vd.access(pe__, vars__).bitField(31, 0).store(vars__.v_long.access().bitField(63, 32).load());
  }
  @Override
  public void init(TemporaryVariables temporaryVariables) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) temporaryVariables;
  }
  public void decode(TemporaryVariables temporaryVariables) {
    final PE pe__ = null;
    final TempVars vars__ = (TempVars) temporaryVariables;
  }
}
