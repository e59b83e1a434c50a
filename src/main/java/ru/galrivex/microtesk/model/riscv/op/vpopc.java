/*
 * Models a vector op on a destination and a single source register. It can be built alone or
 * wrapped in an instruction through the "#root" shortcut. Its syntax and image read fixed fields
 * that init first writes into the shared TempVars. The missing second source is filled by the
 * constant vs2_const.
 */
package ru.galrivex.microtesk.model.riscv.op;

import java.util.Map;

import ru.galrivex.microtesk.model.IsaPrimitive;
import ru.galrivex.microtesk.model.IsaPrimitiveInfoAnd;
import ru.galrivex.microtesk.model.IsaPrimitiveKind;
import ru.galrivex.microtesk.model.ProcessingElement;
import ru.galrivex.microtesk.model.TemporaryVariables;
import ru.galrivex.microtesk.model.data.Data;
import ru.galrivex.microtesk.model.data.Type;
import ru.galrivex.microtesk.model.riscv.PE;
import ru.galrivex.microtesk.model.riscv.TempVars;
import ru.galrivex.microtesk.model.riscv.TypeDefs;
import ru.galrivex.microtesk.model.riscv.mode.VR;

public final class vpopc extends IsaPrimitive {

  /**
   * Registers only vd and vs1, so create looks up only those two keys in the argument map.
   */
  private static final class Info extends IsaPrimitiveInfoAnd {
    Info() {
      super(IsaPrimitiveKind.OP, "vpopc", vpopc.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
      addShortcut(
        new Info_instruction(), "#root"
      );
    }

    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      return new vpopc(vd, vs1);
    }
  };


  private static final class Info_instruction extends IsaPrimitiveInfoAnd {
    Info_instruction() {
      super(IsaPrimitiveKind.OP, "vpopc", instruction.class, null);
      addArgument("vd", VR.INFO);
      addArgument("vs1", VR.INFO);
    }

    /**
     * Returns the new vpopc wrapped in an instruction, using the same two operands as Info.
     */
    public IsaPrimitive create(Map<String, IsaPrimitive> args) {
      final VR vd = getArgument("vd", args);
      final VR vs1 = getArgument("vs1", args);
      return new instruction(
          new vpopc(vd, vs1)
      );
    }
  };

  public static final IsaPrimitiveInfoAnd INFO = new Info();

  public final VR vd;
  public final VR vs1;

  public vpopc(VR vd, VR vs1) {
    this.vd = vd;
    this.vs1 = vs1;
    addArgument("vd", vd);
    addArgument("vs1", vs1);
  }

  /**
   * Stores func7_0=12, func7_1=7, vs2_const=1 (5 bits), vp=1 and m=0. vselect also uses func7_0=12
   * and differs in func7_1 (2).
   */
  @Override
  public void init(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    vars__.func7_0.access().store(Data.valueOf(Type.CARD(4), 12));
    vars__.func7_1.access().store(Data.valueOf(Type.CARD(3), 7));
    vars__.vs2_const.access().store(Data.valueOf(Type.CARD(5), 1));
    vars__.vp.access().store(Data.valueOf(TypeDefs.BIT, 1));
    vars__.m.access().store(Data.valueOf(Type.CARD(2), 0));
  }

  public String syntax(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // Prints two operands because this op has no vs2.
    return String.format("vpopc %s, %s", vd.text(vars__), vs1.text(vars__));
  }

  @Override
  public String image(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
    // The 5-character slot that holds vs2 in the three-register ops holds vs2_const here. The
    // widths still sum to 4+3+5+5+1+2+5+7 = 32.
    return String.format("%4s%3s%5s%5s%1s%2s%5s%7s", vars__.func7_0.access().load().toString(), vars__.func7_1.access().load().toString(), vars__.vs2_const.access().load().toString(), vs1.image(vars__), vars__.vp.access().load().toString(), vars__.m.access().load().toString(), vd.image(vars__), Data.valueOf(Type.CARD(7), 103).toString());
  }

  /**
   * Only runs init, so executing the op leaves the processing element unchanged.
   */
  public void action(ProcessingElement procElem, TemporaryVariables tempVars) {
    PE pe__ = (PE)procElem;
    TempVars vars__ = (TempVars)tempVars;
    init(vars__);
  }

  public void decode(TemporaryVariables tempVars) {
    PE pe__ = null;
    TempVars vars__ = (TempVars)tempVars;
  }

}
